/*
 * Binds the DetailsAchatActivity views. The constructor looks up each required view by id in the
 * source hierarchy and assigns it to the matching activity field. unbind sets those fields back to
 * null.
 */
package com.fenmevel.smartorder.modules.achatJeu;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmevel.smartorder.R;

public class DetailsAchatActivity_ViewBinding implements Unbinder {
  private DetailsAchatActivity target;

  public DetailsAchatActivity_ViewBinding(DetailsAchatActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has another class;
    // the quoted text names the field in that error, so the layout must hold all five ids.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.activity_details_commande_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRcvCommandes = Utils.findRequiredViewAsType(source, R.id.activity_details_commande_rcv, "field 'mRcvCommandes'", RecyclerView.class);
    target.mTxvEtat = Utils.findRequiredViewAsType(source, R.id.activity_details_commande_txv_etat, "field 'mTxvEtat'", TextView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_txv_title, "field 'mToolbarTitle'", TextView.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.detail_achat_empty_layout, "field 'mEmptyLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    DetailsAchatActivity target = this.target;
    // A second unbind call throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRcvCommandes = null;
    target.mTxvEtat = null;
    target.mToolbarTitle = null;
    target.mEmptyLayout = null;
  }
}
