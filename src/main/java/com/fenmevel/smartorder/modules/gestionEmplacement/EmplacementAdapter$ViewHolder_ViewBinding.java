/*
 * Fills an EmplacementAdapter row holder's five view fields from the item_emplacement views by id
 * and clears them on unbind. Each lookup throws if its id is missing or the view has another type,
 * and a second unbind throws IllegalStateException.
 */
package com.fenmevel.smartorder.modules.gestionEmplacement;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmevel.smartorder.R;

public class EmplacementAdapter$ViewHolder_ViewBinding implements Unbinder {
    private EmplacementAdapter.ViewHolder target;

    /**
     * Called with the row's root view, so the lookups search only within that row.
     */
    public EmplacementAdapter$ViewHolder_ViewBinding(EmplacementAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        viewHolder.txvDateCreation = Utils.findRequiredViewAsType(view, R.id.item_emplacement_txv_date, "field 'txvDateCreation'", TextView.class);
        viewHolder.txvDelegation = Utils.findRequiredViewAsType(view, R.id.item_emplacement_txv_delegation_value, "field 'txvDelegation'", TextView.class);
        viewHolder.txvGouvernorat = Utils.findRequiredViewAsType(view, R.id.item_emplacement_txv_gouvernorat_value, "field 'txvGouvernorat'", TextView.class);
        viewHolder.txvLibelle = Utils.findRequiredViewAsType(view, R.id.item_emplacement_txv_libelle, "field 'txvLibelle'", TextView.class);
        viewHolder.imgDelete = Utils.findRequiredViewAsType(view, R.id.item_emplacement_img_delete, "field 'imgDelete'", ImageView.class);
    }

    @Override
    public void unbind() {
        EmplacementAdapter.ViewHolder viewHolder = this.target;
        if (viewHolder != null) {
            this.target = null;
            viewHolder.txvDateCreation = null;
            viewHolder.txvDelegation = null;
            viewHolder.txvGouvernorat = null;
            viewHolder.txvLibelle = null;
            viewHolder.imgDelete = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
