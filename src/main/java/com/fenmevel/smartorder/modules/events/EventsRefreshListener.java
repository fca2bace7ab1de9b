/*
 * Handles a pull on the events list: it syncs from the server when a network is available, and
 * otherwise shows a toast and stops the spinner.
 */
package com.fenmevel.smartorder.modules.events;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.Toast;

import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.utils.NetworkUtils;

class EventsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final EventsFragment fragment;
    EventsRefreshListener(EventsFragment paramEventsFragment) {
        fragment = paramEventsFragment;
    }

    public void onRefresh() {
        if (NetworkUtils.isNetworkAvailable(fragment.getContext())) {
            fragment.fetchEvents();
            return;
        }
        Toast.makeText(fragment.getContext(), fragment.getResources().getString(R.string.error_msg_no_network), Toast.LENGTH_LONG).show();
        // With a network, EventsCallback stops the spinner instead; here nothing else would.
        fragment.mSwipeContainerEvents.setRefreshing(false);
    }
}
