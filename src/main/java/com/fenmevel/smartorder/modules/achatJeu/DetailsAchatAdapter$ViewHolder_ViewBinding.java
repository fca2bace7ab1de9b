/*
 * Connects a LigneAchatJeu row's views to its view holder: each required view is found by id in
 * the row and stored in the holder field that its getters return. unbind clears those fields so
 * the holder no longer references the views.
 */
package com.fenmevel.smartorder.modules.achatJeu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmevel.smartorder.R;

public class DetailsAchatAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DetailsAchatAdapter.ViewHolder target;

  public DetailsAchatAdapter$ViewHolder_ViewBinding(DetailsAchatAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // These lookups run when the ViewHolder constructor calls ButterKnife.bind; a row layout
    // missing any id, or holding a view of another class, fails at that point rather than later
    // while binding data.
    target.txvLibelle = Utils.findRequiredViewAsType(source, R.id.item_details_commande_libelle, "field 'txvLibelle'", TextView.class);
    target.txvQte = Utils.findRequiredViewAsType(source, R.id.item_details_commande_txv_qte, "field 'txvQte'", TextView.class);
    target.imgLigneCommande = Utils.findRequiredViewAsType(source, R.id.item_details_commande_img, "field 'imgLigneCommande'", ImageView.class);
    target.txvConditionnement = Utils.findRequiredViewAsType(source, R.id.item_details_commande_txv_conditionnement, "field 'txvConditionnement'", TextView.class);
    target.txvForme = Utils.findRequiredViewAsType(source, R.id.item_details_commande_txv_forme, "field 'txvForme'", TextView.class);
    target.txvFormeValeur = Utils.findRequiredViewAsType(source, R.id.item_details_commande_txv_forme_valeur, "field 'txvFormeValeur'", TextView.class);
  }

  @Override
  public void unbind() {
    DetailsAchatAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw instead of clearing twice.
    this.target = null;

    target.txvLibelle = null;
    target.txvQte = null;
    target.imgLigneCommande = null;
    target.txvConditionnement = null;
    target.txvForme = null;
    target.txvFormeValeur = null;
  }
}
