/*
 * Guards the forgot-password action behind a connectivity check. With a network it asks the
 * activity to show its dialog; otherwise it shows the cnx_avec_internet warning for 3000 and opens
 * nothing.
 */
package com.fenmevel.smartorder.modules.authentication;

import android.view.View;

import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.utils.AppUtils;
import com.fenmevel.smartorder.utils.NetworkUtils;

/**
 * Listener that opens the forgot password dialog when a connection is available.
 */
class ConnectivityClickListener implements View.OnClickListener {
    final AuthenticationActivity activity;

    ConnectivityClickListener(AuthenticationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (NetworkUtils.isConnected(activity.context)) {
            activity.showForgotPasswordDialog();
        } else {
            AppUtils.showWarning(activity.activity, activity.getResources().getString(R.string.cnx_avec_internet), 3000);
        }
    }
}
