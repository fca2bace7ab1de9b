/*
 * Links the seven cart view fields of PanierFragment to views found by id under the given root,
 * and releases them again. The constructor sets the list, the totals container, the amount,
 * quantity and bonus values, the order button and the empty message. unbind sets all of them back
 * to null.
 */
package com.fenmevel.smartorder.modules.commande;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmevel.smartorder.R;

public class PanierFragment_ViewBinding implements Unbinder {
  private PanierFragment target;

  public PanierFragment_ViewBinding(PanierFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another class. The layout
    // must therefore contain all seven ids with these exact types.
    target.mRcvLignePaniers = Utils.findRequiredViewAsType(source, R.id.fragment_panier_rcv_articles, "field 'mRcvLignePaniers'", RecyclerView.class);
    target.mConsTotalContainer = Utils.findRequiredViewAsType(source, R.id.fragment_panier_cons_total_container, "field 'mConsTotalContainer'", ConstraintLayout.class);
    // The three total values are AppCompatTextView fields, and their ids follow the
    // fragment_panier_ prefix like the others.
    target.mMontantTotalValue = Utils.findRequiredViewAsType(source, R.id.fragment_panier_montant_total_value, "field 'mMontantTotalValue'", AppCompatTextView.class);
    target.mQteTotalValue = Utils.findRequiredViewAsType(source, R.id.fragment_panier_qte_total_value, "field 'mQteTotalValue'", AppCompatTextView.class);
    target.mBonusTotalValue = Utils.findRequiredViewAsType(source, R.id.fragment_panier_bonus_total_value, "field 'mBonusTotalValue'", AppCompatTextView.class);
    target.mBtnCommander = Utils.findRequiredViewAsType(source, R.id.fragment_panier_btn_commander, "field 'mBtnCommander'", AppCompatButton.class);
    target.mTxvEmptyMsg = Utils.findRequiredViewAsType(source, R.id.fragment_panier_txv_empty_msg, "field 'mTxvEmptyMsg'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    PanierFragment target = this.target;
    // A second unbind throws. target is cleared first so the binding drops its reference to the
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcvLignePaniers = null;
    target.mConsTotalContainer = null;
    target.mMontantTotalValue = null;
    target.mQteTotalValue = null;
    target.mBonusTotalValue = null;
    target.mBtnCommander = null;
    target.mTxvEmptyMsg = null;
  }
}
