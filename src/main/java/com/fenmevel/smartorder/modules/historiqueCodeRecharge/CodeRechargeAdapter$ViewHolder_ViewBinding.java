/*
 * Fills the holder's mLibelle and mImage from the item_historique_libelle and
 * item_historique_image views under a source view. unbind drops the target before nulling both
 * fields, so a second call throws IllegalStateException. A missing id or a view of the wrong type
 * makes the constructor throw.
 */
package com.fenmevel.smartorder.modules.historiqueCodeRecharge;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmevel.smartorder.R;

public class CodeRechargeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CodeRechargeAdapter$ViewHolder target;

  public CodeRechargeAdapter$ViewHolder_ViewBinding(CodeRechargeAdapter$ViewHolder target, View source) {
    this.target = target;

    target.mLibelle = Utils.findRequiredViewAsType(source, R.id.item_historique_libelle, "field 'mLibelle'", TextView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.item_historique_image, "field 'mImage'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    CodeRechargeAdapter$ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLibelle = null;
    target.mImage = null;
  }
}
