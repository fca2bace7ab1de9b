/*
 * Fragment shell holding a RecyclerView and a SwipeRefreshLayout, which
 * PreCommandeFragment_ViewBinding fills in. Each BaseFragment hook it overrides, from view
 * creation and decoration to data loading and refresh, throws AbstractMethodError when called, so
 * any caller of those hooks stops at that point.
 */
package com.fenmevel.smartorder.modules.precommande;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenmevel.smartorder.bases.BaseFragment;

public class PreCommandeFragment extends BaseFragment {
  RecyclerView mRcvPrecommandes;
  SwipeRefreshLayout mSwipeContainerPrecommande;

  @Override
  protected View createView(LayoutInflater inflater, ViewGroup container) {
    throw new AbstractMethodError();
  }

  @Override
  protected View decorateView(View view) {
    throw new AbstractMethodError();
  }

  @Override
  protected void initListeners() {
    throw new AbstractMethodError();
  }

  @Override
  protected void initData() {
    throw new AbstractMethodError();
  }

  @Override
  protected void refreshData() {
    throw new AbstractMethodError();
  }

  @Override
  protected void initViews() {
    throw new AbstractMethodError();
  }
}
