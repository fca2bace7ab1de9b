/*
 * Links MesCommandesFragment's swipe container and order list to views found by id under the
 * fragment's root. decorateView calls it through ButterKnife.bind, and unbind sets both fields
 * back to null.
 */
package com.fenmevel.smartorder.modules.commande;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmevel.smartorder.R;

public class MesCommandesFragment_ViewBinding implements Unbinder {
  private MesCommandesFragment target;

  public MesCommandesFragment_ViewBinding(MesCommandesFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks the id or the view is not a SwipeRefreshLayout.
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipe_container_commandes, "field 'swipeContainer'", SwipeRefreshLayout.class);
    target.mRcvCommandes = Utils.findRequiredViewAsType(source, R.id.fragment_mes_commandes_rcv_commandes, "field 'mRcvCommandes'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MesCommandesFragment target = this.target;
    // Allowed once; later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeContainer = null;
    target.mRcvCommandes = null;
  }
}
