/*
 * ButterKnife binding for the details adapter's row holder. ButterKnife.bind(this, itemView) in
 * that holder reaches this class through the holder's binary name with the _ViewBinding suffix.
 * The constructor assigns the label, date, quantity and image views by id, failing on a missing or
 * mistyped view, and unbind nulls them once.
 */
package com.fenmevel.smartorder.modules.precommande;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmevel.smartorder.R;

public class PreCommandesDetailsAdapter$ViewHolder_ViewBinding
  implements Unbinder
{
  private PreCommandesDetailsAdapter.ViewHolder holder;
  
  public PreCommandesDetailsAdapter$ViewHolder_ViewBinding(PreCommandesDetailsAdapter.ViewHolder target, View source)
  {
    holder = target;
    target.txvLibelle = Utils.findRequiredViewAsType(source, R.id.item_details_precommande_libelle, "field 'txvLibelle'", TextView.class);
    target.txvDate = Utils.findRequiredViewAsType(source, R.id.item_details_precommande_txv_date, "field 'txvDate'", TextView.class);
    target.txvQte = Utils.findRequiredViewAsType(source, R.id.item_details_precommande_txv_qte, "field 'txvQte'", TextView.class);
    target.imgPrecommande = Utils.findRequiredViewAsType(source, R.id.item_details_precommande_img, "field 'imgPrecommande'", ImageView.class);
  }
  
  @Override
  public void unbind()
  {
    // Reading and clearing holder before nulling the fields makes a second unbind throw instead of
    // running twice.
    PreCommandesDetailsAdapter.ViewHolder target = holder;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    holder = null;
    target.txvLibelle = null;
    target.txvDate = null;
    target.txvQte = null;
    target.imgPrecommande = null;
  }
}
