/*
 * Handles the server's reply to a single client synchronisation by merging the returned client
 * into local storage. It then always hands control back to the service to push the other
 * unsynchronised items, whether the call succeeded, returned no body or failed.
 */
package com.fenmevel.smartorder.services;

import app.repository.ClientRepository;

import com.fenmevel.smartorder.data.models.Client;
import com.fenmevel.smartorder.utils.AppLogger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback for the client synchronisation call; saves the returned client,
 * then sends the remaining non synchronised items.
 */
class ClientSyncCallback implements Callback<Client> {

    final SynchDataService service;
    final Client client;
    final ClientRepository dao;

    ClientSyncCallback(SynchDataService service, Client client, ClientRepository dao) {
        this.service = service;
        this.client = client;
        this.dao = dao;
    }

    @Override
    public void onResponse(Call<Client> call, Response<Client> response) {
        if (response != null && response.body() != null && response.isSuccessful()) {
            AppLogger.logInfo(SynchDataService.TAG + "wsCall synchroniserConsommateur: isSuccessful");
            Client wsClient = response.body();
            if (wsClient != null && this.client != null) {
                // A client already flagged as synchronised is replaced by the server copy.
                // Otherwise local edits are kept and only the active flag is taken from the
                // server; for example, a local unsynchronised client whose server copy has actif
                // false is saved with actif false.
                if (this.client.getSynchroniser())
                    dao.save(wsClient);
                else {
                    this.client.setActif(wsClient.getActif());
                    dao.save(this.client);
                }
            }
        } else
            AppLogger.logError(SynchDataService.TAG + "wsCall synchroniserConsommateur: response null");
        service.sendAllNonSynchronizedItems();
    }

    @Override
    public void onFailure(Call<Client> call, Throwable t) {
        AppLogger.logInfo(SynchDataService.TAG + "wsCall synchroniserConsommateur: onFailure", t.getMessage());
        service.sendAllNonSynchronizedItems();
    }
}
