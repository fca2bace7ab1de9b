/*
 * Connects a silo row holder's six view fields to the views inside one inflated row and
 * disconnects them again. The holder's ButterKnife.bind call finds this class by its name, the
 * target class name followed by _ViewBinding. The constructor looks each id up under the row's
 * root view, and unbind nulls the fields.
 */
package com.fenmevel.smartorder.modules.gestionSilos;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmevel.smartorder.R;

public class SilosAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SilosAdapter.ViewHolder target;

  public SilosAdapter$ViewHolder_ViewBinding(SilosAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, with a message naming the field, if the row layout lacks the id or the
    // view has another type.
    target.txvCapaciteMax = Utils.findRequiredViewAsType(source, R.id.item_silo_txv_capacite_max_label_value, "field 'txvCapaciteMax'", TextView.class);
    target.txvEnStock = Utils.findRequiredViewAsType(source, R.id.item_silo_txv_stock_actuel_value, "field 'txvEnStock'", TextView.class);
    target.txvProduit = Utils.findRequiredViewAsType(source, R.id.item_silo_txv_produit_en_stock_value, "field 'txvProduit'", TextView.class);
    target.txvLibelle = Utils.findRequiredViewAsType(source, R.id.item_silo_txv_libelle, "field 'txvLibelle'", TextView.class);
    target.imgEtat = Utils.findRequiredViewAsType(source, R.id.item_silo_img_etat, "field 'imgEtat'", ImageView.class);
    target.txvBatiment = Utils.findRequiredViewAsType(source, R.id.item_silo_txv_batiment, "field 'txvBatiment'", TextView.class);
  }

  @Override
  public void unbind() {
    SilosAdapter.ViewHolder target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvCapaciteMax = null;
    target.txvEnStock = null;
    target.txvProduit = null;
    target.txvLibelle = null;
    target.imgEtat = null;
    target.txvBatiment = null;
  }
}
