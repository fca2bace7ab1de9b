/*
 * Connects the swipe container, the purchase RecyclerView and the empty-state layout of
 * fragment_achat_jeu to the fields of AchatJeuFragment. unbind clears those three fields, and it
 * throws if it is called a second time.
 */
package com.fenmevel.smartorder.modules.achatJeu;

import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.fenmevel.smartorder.R;

public class AchatJeuFragment_ViewBinding implements Unbinder {
  private AchatJeuFragment target;

  public AchatJeuFragment_ViewBinding(AchatJeuFragment target, View view) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks the id or the view has a different type.
    // The string names the field in that error.
    target.swipeContainer = Utils.findRequiredViewAsType(view, R.id.swipe_container_achat, "field 'swipeContainer'", SwipeRefreshLayout.class);
    target.mRcvAchats = Utils.findRequiredViewAsType(view, R.id.fragment_mes_achat_rcv, "field 'mRcvAchats'", RecyclerView.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(view, R.id.achat_empty_layout, "field 'mEmptyLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    AchatJeuFragment target = this.target;
    // A second unbind reaches this line with target already null and fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeContainer = null;
    target.mRcvAchats = null;
    target.mEmptyLayout = null;
  }
}
