/*
 * Binds the four view fields of a ranking-row holder to their views by resource id and clears them
 * again on unbind; ButterKnife.bind in the holder's constructor reaches this class.
 */
package com.fenmevel.smartorder.modules.soldeJeu;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmevel.smartorder.R;

public class ClassementAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ClassementAdapter.ViewHolder holder;

    public ClassementAdapter$ViewHolder_ViewBinding(ClassementAdapter.ViewHolder viewHolder, View view) {
        this.holder = viewHolder;
        // Required lookups fail at bind time if a view with that id is missing; lineLottie is kept
        // as a plain View and the others are cast to TextView.
        viewHolder.lottieStarImg = Utils.findRequiredViewAsType(view, R.id.lottieStarImg, "field 'lottieStarImg'", TextView.class);
        viewHolder.libelleJoueur = Utils.findRequiredViewAsType(view, R.id.libelleJoueur, "field 'libelleJoueur'", TextView.class);
        viewHolder.lineLottie = Utils.findRequiredView(view, R.id.lineLottie, "field 'lineLottie'");
        viewHolder.scoreJoueur = Utils.findRequiredViewAsType(view, R.id.scoreJoueur, "field 'scoreJoueur'", TextView.class);
    }

    public void unbind() {
        ClassementAdapter.ViewHolder viewHolder = this.holder;
        // A second unbind finds holder null and throws.
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;
        viewHolder.lottieStarImg = null;
        viewHolder.libelleJoueur = null;
        viewHolder.lineLottie = null;
        viewHolder.scoreJoueur = null;
    }
}
