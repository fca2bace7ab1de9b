/*
 * Assigns MesPreCommandesReelleFragment's swipe container and recycler from views found by id
 * under source, throwing if either is missing or of another type. unbind clears target and both
 * fields, and a second call throws IllegalStateException.
 */
package com.fenmevel.smartorder.modules.preCommandeReelles;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmevel.smartorder.R;

public class MesPreCommandesReelleFragment_ViewBinding implements Unbinder {
  private MesPreCommandesReelleFragment target;

  public MesPreCommandesReelleFragment_ViewBinding(MesPreCommandesReelleFragment target,
      View source) {
    this.target = target;

    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipe_container_commandes, "field 'swipeContainer'", SwipeRefreshLayout.class);
    target.mRcvCommandes = Utils.findRequiredViewAsType(source, R.id.fragment_mes_commandes_rcv_commandes, "field 'mRcvCommandes'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MesPreCommandesReelleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first so that calling unbind again stops at the check above.
    this.target = null;

    target.swipeContainer = null;
    target.mRcvCommandes = null;
  }
}
