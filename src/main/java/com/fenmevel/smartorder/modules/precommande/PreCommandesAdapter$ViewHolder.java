/*
 * Holder with a single cycle-label TextView, which its _ViewBinding class assigns; the constructor
 * hands BaseViewHolder a null item view.
 */
package com.fenmevel.smartorder.modules.precommande;

import android.widget.TextView;

import com.fenmevel.smartorder.bases.BaseViewHolder;

public class PreCommandesAdapter$ViewHolder
  extends BaseViewHolder
{
  TextView txvLibelleCycle;

  protected PreCommandesAdapter$ViewHolder()
  {
    super(null);
  }
}
