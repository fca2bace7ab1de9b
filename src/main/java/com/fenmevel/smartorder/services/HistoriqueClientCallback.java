/*
 * Compares the total score the server returns for a client with the local one and saves the server
 * copy only when they differ. Equal scores, error responses and failures are only logged, and no
 * follow-up call is made.
 */
package com.fenmevel.smartorder.services;

import app.repository.ClientRepository;

import com.fenmevel.smartorder.data.models.Client;
import com.fenmevel.smartorder.utils.AppLogger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback for synchronising a client's code history; saves the client when its score changed.
 */
class HistoriqueClientCallback implements Callback<Client> {

    final SynchHistoriqueCodeService service;
    final Client client;
    final ClientRepository dao;

    HistoriqueClientCallback(SynchHistoriqueCodeService service, Client client, ClientRepository dao) {
        this.service = service;
        this.client = client;
        this.dao = dao;
    }

    @Override
    public void onResponse(Call<Client> call, Response<Client> response) {
        if (response != null && response.body() != null && response.isSuccessful()) {
            AppLogger.logInfo(SynchHistoriqueCodeService.TAG + "wsCall synchroniserConsommateur: isSuccessful");
            Client wsClient = response.body();
            if (wsClient != null && client != null) {
                // This is a null-aware inequality: it is true when exactly one score is null, or
                // when both are set and unequal. For example, local 10 and server 12 saves, while
                // both null or both 10 do not. The saved object is the server's client, so the
                // stored values come from it and not from the local one.
                if (wsClient.getScoreTotal() == null ? client.getScoreTotal() != null : !wsClient.getScoreTotal().equals(client.getScoreTotal())) {
                    AppLogger.logInfo(SynchHistoriqueCodeService.TAG + "wsCall synchroniserConsommateur: true", wsClient);
                    wsClient.setScoreTotal(wsClient.getScoreTotal());
                    dao.save(wsClient);
                } else {
                    AppLogger.logInfo(SynchHistoriqueCodeService.TAG + "wsCall synchroniserConsommateur: else", wsClient);
                }
            }
        } else
            AppLogger.logError(SynchHistoriqueCodeService.TAG + "wsCall synchroniserConsommateur: response null");
    }

    @Override
    public void onFailure(Call<Client> call, Throwable t) {
        AppLogger.logInfo(SynchHistoriqueCodeService.TAG + "wsCall synchroniserConsommateur: onFailure", t.getMessage());
    }
}
