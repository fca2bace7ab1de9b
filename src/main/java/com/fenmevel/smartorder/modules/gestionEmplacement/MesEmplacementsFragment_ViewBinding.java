/*
 * Butter Knife binding for the emplacements fragment. The constructor finds the add button, the
 * list, the swipe container and the error text in the inflated layout. It stores them in the
 * fragment's fields and routes add-button taps through a debouncing listener to onViewClicked.
 * unbind() must run at most once. It nulls those fields and removes the click listener, which lets
 * callbacks detect that the views are gone.
 */
package com.fenmevel.smartorder.modules.gestionEmplacement;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmevel.smartorder.R;

public class MesEmplacementsFragment_ViewBinding implements Unbinder {
  private MesEmplacementsFragment target;

  private View btnAddNewEmplacementView;

  public MesEmplacementsFragment_ViewBinding(final MesEmplacementsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The description text names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.fragment_mes_emplacements_btn_add_new_emplacement, "field 'mBtnAddNewEmplacement' and method 'onViewClicked'");
    target.mBtnAddNewEmplacement = Utils.castView(view, R.id.fragment_mes_emplacements_btn_add_new_emplacement, "field 'mBtnAddNewEmplacement'", AppCompatButton.class);
    // The raw view is kept so that unbind() can detach its click listener.
    btnAddNewEmplacementView = view;
    view.setOnClickListener(new ViewClickListener(this, target));
    target.mRcvEmplacements = Utils.findRequiredViewAsType(source, R.id.fragment_mes_emplacements_rcv_emplacements, "field 'mRcvEmplacements'", RecyclerView.class);
    target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.swipe_container_emplacements, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
    target.mTxvErrorMsg = Utils.findRequiredViewAsType(source, R.id.txv_error_msg, "field 'mTxvErrorMsg'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    MesEmplacementsFragment target = this.target;
    // The target is nulled on the first unbind, so a second call throws instead of failing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Callbacks such as SyncEmplacementsCallback check mSwipeContainer for null, because it
    // becomes null here.
    target.mBtnAddNewEmplacement = null;
    target.mRcvEmplacements = null;
    target.mSwipeContainer = null;
    target.mTxvErrorMsg = null;

    // Removing the listener drops the button's reference to this binding and to the fragment.
    btnAddNewEmplacementView.setOnClickListener(null);
    btnAddNewEmplacementView = null;
  }
}
