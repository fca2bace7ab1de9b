/*
 * Pulls consumer complaints, converts each one with the ReclamationConsommateur constructor and
 * writes it through insertOrUpdate. A success, an error reply and a network failure all continue
 * with activity.syncEvenements. Both the reply message and the failure message are logged at debug
 * level.
 */
package com.fenmevel.smartorder.modules.synchronization;

import app.network.request.ReclamationClientResponse;
import app.repository.ReclamationConsommateurRepository;

import com.fenmevel.smartorder.data.models.ReclamationConsommateur;
import com.fenmevel.smartorder.utils.AppLogger;
import com.fenmevel.smartorder.utils.CollectionUtils;

import java.util.List;

/**
 * Stores consumer complaints, then continues with syncEvenements in every outcome.
 */
class ReclamationConsommateurSyncCallback implements retrofit2.Callback<List<ReclamationClientResponse>> {
    final SynchronizeActivity activity;
    final ReclamationConsommateurRepository reclamationConsommateurRepository;

    ReclamationConsommateurSyncCallback(final SynchronizeActivity activity, final ReclamationConsommateurRepository reclamationConsommateurRepository) {
        this.activity = activity;
        this.reclamationConsommateurRepository = reclamationConsommateurRepository;
    }

    @Override
    public void onResponse(retrofit2.Call<List<ReclamationClientResponse>> call,
                  retrofit2.Response<List<ReclamationClientResponse>> response) {
        if (response != null && response.body() != null) {
            // message() is logged for every non-null reply with a non-null body(), before isSuccessful() is checked.
            AppLogger.logDebug("synchroniserReclamationConsommateur : onResponse "+response.message());
            // Only when isSuccessful() is true are complaints converted and stored.
            if (response.isSuccessful()) {
                final List<ReclamationClientResponse> reclamations = response.body();
                // An empty list leaves the repository untouched, and nothing is deleted here.
                if (CollectionUtils.isNotEmpty(reclamations)) {
                    for (final ReclamationClientResponse reclamationClientResponse : reclamations) {
                        final ReclamationConsommateur reclamationConsommateur = new ReclamationConsommateur(reclamationClientResponse);
                        // Items are written one at a time in server order.
                        reclamationConsommateurRepository.insertOrUpdate(reclamationConsommateur);
                    }
                }
            }
        } else {
            response.code();
        }
        // This sits after the if/else, so every reply, whatever its status, advances to events.
        activity.syncEvenements();
    }

    @Override
    public void onFailure(retrofit2.Call<List<ReclamationClientResponse>> call,
                  Throwable throwable) {
        // Only the throwable's message is logged, not its stack trace.
        AppLogger.logDebug(" onFailure synchroniserReclamationConsommateur",throwable.getMessage());
        activity.syncEvenements();
    }
}
