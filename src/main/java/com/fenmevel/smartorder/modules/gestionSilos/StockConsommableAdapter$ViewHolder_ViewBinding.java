/*
 * Connects a stock row holder's quantity text, label text and delete icon to the views of one row,
 * and nulls them again on unbind. Each lookup throws, with a message naming the field, when the id
 * is missing or the view has another type. A second unbind throws because the target is already
 * cleared.
 */
package com.fenmevel.smartorder.modules.gestionSilos;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmevel.smartorder.R;

public class StockConsommableAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StockConsommableAdapter.ViewHolder target;

  public StockConsommableAdapter$ViewHolder_ViewBinding(StockConsommableAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.txvQteEnStock = Utils.findRequiredViewAsType(source, R.id.item_stock_qte_stock, "field 'txvQteEnStock'", TextView.class);
    target.txvLibelle = Utils.findRequiredViewAsType(source, R.id.item_stock_libelle_stock, "field 'txvLibelle'", TextView.class);
    target.imgDelete = Utils.findRequiredViewAsType(source, R.id.item_stock_img_delete, "field 'imgDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    StockConsommableAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvQteEnStock = null;
    target.txvLibelle = null;
    target.imgDelete = null;
  }
}
