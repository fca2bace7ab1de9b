/*
 * Looks up the row views of a BatimentsAdapter.ViewHolder in the inflated item layout, stores them
 * in its fields, and clears them again on unbind. The holder's constructor starts this binding
 * through ButterKnife.bind, so the holder's getters return these views.
 */
package com.fenmevel.smartorder.modules.gestionBatiments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fenmevel.smartorder.R;

public class BatimentsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private BatimentsAdapter.ViewHolder target;

    public BatimentsAdapter$ViewHolder_ViewBinding(BatimentsAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing from the item
        // layout or the view has another type.
        target.txvDateCreation = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.item_batiment_txv_date, "field 'txvDateCreation'", TextView.class);
        target.txvSuperficie = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.item_batiment_txv_superficie_value, "field 'txvSuperficie'", TextView.class);
        target.txvLibelle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.item_batiment_txv_libelle, "field 'txvLibelle'", TextView.class);
        target.imgDelete = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.item_batiment_img_delete, "field 'imgDelete'", ImageView.class);
        target.txvEmplacement = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.item_batiment_txv_emplacement_value, "field 'txvEmplacement'", TextView.class);
    }

    @Override
    public void unbind() {
        BatimentsAdapter.ViewHolder target = this.target;
        // A second unbind throws, because the first call drops the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txvDateCreation = null;
        target.txvSuperficie = null;
        target.txvLibelle = null;
        target.imgDelete = null;
        target.txvEmplacement = null;
    }
}
