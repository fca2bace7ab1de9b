/*
 * ButterKnife binding for PreCommandeFragment. The constructor finds the pre-order RecyclerView
 * and the swipe container in the given view by id and stores them in the fragment's fields,
 * throwing if either is absent or has another type. unbind nulls both fields and rejects a second
 * call with IllegalStateException.
 */
package com.fenmevel.smartorder.modules.precommande;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmevel.smartorder.R;

public class PreCommandeFragment_ViewBinding implements Unbinder {
  private PreCommandeFragment target;

  public PreCommandeFragment_ViewBinding(PreCommandeFragment target, View source) {
    this.target = target;

    target.mRcvPrecommandes = Utils.findRequiredViewAsType(source, R.id.fragment_mes_pre_commande_rcv, "field 'mRcvPrecommandes'", RecyclerView.class);
    target.mSwipeContainerPrecommande = Utils.findRequiredViewAsType(source, R.id.swipe_container_precommande, "field 'mSwipeContainerPrecommande'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PreCommandeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcvPrecommandes = null;
    target.mSwipeContainerPrecommande = null;
  }
}
