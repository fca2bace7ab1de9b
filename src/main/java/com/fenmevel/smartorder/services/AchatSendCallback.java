/*
 * Acts as the Retrofit callback for a batch upload of purchases. Only when the server answers with
 * a success status does it flag every purchase in the batch as synchronised and save each one. An
 * unsuccessful response or a transport failure leaves the stored purchases unchanged.
 */
package com.fenmevel.smartorder.services;

import app.repository.AchatJeuRepository;

import com.fenmevel.smartorder.data.models.AchatJeu;
import com.fenmevel.smartorder.utils.AppLogger;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

/**
 * Callback for sending purchases; marks them as synchronised on success.
 */
class AchatSendCallback implements Callback<ResponseBody> {

    final SynchDataService service;
    /**
     * This is the same list that was sent; each element is updated in place and saved on success.
     */
    final List<AchatJeu> achats;

    AchatSendCallback(SynchDataService service, List<AchatJeu> achats) {
        this.service = service;
        this.achats = achats;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response != null && response.isSuccessful()) {
            AppLogger.logInfo(SynchDataService.TAG + "sendAchat isSuccessful");
            for (AchatJeu achatJeu : achats) {
                AchatJeuRepository dao = new AchatJeuRepository(service.context);
                achatJeu.setSynchronised(true);
                dao.save(achatJeu);
            }
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        AppLogger.logError("wsCall sendAchat: onFailure", t.getCause());
    }
}
