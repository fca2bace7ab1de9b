/*
 * Handles a pull-to-refresh on the silo list. With a network it starts the fragment's sync and
 * returns without touching the refresh indicator. Without one it shows a no-network toast.
 */
package com.fenmevel.smartorder.modules.gestionSilos;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.Toast;

import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.utils.NetworkUtils;

class SilosRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
        final MesSilosFragment fragment;

        SilosRefreshListener(MesSilosFragment mesSilosFragment) {
            this.fragment = mesSilosFragment;
        }

        @Override
        public void onRefresh() {
            if (NetworkUtils.isNetworkAvailable(this.fragment.getContext())) {
                this.fragment.syncSilos();
                return;
            }
            Toast.makeText(this.fragment.getContext(), this.fragment.getResources().getString(R.string.error_msg_no_network), Toast.LENGTH_LONG).show();
            // SwipeRefreshLayout keeps spinning until told to stop, so the offline path stops it
            // here.
            this.fragment.mSwipeContainerSilos.setRefreshing(false);
        }
    }
