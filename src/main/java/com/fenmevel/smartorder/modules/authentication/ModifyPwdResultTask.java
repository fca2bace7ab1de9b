/*
 * Turns a password reset response into a single warning on the main thread and then hides the
 * progress bar; nothing is stored and no screen changes.
 */
package com.fenmevel.smartorder.modules.authentication;

import android.view.View;

import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.data.models.Client;
import com.fenmevel.smartorder.utils.AppLogger;
import com.fenmevel.smartorder.utils.AppUtils;

import retrofit2.Response;

/**
 * Modify password callback result.
 */
class ModifyPwdResultTask implements Runnable {
    final Response response;
    final ModifyPwdCallback callback;

    ModifyPwdResultTask(ModifyPwdCallback callback, Response response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        // Response is present and the result is a success.
        if (response != null && response.body() != null && response.isSuccessful()) {
            AppLogger.logDebug("wsCall : onResponse modifierPwd: ", response.body().toString());
            Client client = (Client) response.body();
            // The account state codes lead to different messages here than in
            // AuthenticationResultTask: 2 shows success_forgot_pwd and 1 shows erreur_forgot_pwd,
            // while every other value, including 0, falls to the system warning.
            switch (client.getEtatCompte()) {
                case 2:
                    AppUtils.showWarning(callback.activity.activity, callback.activity.getResources().getString(R.string.success_forgot_pwd), 4000);
                    break;
                case 1:
                    AppUtils.showWarning(callback.activity.activity, callback.activity.getResources().getString(R.string.erreur_forgot_pwd), 4000);
                    break;
                default:
                    AppUtils.showWarning(callback.activity.activity, callback.activity.getResources().getString(R.string.warning_livreur_system), 4000);
                    break;
            }
        } else {
            // A null response, a non-success status or a missing body gets the same system warning
            // as an unknown code, shown for 4000 like every message in this task.
            AppUtils.showWarning(callback.activity.activity, callback.activity.getResources().getString(R.string.warning_livreur_system), 4000);
        }
        callback.activity.mProgressBar.setVisibility(View.GONE);
    }
}
