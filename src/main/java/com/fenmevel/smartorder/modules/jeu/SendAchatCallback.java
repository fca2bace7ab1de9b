/*
 * Completes the purchase request sent from the game catalogue. A successful reply marks the
 * AchatJeu synchronised and saves it with AchatJeuRepository. Whatever the outcome, the catalogue
 * closes one second later with exitCatalogue(true).
 */
package com.fenmevel.smartorder.modules.jeu;

import android.os.Handler;

import com.fenmevel.smartorder.data.models.AchatJeu;
import com.fenmevel.smartorder.utils.AppLogger;

import app.repository.AchatJeuRepository;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SendAchatCallback implements Callback<ResponseBody> {
    final AchatJeu achat;
    final CatalogueChoixForGameActivity activity;

    SendAchatCallback(CatalogueChoixForGameActivity catalogueChoixForGameActivity, AchatJeu achatJeu) {
        this.activity = catalogueChoixForGameActivity;
        this.achat = achatJeu;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // The purchase is marked synchronised and saved locally only for a non-null response whose
        // isSuccessful() is true.
        if (response != null && response.isSuccessful()) {
            AppLogger.logInfo("CatalogueChoixForGameActivitysendAchat isSuccessful");
            AchatJeuRepository achatJeuRepository = new AchatJeuRepository(this.activity.context);
            this.achat.setSynchronised(true);
            achatJeuRepository.save(this.achat);
        }
        // The delayed exit is posted for every response, so an error status also closes the
        // catalogue after 1000 ms and leaves the purchase unsynchronised and unsaved.
        new Handler().postDelayed(new SendAchatSuccessRunnable(this), 1000);
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable throwable) {
        AppLogger.logError("wsCall sendAchat: onFailure", throwable.getCause());
        // A transport failure logs the cause and closes the catalogue the same way after 1000 ms;
        // nothing is saved.
        new Handler().postDelayed(new SendAchatFailureRunnable(this), 1000);
    }
}
