/*
 * Starts the game from the fragment by calling startQrScan when a connection is present. When
 * offline, it shows the connection warning for 3000 ms instead and no scan starts.
 */
package com.fenmevel.smartorder.modules.jeu;

import android.view.View;

import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.utils.AppUtils;
import com.fenmevel.smartorder.utils.NetworkUtils;

class StartJeuClickListener implements View.OnClickListener {
    final JeuFragment fragment;

    StartJeuClickListener(JeuFragment jeuFragment) {
        this.fragment = jeuFragment;
    }

    @Override
    public void onClick(View view) {
        if (NetworkUtils.isConnected(this.fragment.getContext())) {
            this.fragment.startQrScan();
        } else {
            AppUtils.showWarning(this.fragment.getActivity(), this.fragment.getResources().getString(R.string.cnx_avec_internet), 3000L);
        }
    }
}
