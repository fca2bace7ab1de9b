/*
 * Connects a basket row holder's view fields to views found by id in its item view, and clears
 * them again. The ViewHolder constructor's ButterKnife.bind call runs this constructor for each
 * new row. Every lookup throws if the id is missing or the view has another type. unbind can run
 * once only.
 */
package com.fenmevel.smartorder.modules.preCommandeReelles;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmevel.smartorder.R;

/**
 * Implementation of {@link Unbinder}.
 */
public class PanierPrecommandeReellesAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; stays non-null until unbind.
   */
  private PanierPrecommandeReellesAdapter.ViewHolder target;

  public PanierPrecommandeReellesAdapter$ViewHolder_ViewBinding(PanierPrecommandeReellesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The ids come from the item_panier row layout. The add, minus and value ids carry an
    // incrementor prefix, for a quantity control placed inside that row.
    target.imgArticlePanier = Utils.findRequiredViewAsType(source, R.id.item_panier_img, "field 'imgArticlePanier'", ImageView.class);
    target.txvArticlePanier = Utils.findRequiredViewAsType(source, R.id.item_panier_libelle, "field 'txvArticlePanier'", TextView.class);
    target.txvMontantTTC = Utils.findRequiredViewAsType(source, R.id.item_panier_montant_ttc, "field 'txvMontantTTC'", TextView.class);
    target.txvBonus = Utils.findRequiredViewAsType(source, R.id.item_panier_total_bonus, "field 'txvBonus'", TextView.class);
    target.txvAdd = Utils.findRequiredViewAsType(source, R.id.incrementor_txv_add, "field 'txvAdd'", TextView.class);
    target.txvMinus = Utils.findRequiredViewAsType(source, R.id.incrementor_txv_minus, "field 'txvMinus'", TextView.class);
    target.edtQte = Utils.findRequiredViewAsType(source, R.id.incrementor_edt_value, "field 'edtQte'", EditText.class);
    target.constDelete = Utils.findRequiredViewAsType(source, R.id.item_panier_const_delete_container, "field 'constDelete'", ConstraintLayout.class);
  }

  /**
   * Clears all eight fields so the holder drops its row's views.
   */
  @Override
  public void unbind() {
    PanierPrecommandeReellesAdapter.ViewHolder target = this.target;
    // A second call finds the target already null and throws IllegalStateException.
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
