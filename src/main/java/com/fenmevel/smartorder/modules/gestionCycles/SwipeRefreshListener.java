/*
 * Handles a pull-to-refresh on the cycles fragment. With a network it starts a cycle sync; without
 * one it shows a message and stops the refresh indicator itself.
 */
package com.fenmevel.smartorder.modules.gestionCycles;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.Toast;

import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.utils.NetworkUtils;

class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final MesCyclesEnCoursParCategorieFragment fragment;

    @Override
    public void onRefresh() {
        if (NetworkUtils.isNetworkAvailable(fragment.getContext())) {
            // Unlike the offline branch, the refresh indicator is not stopped here.
            fragment.syncCycles();
            return;
        } else {
            Toast.makeText(fragment.getContext(), fragment.getResources().getString(R.string.error_msg_no_network), Toast.LENGTH_LONG).show();
            fragment.swipeContainer.setRefreshing(false);
            return;
        }
    }

    SwipeRefreshListener(final MesCyclesEnCoursParCategorieFragment fragment) {
        this.fragment = fragment;
    }
}
