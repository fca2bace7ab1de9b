/*
 * Mirrors the client-complaint sync for consumer complaints: each returned item is converted and
 * inserted or updated locally. One notification with a beep follows when any item has a state
 * above zero. Unlike the client version there is no deletion check, so a deleted item with a
 * positive state also triggers the notice.
 */
package com.fenmevel.smartorder.services;

import app.network.request.ReclamationClientResponse;
import app.repository.ReclamationConsommateurRepository;

import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.data.models.ReclamationConsommateur;
import com.fenmevel.smartorder.utils.AppLogger;
import com.fenmevel.smartorder.utils.CollectionUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

/**
 * Callback for synchronising consumer complaints; notifies when a complaint got a state.
 */
class ReclamationConsommateurSyncCallback implements Callback<List<ReclamationClientResponse>> {

    final SynchReclamService service;
    final ReclamationConsommateurRepository repository;

    ReclamationConsommateurSyncCallback(SynchReclamService service, ReclamationConsommateurRepository repository) {
        this.service = service;
        this.repository = repository;
    }

    @Override
    public void onResponse(Call<List<ReclamationClientResponse>> call, Response<List<ReclamationClientResponse>> response) {
        if (response != null && response.body() != null) {
            AppLogger.logDebug("synchroniserReclamationConsommateur : onResponse " + response.message());
            if (response.isSuccessful()) {
                boolean hasReclamationEtat = false;
                List<ReclamationClientResponse> list = response.body();
                // A null or empty list stores nothing and shows no notification.
                if (CollectionUtils.isNotEmpty(list)) {
                    for (ReclamationClientResponse item : list) {
                        ReclamationConsommateur entity = new ReclamationConsommateur(item);
                        repository.insertOrUpdate(entity);
                        // Any positive state counts: states 0, 0, 3 notify once, while all zeros
                        // do not. The flag is only ever set and never cleared, so one match is
                        // enough.
                        if (item.getEtatReclamation() > 0)
                            hasReclamationEtat = true;
                    }
                }
                // The check waits until every item is stored, so the notice appears at most once
                // per response.
                if (hasReclamationEtat) {
                    service.showNotification(
                            service.context.getResources().getString(R.string.reponse_reclam_notif_titre),
                            service.context.getResources().getString(R.string.reponse_reclam_notif));
                    service.playBeep();
                }
            }
        } else {
            int statusCode = response.code();
            AppLogger.logInfo("synchroniserReclamationConsommateur statusCode "
                    + "synchroniserReclamationsOffline" + " " + statusCode);
        }
    }

    @Override
    public void onFailure(Call<List<ReclamationClientResponse>> call, Throwable t) {
        AppLogger.logDebug(" onFailure synchroniserReclamationConsommateur"
                + "synchroniserReclamationsOffline", t.getCause());
    }
}
