/*
 * Receives the result of an authentication request and routes it back to the activity. Any
 * response, successful or not, is handed to AuthenticationResultTask on the main thread one second
 * later. A transport failure is handled at once: the message is logged, the system warning is
 * shown and the progress bar is hidden.
 */
package com.fenmevel.smartorder.modules.authentication;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.data.models.Client;
import com.fenmevel.smartorder.utils.AppLogger;
import com.fenmevel.smartorder.utils.AppUtils;

import retrofit2.Response;

/**
 * Callback of Authentication services.
 */
class AuthenticationCallback implements retrofit2.Callback<Client> {
    final String login, password;
    final AuthenticationActivity activity;

    /**
     * Takes the password before the login, the reverse of the field order, so callers must pass
     * them in that order; both are kept for the result task to store.
     */
    AuthenticationCallback(AuthenticationActivity activity, String password, String login) {
        this.activity = activity;
        this.password = password;
        this.login = login;
    }

    @Override
    public void onResponse(retrofit2.Call<Client> call, Response<Client> response) {
        new Handler(Looper.getMainLooper()).postDelayed(new AuthenticationResultTask(this, response), 1000);
    }

    @Override
    public void onFailure(retrofit2.Call<Client> call, Throwable t) {
        AppLogger.logDebug("wsCall AuthenticationResponse: onFailure", t.getMessage());
        AppUtils.showWarning(activity.activity, activity.getResources().getString(R.string.warning_livreur_system), 3000);
        activity.mProgressBar.setVisibility(View.GONE);
    }
}
