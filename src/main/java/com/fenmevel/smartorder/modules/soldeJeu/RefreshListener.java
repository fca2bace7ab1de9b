/*
 * Handles the leaderboard's pull-to-refresh gesture. With a network, it starts a server ranking
 * load without a result toast and leaves the spinner to SuccessRunnable or FailureRunnable.
 * Without one, it shows an error toast and stops the spinner itself.
 */
package com.fenmevel.smartorder.modules.soldeJeu;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.Toast;

import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.utils.NetworkUtils;

class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final SoldeFragment fragment;

    RefreshListener(SoldeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {

        if (NetworkUtils.isNetworkAvailable(fragment.getContext())) {
            fragment.loadClassementFromServer(false);
        }
        else {
            Toast.makeText(fragment.getContext(), fragment.getContext().getResources().getString(R.string.error_msg_no_network), Toast.LENGTH_LONG).show();
            fragment.swipeContainer.setRefreshing(false);
        }
        // The spinner colours are set again on every pull.
        fragment.swipeContainer.setColorSchemeResources(R.color.yellow_color, R.color.green_sna_color, R.color.red_color, R.color.yellow_color);

    }
}
