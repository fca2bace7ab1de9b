/*
 * ButterKnife view binding for DetailsPrecommandeActivity. The constructor looks up the toolbar,
 * list, error text and toolbar title in the given view and assigns them to the activity's fields,
 * failing if an id is missing or has another view type. unbind clears those fields once; a second
 * call throws IllegalStateException.
 */
package com.fenmevel.smartorder.modules.precommande;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmevel.smartorder.R;

public class DetailsPrecommandeActivity_ViewBinding implements Unbinder {
  private DetailsPrecommandeActivity target;

  public DetailsPrecommandeActivity_ViewBinding(DetailsPrecommandeActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.activity_details_precommande_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRcvPrecommandes = Utils.findRequiredViewAsType(source, R.id.activity_details_precommande_rcv, "field 'mRcvPrecommandes'", RecyclerView.class);
    target.mTxvErrorMsg = Utils.findRequiredViewAsType(source, R.id.activity_details_precommande_txv_error_msg, "field 'mTxvErrorMsg'", TextView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_txv_title, "field 'mToolbarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    DetailsPrecommandeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind hit the check above instead of nulling the
    // fields again.
    this.target = null;

    target.mToolbar = null;
    target.mRcvPrecommandes = null;
    target.mTxvErrorMsg = null;
    target.mToolbarTitle = null;
  }
}
