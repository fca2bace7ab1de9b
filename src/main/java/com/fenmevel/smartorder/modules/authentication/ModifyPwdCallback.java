/*
 * Handles the reply to a password reset request. Any response, successful or not, is handed to
 * ModifyPwdResultTask on the main thread after a one-second delay. A transport failure is handled
 * at once: the message is logged, the system warning is shown for 3000 and the progress bar is
 * hidden.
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
 * Modify password services callback.
 */
class ModifyPwdCallback implements retrofit2.Callback<Client> {
    final AuthenticationActivity activity;

    ModifyPwdCallback(AuthenticationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(retrofit2.Call<Client> call, Response<Client> response) {
        new Handler(Looper.getMainLooper()).postDelayed(new ModifyPwdResultTask(this, response), 1000);
    }

    @Override
    public void onFailure(retrofit2.Call<Client> call, Throwable t) {
        AppLogger.logDebug("wsCall modifierPwd: onFailure", t.getMessage());
        AppUtils.showWarning(activity.activity, activity.getResources().getString(R.string.warning_livreur_system), 3000);
        activity.mProgressBar.setVisibility(View.GONE);
    }
}
