/*
 * Runs on the main thread after an authentication response and turns it into UI changes and stored
 * state. Only a present, successful response with a body is inspected, and its account state code
 * selects the outcome. Code 0 stores the client with the typed password in the session, the
 * repository and preferences, then replaces the login screen with SynchronizeActivity. Every other
 * code, an unknown code or a bad response only shows a warning.
 */
package com.fenmevel.smartorder.modules.authentication;

import android.content.Intent;
import android.view.View;

import app.repository.ClientRepository;
import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.data.models.Client;
import com.fenmevel.smartorder.modules.synchronization.SynchronizeActivity;
import com.fenmevel.smartorder.utils.AppLogger;
import com.fenmevel.smartorder.utils.AppPreferences;
import com.fenmevel.smartorder.utils.AppUtils;

import retrofit2.Response;

/**
 * Authentication callback result.
 */
class AuthenticationResultTask implements Runnable {
    final Response response;
    final AuthenticationCallback callback;

    AuthenticationResultTask(AuthenticationCallback callback, Response response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        // Response is present and the result is a success.
        if (response != null && response.body() != null && response.isSuccessful()) {
            AppLogger.logDebug("wsCall : onResponse AuthenticationResponse: ", response.body().toString());
            Client responseClient = (Client) response.body();
            Client client = new Client(responseClient);
            ClientRepository clientRepository = new ClientRepository(callback.activity.context);
            // Codes 0 to 6 each have an explicit branch; any other value, for example 7 or -1,
            // falls to default and shows the same system warning as a failed request.
            switch (client.getEtatCompte()) {
                case 0:
                    // Authentication successful.
                    AppLogger.logInfo("wsCall : ", client);
                    // Put password.
                    client.setPasswd(callback.password);
                    // Save current user.
                    callback.activity.updateClientSession(client);
                    // save on data base.
                    clientRepository.save(client);
                    // Save current client.
                    AppPreferences.getInstance(callback.activity.context).saveClient(client);
                    // Save current user id.
                    AppPreferences.getInstance(callback.activity.context).setLastUserId(client.getId());
                    // Save state that user is authenticated.
                    AppPreferences.getInstance(callback.activity.context).putBoolean("SHARED_PREF_IS_CLIENT_AUTHENTICATED_OLA", true);
                    // Login and password are stored as the user typed them, taken from the values
                    // the callback captured when the request was made rather than from the
                    // server's reply.
                    AppPreferences.getInstance(callback.activity.context).putString("SHARED_PREF_USER_LOGIN", callback.login);
                    AppPreferences.getInstance(callback.activity.context).putString("SHARED_PREF_USER_PSW", callback.password);
                    AppPreferences.getInstance(callback.activity.context).putString("SHARED_PREF_USER_APP_VERSION", "OLA_GO_A_V.1.0.8");
                    // Save User Type.
                    AppPreferences.getInstance(callback.activity.context).setUserType(client.getType());
                    AppLogger.logInfo("AuthenticationActivitywsCall TypeUtilisateur", client.getType());
                    // Go to synchronization activity.
                    Intent startSynchronization = new Intent(callback.activity.context, SynchronizeActivity.class);
                    // The new activity is started first, and overridePendingTransition follows
                    // directly so the fade animations apply to this transition; finish then
                    // removes the login screen from the back stack.
                    callback.activity.startActivity(startSynchronization);
                    callback.activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    callback.activity.finish();
                    break;
                // Non-zero codes leave the session and storage untouched and only choose the
                // warning string resource, for example code 2 shows warning_livreur_pwd_incorrect
                // and codes 1 and 6 the two warning_compte_bloque variants.
                case 2:
                    AppUtils.showWarning(callback.activity.activity, callback.activity.getResources().getString(R.string.warning_livreur_pwd_incorrect), 2000);
                    break;
                case 4:
                    AppUtils.showWarning(callback.activity.activity, callback.activity.getResources().getString(R.string.warning_livreur_system), 2000);
                    break;
                case 3:
                    AppUtils.showWarning(callback.activity.activity, callback.activity.getResources().getString(R.string.warning_user_login), 2000);
                    break;
                case 5:
                    AppUtils.showWarning(callback.activity.activity, callback.activity.getResources().getString(R.string.warning_entreprise), 2000);
                    break;
                case 1:
                    AppUtils.showWarning(callback.activity.activity, callback.activity.getResources().getString(R.string.warning_compte_bloque), 2000);
                    break;
                case 6:
                    AppUtils.showWarning(callback.activity.activity, callback.activity.getResources().getString(R.string.warning_compte_bloque_2), 2000);
                    break;
                default:
                    AppUtils.showWarning(callback.activity.activity, callback.activity.getResources().getString(R.string.warning_livreur_system), 2000);
                    break;
            }
        } else {
            // Reached for a null response, an unsuccessful HTTP status or an empty body; nothing
            // is saved and the user stays on the login screen.
            AppUtils.showWarning(callback.activity.activity, callback.activity.getResources().getString(R.string.warning_livreur_system), 2000);
        }
        // Runs after whichever branch was taken, including the success path that has already
        // called finish, so the spinner is hidden in every outcome.
        callback.activity.mProgressBar.setVisibility(View.GONE);
    }
}
