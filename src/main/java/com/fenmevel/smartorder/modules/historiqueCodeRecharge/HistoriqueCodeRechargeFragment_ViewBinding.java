/*
 * Looks up the fragment_historique_rcv_code RecyclerView and the reclamation_empty_layout
 * ConstraintLayout under a source view and stores them in the fragment's fields. unbind drops the
 * target before nulling both fields, so calling it twice throws IllegalStateException. A missing
 * id or a view of the wrong type makes the constructor throw before any field is used.
 */
package com.fenmevel.smartorder.modules.historiqueCodeRecharge;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmevel.smartorder.R;

public class HistoriqueCodeRechargeFragment_ViewBinding implements Unbinder {
  private HistoriqueCodeRechargeFragment target;

  public HistoriqueCodeRechargeFragment_ViewBinding(HistoriqueCodeRechargeFragment target,
      View source) {
    this.target = target;

    target.mHistoriqueRcvCode = Utils.findRequiredViewAsType(source, R.id.fragment_historique_rcv_code, "field 'mHistoriqueRcvCode'", RecyclerView.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.reclamation_empty_layout, "field 'mEmptyLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    HistoriqueCodeRechargeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHistoriqueRcvCode = null;
    target.mEmptyLayout = null;
  }
}
