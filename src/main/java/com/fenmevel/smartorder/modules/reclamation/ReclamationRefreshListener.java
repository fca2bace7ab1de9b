/*
 * On pull-to-refresh, asks the fragment to sync complaints when a network is available. Otherwise
 * it shows a long no-network toast and stops the refresh spinner itself, because no sync will stop
 * it.
 */
package com.fenmevel.smartorder.modules.reclamation;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.Toast;

import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.utils.NetworkUtils;

class ReclamationRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  final ReclamationFragment fragment;

  ReclamationRefreshListener(ReclamationFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onRefresh() {
    // Check if there is network
    if (NetworkUtils.isNetworkAvailable(fragment.getContext())) {
      fragment.syncReclamations();
    } else {
      Toast.makeText(fragment.getContext(), fragment.getContext().getResources().getString(R.string.error_msg_no_network), Toast.LENGTH_LONG).show();
      fragment.swipeContainer.setRefreshing(false);
    }

    // Runs on every refresh, online or not, and sets the same four indicator colours each time.
    fragment.swipeContainer.setColorSchemeResources(R.color.yellow_color, R.color.green_sna_color, R.color.red_color, R.color.yellow_color);
  }
}
