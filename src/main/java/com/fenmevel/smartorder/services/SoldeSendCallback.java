package com.fenmevel.smartorder.services;

import app.repository.ClientRepository;

import com.fenmevel.smartorder.data.models.Client;
import com.fenmevel.smartorder.utils.AppLogger;

import e.S;

import g.Call;
import g.Callback;
import g.Response;

/**
 * Callback for sending a client's solde; on success saves the client and sends the next one.
 */
class SoldeSendCallback implements Callback<S> {

    final SynchDataService service;
    final Client client;
    final ClientRepository dao;

    SoldeSendCallback(SynchDataService service, Client client, ClientRepository dao) {
        this.service = service;
        this.client = client;
        this.dao = dao;
    }

    @Override
    public void onResponse(Call<S> call, Response<S> response) {
        if (response != null && response.isSuccessful()) {
            AppLogger.logInfo(" wsCall sendSolde isSuccessful");
            client.setSynchroniser(true);
            client.setAffecterCode(false);
            dao.save(client);
            // The next solde is sent only from the success path, so the chain stops at the first
            // unsuccessful or failed call and that client stays unsynchronised.
            service.sendSolde();
        }
    }

    @Override
    public void onFailure(Call<S> call, Throwable t) {
        AppLogger.logError("wsCall sendSolde: onFailure", t.getCause());
    }
}
