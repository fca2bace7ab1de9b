/*
 * Holds the news screen's views: a RecyclerView for the items, a search EditText, a
 * SwipeRefreshLayout and a ConstraintLayout for the empty state. NewsFragment_ViewBinding fills
 * these four fields from the inflated view and sets them back to null on unbind.
 */
package com.fenmevel.smartorder.modules.news;

import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.fenmevel.smartorder.bases.BaseFragment;

public class NewsFragment extends BaseFragment {
    RecyclerView mRcvNews;

    EditText mEdtSearch;

    SwipeRefreshLayout mSwipeContainerNews;

    /**
     * Bound to the news_empty_layout id.
     */
    ConstraintLayout mEmptyLayout;

    @Override
    protected View decorateView(View view) {
        throw new AbstractMethodError();
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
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
