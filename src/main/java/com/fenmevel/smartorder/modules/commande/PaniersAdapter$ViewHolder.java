/*
 * Declares the views of a cart row: image, label, TTC amount, bonus, plus and minus buttons, a
 * quantity field and a delete area. PaniersAdapter$ViewHolder_ViewBinding fills them.
 */
package com.fenmevel.smartorder.modules.commande;

import android.support.constraint.ConstraintLayout;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenmevel.smartorder.bases.BaseViewHolder;

public class PaniersAdapter$ViewHolder extends BaseViewHolder {
  ImageView imgArticlePanier;

  TextView txvArticlePanier;

  TextView txvMontantTTC;

  TextView txvBonus;

  TextView txvAdd;

  TextView txvMinus;

  EditText edtQte;

  ConstraintLayout constDelete;

  protected PaniersAdapter$ViewHolder() {
    // The constructor passes null as the item view to BaseViewHolder.
    super(null);
  }
}
