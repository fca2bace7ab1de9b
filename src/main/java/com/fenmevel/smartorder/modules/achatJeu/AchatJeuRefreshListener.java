/*
 * Handles swipe-to-refresh on the achats list: when a network is available it asks the fragment to
 * synchronise, otherwise it shows a no-network toast.
 */
package com.fenmevel.smartorder.modules.achatJeu;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.Toast;

import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.utils.NetworkUtils;

class AchatJeuRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  final AchatJeuFragment fragment;

  AchatJeuRefreshListener(AchatJeuFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onRefresh() {
    if (NetworkUtils.isNetworkAvailable(fragment.getActivity())) {
      fragment.synchroniseAchats();
    } else {
      Toast.makeText(fragment.getActivity(), R.string.error_msg_no_network, Toast.LENGTH_LONG)
          .show();
      // The spinner is stopped here because no sync callback will run to stop it.
      fragment.swipeContainer.setRefreshing(false);
    }
  }
}
