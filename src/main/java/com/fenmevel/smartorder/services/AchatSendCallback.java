package com.fenmevel.smartorder.services;

import app.repository.AchatJeuRepository;

import com.fenmevel.smartorder.data.models.AchatJeu;
import com.fenmevel.smartorder.utils.AppLogger;

import e.S;

import g.Call;
import g.Callback;
import g.Response;

import java.util.List;

/**
 * Callback for sending purchases; marks them as synchronised on success.
 */
class AchatSendCallback implements Callback<S> {

    final SynchDataService service;
    final List<AchatJeu> achats;

    AchatSendCallback(SynchDataService service, List<AchatJeu> achats) {
        this.service = service;
        this.achats = achats;
    }

    @Override
    public void onResponse(Call<S> call, Response<S> response) {
        if (response != null && response.isSuccessful()) {
            AppLogger.logInfo(SynchDataService.TAG + "sendAchat isSuccessful");
            // The whole batch went in one call, so every purchase is marked synchronised together.
            // An unsuccessful response or a failure changes none of them.
            for (AchatJeu achatJeu : achats) {
                AchatJeuRepository dao = new AchatJeuRepository(service.context);
                achatJeu.setSynchronised(true);
                dao.save(achatJeu);
            }
        }
    }

    @Override
    public void onFailure(Call<S> call, Throwable t) {
        AppLogger.logError("wsCall sendAchat: onFailure", t.getCause());
    }
}
