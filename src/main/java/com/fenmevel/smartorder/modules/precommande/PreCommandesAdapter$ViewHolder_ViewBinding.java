/*
 * ButterKnife binding that assigns the cycle-label TextView from the given view to the holder's
 * txvLibelleCycle field, throwing if the id is missing or is not a TextView. unbind nulls that
 * field and the stored holder, so a second call throws IllegalStateException.
 */
package com.fenmevel.smartorder.modules.precommande;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmevel.smartorder.R;

public class PreCommandesAdapter$ViewHolder_ViewBinding
  implements Unbinder
{
  private PreCommandesAdapter$ViewHolder target;
  
  public PreCommandesAdapter$ViewHolder_ViewBinding(PreCommandesAdapter$ViewHolder target, View source)
  {
    this.target = target;
    target.txvLibelleCycle = Utils.findRequiredViewAsType(source, R.id.item_precommande_txv_cycle_libelle, "field 'txvLibelleCycle'", TextView.class);
  }
  
  @Override
  public void unbind()
  {
    PreCommandesAdapter$ViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.txvLibelleCycle = null;
  }
}
