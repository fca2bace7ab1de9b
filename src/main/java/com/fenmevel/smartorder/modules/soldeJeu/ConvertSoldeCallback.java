/*
 * Receives the server's answer to a points conversion and turns it into fragment state. The "code"
 * response header picks the text stored in fragment.message and may set logoutOnError. On a
 * successful HTTP response the client is flagged, saved and the views are refreshed. On every
 * outcome, failure included, the ranking is reloaded from the server.
 */
package com.fenmevel.smartorder.modules.soldeJeu;

import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.data.models.Client;
import com.fenmevel.smartorder.utils.AppLogger;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ConvertSoldeCallback implements Callback<ResponseBody> {

    final SoldeFragment fragment;
    final Client client;

    ConvertSoldeCallback(SoldeFragment fragment, Client client) {
        this.fragment = fragment;
        this.client = client;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response != null && response.isSuccessful()) {
            if (response.headers().get("code") != null) {
                // A code starting with "#" carries its own message text, and each "#" is replaced
                // by a space, so "#Limit reached" becomes " Limit reached".
                if ( response.headers().get("code").startsWith("#"))              {
                    AppLogger.logInfo("wsCall sendSolde message", 8);
                    fragment.message = response.headers().get("code").replace("#", " ");
                } else {
                    switch (response.headers().get("code")) {
                        case "00":
                            AppLogger.logInfo("wsCall sendSolde message", 0);
                            // Only code "00" writes remainingPoints into the client's temporary
                            // bonus, and only when it is non-zero; the client is saved further
                            // down.
                            if (fragment.remainingPoints != 0)
                                client.setBonusTemporaire(fragment.remainingPoints);
                            fragment.message = fragment.getContext().getResources().getString(R.string.succes_conversion);
                            AppLogger.logInfo("wsCall sendSolde message", fragment.message);
                            break;
                        case "01":
                            AppLogger.logInfo("wsCall sendSolde message", 1);
                            fragment.message = fragment.getContext().getResources().getString(R.string.message_conversion_1);
                            break;
                        case "02":
                            AppLogger.logInfo("wsCall sendSolde message", 2);
                            fragment.message = fragment.getContext().getResources().getString(R.string.message_conversion_2);
                            // Codes "02" and "05" are the only branches that set logoutOnError;
                            // every other code, including the "#" form, leaves the flag as it was.
                            fragment.logoutOnError = true;
                            break;
                        case "03":
                            AppLogger.logInfo("wsCall sendSolde message", 3);
                            fragment.message = fragment.getContext().getResources().getString(R.string.message_conversion_3);
                            break;
                        case "04":
                            AppLogger.logInfo("wsCall sendSolde message", 4);
                            fragment.message = fragment.getContext().getResources().getString(R.string.message_conversion_4);
                            break;
                        case "05":
                            AppLogger.logInfo("wsCall sendSolde message", 5);
                            fragment.message = fragment.getContext().getResources().getString(R.string.message_conversion_5);
                            fragment.logoutOnError = true;
                            break;
                        // Any code not listed, such as "06", falls back to the general error text.
                        default:
                            AppLogger.logInfo("wsCall sendSolde message", 6);
                            fragment.message = fragment.getContext().getResources().getString(R.string.erreur_general);
                    }
                }
            }
            // This runs whenever isSuccessful() holds, even with no "code" value, and then message
            // keeps its previous text. The client is saved before refreshViews(true).
            client.setSynchroniser(true);
            client.setAffecterCode(false);
            fragment.clientRepository.save(client);
            fragment.refreshViews(true);
        }
        // This also runs for unsuccessful responses, where message and the client are left
        // untouched.
        fragment.loadClassementFromServer(true);
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // The log gets t.getCause(), not t itself, so a throwable without a cause is logged as
        // null.
        AppLogger.logError("wsCall sendSolde: onFailure", t.getCause());
        AppLogger.logInfo("wsCall sendSolde message",7);
        fragment.message = fragment.getContext().getResources().getString(R.string.erreur_general);
        // false is passed here, where a successful response passes true, and the client is not
        // saved.
        fragment.refreshViews(false);
        fragment.loadClassementFromServer(true);
    }
}
