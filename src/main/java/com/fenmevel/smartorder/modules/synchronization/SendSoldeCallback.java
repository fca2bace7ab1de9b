/*
 * Handles the answer to sending one client's balance. On success it sets synchroniser, clears
 * affecterCode, saves the client and then calls activity.sendClientBalance. An error reply does
 * nothing, and a failure only logs.
 */
package com.fenmevel.smartorder.modules.synchronization;

import app.repository.ClientRepository;

import com.fenmevel.smartorder.data.models.Client;
import com.fenmevel.smartorder.utils.AppLogger;

import okhttp3.ResponseBody;

class SendSoldeCallback implements retrofit2.Callback<ResponseBody> {
    final ExportDataActivity activity;
    final Client client;
    final ClientRepository clientRepository;

    SendSoldeCallback(final ExportDataActivity activity, final Client client, final ClientRepository clientRepository) {
        this.activity = activity;
        this.client = client;
        this.clientRepository = clientRepository;
    }

    @Override
    public void onResponse(retrofit2.Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
        if (response != null && response.isSuccessful()) {
            AppLogger.logInfo(" wsCall sendSolde isSuccessful");
            // Both flags are set before save so that one write stores them, and sendClientBalance
            // is called only after that write.
            client.setSynchroniser(true);
            client.setAffecterCode(false);
            clientRepository.save(client);
            activity.sendClientBalance();
        }
    }

    @Override
    public void onFailure(retrofit2.Call<ResponseBody> call, Throwable throwable) {
        // Nothing is saved and sendClientBalance is not called, so no further balance is sent from
        // here.
        AppLogger.logError("wsCall sendSolde: onFailure", throwable.getCause());
    }
}
