/*
 * Writes every complaint returned by the server into local storage, inserting or updating each
 * one. It shows a single notification with a beep when at least one non-deleted complaint has a
 * state above zero. Error responses are logged with their status code and transport failures are
 * only logged; neither notifies.
 */
package com.fenmevel.smartorder.services;

import app.remote.model.ClientComplaintResponse;
import app.repository.ReclamationClientRepository;

import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.data.models.ReclamationClient;
import com.fenmevel.smartorder.utils.AppLogger;
import com.fenmevel.smartorder.utils.CollectionUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

/**
 * Callback for synchronising client complaints; notifies when a complaint got a state.
 */
class ReclamationClientSyncCallback implements Callback<List<ClientComplaintResponse>> {

    final SynchReclamService service;
    final ReclamationClientRepository repository;

    ReclamationClientSyncCallback(SynchReclamService service, ReclamationClientRepository repository) {
        this.service = service;
        this.repository = repository;
    }

    @Override
    public void onResponse(Call<List<ClientComplaintResponse>> call, Response<List<ClientComplaintResponse>> response) {
        if (response != null && response.body() != null) {
            AppLogger.logDebug("synchroniserReclamationClient : onResponse " + response.message());
            if (response.isSuccessful()) {
                List<ClientComplaintResponse> responses = response.body();
                boolean hasReclamationEtat = false;
                // An empty or missing list stores nothing and leaves hasReclamationEtat false.
                if (CollectionUtils.isNotEmpty(responses)) {
                    for (ClientComplaintResponse remote_reclam : responses) {
                        ReclamationClient e = new ReclamationClient(remote_reclam);
                        repository.insertOrUpdate(e);
                        // Deleted complaints are stored but never trigger the notice. For example,
                        // states 0, 2 (deleted) and 1 give one notification because of the last
                        // item; however many items match, only one notification is shown.
                        if (remote_reclam.getClaimState() > 0 && !remote_reclam.isDeleted())
                            hasReclamationEtat = true;
                    }
                }
                // This runs only on a successful response, after all items are saved.
                if (hasReclamationEtat) {
                    service.showNotification(
                            service.context.getResources().getString(R.string.reponse_reclam_notif_titre),
                            service.context.getResources().getString(R.string.reponse_reclam_notif));
                    service.playBeep();
                }
            }
        } else {
            int statusCode = response.code();
            AppLogger.logInfo("synchroniserReclamationClient statusCode "
                    + "synchroniserReclamationsOnline" + " " + statusCode);
        }
    }

    @Override
    public void onFailure(Call<List<ClientComplaintResponse>> call, Throwable t) {
        AppLogger.logDebug(" onFailure synchroniserReclamationClient"
                + "synchroniserReclamationsOnline", t.getCause());
    }
}
