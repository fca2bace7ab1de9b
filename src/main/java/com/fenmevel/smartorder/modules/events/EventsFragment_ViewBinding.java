/*
 * Binds EventsFragment's list, search box, refresh container and empty-state layout by id when
 * ButterKnife.bind runs on the fragment's view. unbind() nulls them again. Each lookup throws if
 * the id is missing from fragment_events or the view has another type.
 */
package com.fenmevel.smartorder.modules.events;

import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmevel.smartorder.R;

public class EventsFragment_ViewBinding implements Unbinder {
    private EventsFragment target;

    public EventsFragment_ViewBinding(EventsFragment target, View source) {
        this.target = target;

        target.mRcvNews = Utils.findRequiredViewAsType(source, R.id.fragment_events_rcv_events, "field 'mRcvNews'", RecyclerView.class);
        target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.fragment_events_edt_search, "field 'mEdtSearch'", EditText.class);
        target.mSwipeContainerEvents = Utils.findRequiredViewAsType(source, R.id.swipe_container_events, "field 'mSwipeContainerEvents'", SwipeRefreshLayout.class);
        target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.event_empty_layout, "field 'mEmptyLayout'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        EventsFragment target = this.target;
        // target is cleared by the first unbind(), so a repeat call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRcvNews = null;
        target.mEdtSearch = null;
        // EventsCallback checks this field for null, so it stops touching the view after this
        // point.
        target.mSwipeContainerEvents = null;
        target.mEmptyLayout = null;
    }
}
