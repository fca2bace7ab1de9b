package com.fenmevel.smartorder.modules.events;

import android.content.Intent;
import android.view.View;

import app.core.common.ui.RecyclerItemClickListener;

import com.fenmevel.smartorder.utils.AppLogger;

/**
 * Opens DetailsEventsActivity for the clicked row. Long clicks are only logged.
 */
class EventItemClickListener implements RecyclerItemClickListener.OnItemClickListener {
    final Intent intent;
    final EventsFragment fragment;
    EventItemClickListener(EventsFragment paramEventsFragment, Intent paramIntent) {
        fragment = paramEventsFragment;
        intent = paramIntent;
    }

    public void onItemClick(View view, int position) {
        // The row position indexes the list the adapter shows (filtered after a search), and the
        // event is passed as a Serializable extra.
        intent.putExtra("EXTRA_EVENT", fragment.adapter.events.get(position));
        fragment.startActivity(intent);
    }

    public void onItemLongClick(View view, int position) {
        AppLogger.logDebug("onLongClick", "onLongClick");
    }
}
