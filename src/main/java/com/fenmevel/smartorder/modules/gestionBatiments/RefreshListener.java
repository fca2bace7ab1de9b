/*
 * Pull-to-refresh handler for the Batiment list. Without a network it shows a toast and stops the
 * spinner; otherwise it starts a server sync.
 */
package com.fenmevel.smartorder.modules.gestionBatiments;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.Toast;

import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.utils.NetworkUtils;

class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final MesBatimentsFragment fragment;
    RefreshListener(MesBatimentsFragment f) { this.fragment = f; }

    @Override
    public void onRefresh() {
        if (!NetworkUtils.isNetworkAvailable(this.fragment.getContext())) {
            Toast.makeText(this.fragment.getContext(), R.string.error_msg_no_network, Toast.LENGTH_LONG).show();
            // No server call is made on this path, so the refresh indicator has to be cleared
            // here.
            this.fragment.swipeContainer.setRefreshing(false);
            return;
        }
        // On this path the sync callback, SyncBatimentsCallback, clears the indicator.
        this.fragment.synchroniserBatiments(true);
    }
}
