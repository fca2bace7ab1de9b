/*
 * Connects a ChapitreAdapter$ViewHolder to its row layout: the constructor looks up the label and
 * arrow views by id in source and stores them in the holder, and unbind clears them again so the
 * holder no longer points at those views.
 */
package com.fenmevel.smartorder.modules.faq;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fenmevel.smartorder.R;

public class ChapitreAdapter$ViewHolder_ViewBinding implements Unbinder {

    private com.fenmevel.smartorder.modules.faq.ChapitreAdapter$ViewHolder target;

    public ChapitreAdapter$ViewHolder_ViewBinding(com.fenmevel.smartorder.modules.faq.ChapitreAdapter$ViewHolder target, View source) {
        this.target = target;
        target.mChapitreLibelle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.item_faq_chapitre_libelle, "field 'mChapitreLibelle'", TextView.class);
        target.mChapitreExpandArrowDown = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.item_faq_chapitre_expand_arrow_down, "field 'mChapitreExpandArrowDown'", AppCompatImageView.class);
    }

    @Override
    public void unbind() {
        com.fenmevel.smartorder.modules.faq.ChapitreAdapter$ViewHolder target = this.target;
        // A second unbind call finds target already null and throws, so each binding can be
        // cleared only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mChapitreLibelle = null;
        target.mChapitreExpandArrowDown = null;
    }
}
