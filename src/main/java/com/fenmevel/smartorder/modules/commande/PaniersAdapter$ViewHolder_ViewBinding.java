/*
 * Links the eight cart-row view fields of PaniersAdapter$ViewHolder to views found by id in the
 * row, and releases them. The add, minus and value ids use the incrementor_ prefix, while the rest
 * use item_panier_. The row layout must therefore contain both groups. unbind clears all eight
 * fields.
 */
package com.fenmevel.smartorder.modules.commande;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmevel.smartorder.R;

public class PaniersAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PaniersAdapter$ViewHolder target;

  public PaniersAdapter$ViewHolder_ViewBinding(PaniersAdapter$ViewHolder target, View source) {
    this.target = target;

    target.imgArticlePanier = Utils.findRequiredViewAsType(source, R.id.item_panier_img, "field 'imgArticlePanier'", ImageView.class);
    target.txvArticlePanier = Utils.findRequiredViewAsType(source, R.id.item_panier_libelle, "field 'txvArticlePanier'", TextView.class);
    target.txvMontantTTC = Utils.findRequiredViewAsType(source, R.id.item_panier_montant_ttc, "field 'txvMontantTTC'", TextView.class);
    target.txvBonus = Utils.findRequiredViewAsType(source, R.id.item_panier_total_bonus, "field 'txvBonus'", TextView.class);
    // These three lookups locate the quantity stepper: the plus and minus TextViews and the
    // EditText holding the value.
    target.txvAdd = Utils.findRequiredViewAsType(source, R.id.incrementor_txv_add, "field 'txvAdd'", TextView.class);
    target.txvMinus = Utils.findRequiredViewAsType(source, R.id.incrementor_txv_minus, "field 'txvMinus'", TextView.class);
    target.edtQte = Utils.findRequiredViewAsType(source, R.id.incrementor_edt_value, "field 'edtQte'", EditText.class);
    // The delete area is bound as a ConstraintLayout, and the lookup throws if the view has any
    // other type.
    target.constDelete = Utils.findRequiredViewAsType(source, R.id.item_panier_const_delete_container, "field 'constDelete'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    PaniersAdapter$ViewHolder target = this.target;
    // A second unbind throws; clearing target first drops the holder reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgArticlePanier = null;
    target.txvArticlePanier = null;
    target.txvMontantTTC = null;
    target.txvBonus = null;
    target.txvAdd = null;
    target.txvMinus = null;
    target.edtQte = null;
    target.constDelete = null;
  }
}
