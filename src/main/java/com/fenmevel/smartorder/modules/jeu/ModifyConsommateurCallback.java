/*
 * Applies the server's answer to a consumer update. The outcome is read only from the "code"
 * response header, never from the body, and written into the point-of-sale activity's
 * serverMessage; some codes also set pending2. On "00" the Client given to the constructor is
 * marked synchronised, its affecter flag and bonusTemporaire are cleared, and it is saved through
 * clientManager before the message is emptied.
 */
package com.fenmevel.smartorder.modules.jeu;

import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.data.models.Client;
import com.fenmevel.smartorder.utils.AppLogger;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Turns the returned "code" into serverMessage; only non-null responses that are successful are handled,
 * and failures only log.
 */
class ModifyConsommateurCallback implements Callback<ResponseBody> {
    final PointDeVenteGameActivity activity;
    final Client client;

    ModifyConsommateurCallback(PointDeVenteGameActivity pointDeVenteGameActivity, Client client) {
        this.activity = pointDeVenteGameActivity;
        this.client = client;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // A null response, a non-2xx status or a missing code header leaves serverMessage,
        // pending2 and the client untouched.
        if (response != null && response.isSuccessful() && response.headers().get("code") != null) {
            // A code starting with '#' carries the message to show itself
            if (response.headers().get("code").startsWith("#")) {
                // Every '#' is replaced by a space, so "#Limit reached" becomes " Limit reached",
                // with a leading space.
                this.activity.serverMessage = response.headers().get("code").replace("#", " ");
                return;
            }
            String code = response.headers().get("code");
            int codeIndex = -1;
            // The hash switch maps "00", "01", "02" and "05" to indices 0 to 3. The equals checks
            // rule out other strings that share a hash, and any other code, such as "03", keeps -1
            // and falls to the default message.
            switch (code.hashCode()) {
                case 1536:
                    if (code.equals("00")) {
                        codeIndex = 0;
                        break;
                    }
                    break;
                case 1537:
                    if (code.equals("01")) {
                        codeIndex = 1;
                        break;
                    }
                    break;
                case 1538:
                    if (code.equals("02")) {
                        codeIndex = 2;
                        break;
                    }
                    break;
                case 1541:
                    if (code.equals("05")) {
                        codeIndex = 3;
                        break;
                    }
                    break;
            }
            // "00" syncs the client, zeroes its round bonus (already in the score) and clears
            // serverMessage, "01" only sets a message, "02" and "05" also set pending2, and anything
            // else gives the general error.
            switch (codeIndex) {
                case 0:
                    // The synchronised flag, the cleared affecter flag and the zeroed bonus are
                    // all set before the single save, so they are stored together.
                    this.client.setSynchroniser(true);
                    this.client.setAffecterCode(false);
                    this.client.setBonusTemporaire(0.0);
                    this.activity.clientManager.save(this.client);
                    this.activity.serverMessage = "";
                    return;
                case 1:
                    this.activity.serverMessage = this.activity.context.getResources().getString(R.string.message_conversion_1);
                    return;
                case 2:
                    this.activity.serverMessage = this.activity.context.getResources().getString(R.string.message_conversion_2);
                    this.activity.pending2 = true;
                    return;
                case 3:
                    this.activity.serverMessage = this.activity.context.getResources().getString(R.string.message_conversion_5);
                    this.activity.pending2 = true;
                    return;
                default:
                    this.activity.serverMessage = this.activity.context.getResources().getString(R.string.erreur_general);
                    return;
            }
        }
    }

    /**
     * The throwable's cause is logged, not the throwable itself, and neither pending2 nor the
     * client is changed.
     */
    @Override
    public void onFailure(Call<ResponseBody> call, Throwable throwable) {
        // serverMessage keeps its previous value on failure.
        AppLogger.logError("wsCall modifierConsommateur: onFailure", throwable.getCause());
    }
}
