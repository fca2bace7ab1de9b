/*
 * Binds the family list item views into a FamilleJeuAdapter.ViewHolder. The constructor fetches
 * the image and the container by id with a type check, and the divider line as a plain View;
 * unbind nulls all three. ButterKnife finds this class by the holder's binary name, which is why
 * its name contains $.
 */
package com.fenmevel.smartorder.modules.jeu;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmevel.smartorder.R;

public class FamilleJeuAdapter$ViewHolder_ViewBinding implements Unbinder {
    private FamilleJeuAdapter.ViewHolder target;

    public FamilleJeuAdapter$ViewHolder_ViewBinding(FamilleJeuAdapter.ViewHolder target, View source) {
        this.target = target;

        target.imgCategorie = Utils.findRequiredViewAsType(source, R.id.item_categorie_img, "field 'imgCategorie'", ImageView.class);
        target.constContainer = Utils.findRequiredViewAsType(source, R.id.item_categorie_const, "field 'constContainer'", ConstraintLayout.class);
        target.mLineFamille = Utils.findRequiredView(source, R.id.line_famille, "field 'mLineFamille'");
    }

    @Override
    public void unbind() {
        FamilleJeuAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgCategorie = null;
        target.constContainer = null;
        target.mLineFamille = null;
    }
}
