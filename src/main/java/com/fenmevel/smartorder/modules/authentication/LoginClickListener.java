/*
 * Starts authentication from the login button. It reads both fields into the activity's login and
 * password. It then calls authenticate only when a network is connected, and otherwise shows the
 * cnx_avec_internet warning for 3000.
 */
package com.fenmevel.smartorder.modules.authentication;

import android.view.View;

import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.utils.AppUtils;
import com.fenmevel.smartorder.utils.NetworkUtils;

/**
 * Listener for authentication button click.
 */
class LoginClickListener implements View.OnClickListener {
    final AuthenticationActivity activity;

    LoginClickListener(AuthenticationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // buttonEnabled is set by LoginFieldsWatcher, so while either field is empty a click does
        // nothing at all, not even the connectivity check.
        if (activity.buttonEnabled) {
            activity.login = activity.mEdtLogin.getText().toString();
            activity.password = activity.mEdtPwd.getText().toString();
            if (NetworkUtils.isConnected(activity.context)) {
                activity.authenticate(activity.login, activity.password);
            } else {
                AppUtils.showWarning(activity.activity, activity.getResources().getString(R.string.cnx_avec_internet), 3000);
            }
        }
    }
}
