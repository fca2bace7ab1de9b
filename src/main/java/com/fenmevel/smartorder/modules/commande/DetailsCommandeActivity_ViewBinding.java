/*
 * Links DetailsCommandeActivity's four view fields to views found by id under the given root, and
 * releases them again. The constructor assigns the fields on target, and unbind sets them back to
 * null.
 */
package com.fenmevel.smartorder.modules.commande;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmevel.smartorder.R;

public class DetailsCommandeActivity_ViewBinding implements Unbinder {
  private DetailsCommandeActivity target;

  public DetailsCommandeActivity_ViewBinding(DetailsCommandeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is not found or the view is not of the given
    // class; the quoted field name appears in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.activity_details_commande_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRcvCommandes = Utils.findRequiredViewAsType(source, R.id.activity_details_commande_rcv, "field 'mRcvCommandes'", RecyclerView.class);
    target.mTxvEtat = Utils.findRequiredViewAsType(source, R.id.activity_details_commande_txv_etat, "field 'mTxvEtat'", TextView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_txv_title, "field 'mToolbarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    DetailsCommandeActivity target = this.target;
    // A second unbind throws. Nulling this.target first means the binding no longer holds the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRcvCommandes = null;
    target.mTxvEtat = null;
    target.mToolbarTitle = null;
  }
}
