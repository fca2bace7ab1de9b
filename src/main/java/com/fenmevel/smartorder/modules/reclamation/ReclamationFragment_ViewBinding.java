/*
 * Assigns the fragment's four view fields from the inflated layout by id and clears them again in
 * unbind. A second unbind throws IllegalStateException, because the target reference is dropped
 * before the fields are nulled.
 */
package com.fenmevel.smartorder.modules.reclamation;

import android.support.constraint.ConstraintLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmevel.smartorder.R;

public class ReclamationFragment_ViewBinding implements Unbinder {
  private ReclamationFragment target;

  public ReclamationFragment_ViewBinding(ReclamationFragment target, View source) {
    this.target = target;

    // Each lookup throws at once if the id is absent or the view has another type, so a mismatched
    // layout fails when the view is bound rather than at first use.
    target.mRcvReclamation = Utils.findRequiredViewAsType(source, R.id.fragment_mes_reclamations_rcv_reclamations, "field 'mRcvReclamation'", RecyclerView.class);
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipe_container_reclamations, "field 'swipeContainer'", SwipeRefreshLayout.class);
    target.mFabAddReclamation = Utils.findRequiredViewAsType(source, R.id.fragment_mes_reclamations_fab_add_reclamation, "field 'mFabAddReclamation'", FloatingActionButton.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.reclamation_empty_layout, "field 'mEmptyLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ReclamationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcvReclamation = null;
    target.swipeContainer = null;
    target.mFabAddReclamation = null;
    target.mEmptyLayout = null;
  }
}
