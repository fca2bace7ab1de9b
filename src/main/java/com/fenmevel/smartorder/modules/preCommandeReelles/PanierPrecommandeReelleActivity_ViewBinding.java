/*
 * Connects the basket activity's view fields to views found by id in a given root view, and clears
 * them again. The constructor fills each field through Utils.findRequiredViewAsType, which throws
 * if the id is absent or the view has another type; the quoted field name appears in that error.
 * unbind nulls the same fields and clears its target, so it can run once only.
 */
package com.fenmevel.smartorder.modules.preCommandeReelles;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmevel.smartorder.R;

public class PanierPrecommandeReelleActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and the unbind call checks it.
   */
  private PanierPrecommandeReelleActivity target;

  /**
   * ButterKnife.bind(activity) calls this with the window's decor view as source, so the lookups
   * reach the whole content layout, including an included toolbar.
   */
  public PanierPrecommandeReelleActivity_ViewBinding(PanierPrecommandeReelleActivity target, View source) {
    this.target = target;

    target.mRcvLignePaniers = Utils.findRequiredViewAsType(source, R.id.fragment_panier_rcv_articles, "field 'mRcvLignePaniers'", RecyclerView.class);
    target.mConsTotalContainer = Utils.findRequiredViewAsType(source, R.id.fragment_panier_cons_total_container, "field 'mConsTotalContainer'", ConstraintLayout.class);
    target.mMontantTotalValue = Utils.findRequiredViewAsType(source, R.id.fragment_panier_montant_total_value, "field 'mMontantTotalValue'", AppCompatTextView.class);
    target.mQteTotalValue = Utils.findRequiredViewAsType(source, R.id.fragment_panier_qte_total_value, "field 'mQteTotalValue'", AppCompatTextView.class);
    target.mBonusTotalValue = Utils.findRequiredViewAsType(source, R.id.fragment_panier_bonus_total_value, "field 'mBonusTotalValue'", AppCompatTextView.class);
    target.mBtnCommander = Utils.findRequiredViewAsType(source, R.id.fragment_panier_btn_commander, "field 'mBtnCommander'", AppCompatButton.class);
    target.mTxvEmptyMsg = Utils.findRequiredViewAsType(source, R.id.fragment_panier_txv_empty_msg, "field 'mTxvEmptyMsg'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.fragment_panier_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_txv_title, "field 'mToolbarTitle'", TextView.class);
  }

  /**
   * Nulls the same nine fields the constructor set, so the activity no longer holds those views.
   */
  @Override
  public void unbind() {
    PanierPrecommandeReelleActivity target = this.target;
    // A second unbind finds the target already null and throws instead of running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcvLignePaniers = null;
    target.mConsTotalContainer = null;
    target.mMontantTotalValue = null;
    target.mQteTotalValue = null;
    target.mBonusTotalValue = null;
    target.mBtnCommander = null;
    target.mTxvEmptyMsg = null;
    target.mToolbar = null;
    target.mToolbarTitle = null;
  }
}
