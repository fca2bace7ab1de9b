/*
 * Runs when the order list is pulled down. It starts a sync when the network is available;
 * otherwise it shows a no-network toast and stops the spinner at once.
 */
package com.fenmevel.smartorder.modules.commande;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.Toast;

import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.utils.NetworkUtils;

class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final MesCommandesFragment fragment;

    SwipeRefreshListener(MesCommandesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        if (NetworkUtils.isNetworkAvailable(fragment.getContext())){ fragment.synchroniserCommandes(); }
        else{
            Toast.makeText(fragment.getContext(), R.string.error_msg_no_network, Toast.LENGTH_LONG).show();
            // Without this, the spinner would keep turning, since no sync callback will come to
            // stop it.
            fragment.swipeContainer.setRefreshing(false);
        }
    }
}
