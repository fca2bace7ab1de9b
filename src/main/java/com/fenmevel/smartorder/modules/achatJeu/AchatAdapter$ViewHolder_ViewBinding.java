/*
 * Connects the three text views of one purchase row to the fields of AchatAdapter.ViewHolder. The
 * constructor looks each view up by id inside the row, and unbind clears those fields again. Once
 * unbound, this binder cannot be used a second time.
 */
package com.fenmevel.smartorder.modules.achatJeu;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.fenmevel.smartorder.R;

public class AchatAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AchatAdapter.ViewHolder target;

  public AchatAdapter$ViewHolder_ViewBinding(AchatAdapter.ViewHolder target, View view) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or the view has a different
    // type. The quoted field name appears in that error message.
    target.libelleAchat = Utils.findRequiredViewAsType(view, R.id.item_achat_txtv_libelle_achat, "field 'libelleAchat'", TextView.class);
    target.montant = Utils.findRequiredViewAsType(view, R.id.item_achat_txtv_montantt_tc, "field 'montant'", AppCompatTextView.class);
    target.date = Utils.findRequiredViewAsType(view, R.id.item_achat_txtv_date, "field 'date'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    AchatAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.libelleAchat = null;
    target.montant = null;
    target.date = null;
  }
}
