/*
 * Assigns NewsFragment's list, search box, swipe-refresh container and empty-state layout from
 * views found by id under source. Each lookup throws if its view is missing or is not of the
 * expected class, and the message names the field. unbind clears target and the four fields; a
 * second call throws IllegalStateException.
 */
package com.fenmevel.smartorder.modules.news;

import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmevel.smartorder.R;

public class NewsFragment_ViewBinding implements Unbinder {
    private NewsFragment target;

    public NewsFragment_ViewBinding(NewsFragment target, View source) {
        this.target = target;

        target.mRcvNews = Utils.findRequiredViewAsType(source, R.id.fragment_news_rcv_news, "field 'mRcvNews'", RecyclerView.class);
        target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.fragment_news_edt_search, "field 'mEdtSearch'", EditText.class);
        target.mSwipeContainerNews = Utils.findRequiredViewAsType(source, R.id.swipe_container_news, "field 'mSwipeContainerNews'", SwipeRefreshLayout.class);
        target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.news_empty_layout, "field 'mEmptyLayout'", ConstraintLayout.class);

    }

    @Override
    public void unbind() {
        NewsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what makes a repeated unbind fail at the null check.
        this.target = null;

        target.mRcvNews = null;
        target.mEdtSearch = null;
        target.mSwipeContainerNews = null;
        target.mEmptyLayout = null;

    }
}
