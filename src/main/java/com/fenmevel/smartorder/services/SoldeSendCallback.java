/*
 * Handles the reply to uploading one client's solde. On success the client is flagged
 * synchronised, its affecterCode flag is cleared and it is saved, then the service sends the next
 * solde, so uploads run one at a time. An unsuccessful response or a failure stops the chain and
 * leaves the client unchanged.
 */
package com.fenmevel.smartorder.services;

import app.repository.ClientRepository;

import com.fenmevel.smartorder.data.models.Client;
import com.fenmevel.smartorder.utils.AppLogger;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback for sending a client's solde; on success saves the client and sends the next one.
 */
class SoldeSendCallback implements Callback<ResponseBody> {

    final SynchDataService service;
    final Client client;
    final ClientRepository dao;

    SoldeSendCallback(SynchDataService service, Client client, ClientRepository dao) {
        this.service = service;
        this.client = client;
        this.dao = dao;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response != null && response.isSuccessful()) {
            AppLogger.logInfo(" wsCall sendSolde isSuccessful");
            client.setSynchroniser(true);
            client.setAffecterCode(false);
            dao.save(client);
            // This is called only after the save, so the next upload starts once this client is
            // stored.
            service.sendSolde();
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        AppLogger.logError("wsCall sendSolde: onFailure", t.getCause());
    }
}
