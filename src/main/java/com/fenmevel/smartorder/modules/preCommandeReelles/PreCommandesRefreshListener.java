/*
 * Pull-to-refresh handler for the pre-order list. When the network is available, it asks the
 * fragment to synchronise and leaves the spinner turning. Otherwise it shows a long toast and
 * stops the spinner at once.
 */
package com.fenmevel.smartorder.modules.preCommandeReelles;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.Toast;

import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.utils.NetworkUtils;

class PreCommandesRefreshListener implements SwipeRefreshLayout.OnRefreshListener {


    final MesPreCommandesReelleFragment fragment;

    PreCommandesRefreshListener(MesPreCommandesReelleFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onRefresh() {

        if (NetworkUtils.isNetworkAvailable(fragment.getContext())) {
            fragment.synchroniser();
        } else {
            Toast.makeText(fragment.getContext(), fragment.getResources().getString(R.string.error_msg_no_network), Toast.LENGTH_LONG)
                    .show();
            // No sync runs on this path, so the spinner has to be stopped here or it would keep
            // turning.
            fragment.swipeContainer.setRefreshing(false);
        }


    }
}
