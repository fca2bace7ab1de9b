/*
 * Handles pull-to-refresh on the emplacements list. With a network it starts a sync, passing true.
 * Without one it shows an error toast and stops the spinner itself.
 */
package com.fenmevel.smartorder.modules.gestionEmplacement;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.Toast;

import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.utils.NetworkUtils;

class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    private final MesEmplacementsFragment fragment;

    SwipeRefreshListener(MesEmplacementsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        if (NetworkUtils.isNetworkAvailable(fragment.getContext())) {
            // The spinner keeps turning here, so whatever this sync triggers must clear it.
            fragment.syncEmplacements(true);
        } else {
            Toast.makeText(fragment.getContext(), fragment.getResources().getString(R.string.error_msg_no_network), Toast.LENGTH_LONG).show();
            // No sync runs, so the refresh indicator is cleared here or it would keep spinning.
            fragment.mSwipeContainer.setRefreshing(false);
        }
    }
}
