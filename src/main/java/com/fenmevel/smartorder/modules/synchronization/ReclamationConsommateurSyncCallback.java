package com.fenmevel.smartorder.modules.synchronization;

import app.network.request.ReclamationClientResponse;
import app.repository.ReclamationConsommateurRepository;

import com.fenmevel.smartorder.data.models.ReclamationConsommateur;
import com.fenmevel.smartorder.utils.AppLogger;
import com.fenmevel.smartorder.utils.CollectionUtils;

import java.util.List;

/**
 * Stores consumer complaints, then continues with syncReclamationConsumer in every outcome.
 */
class ReclamationConsommateurSyncCallback implements g.d_2<List<ReclamationClientResponse>> {
    final SynchronizeActivity activity;
    final ReclamationConsommateurRepository reclamationConsommateurRepository;

    ReclamationConsommateurSyncCallback(final SynchronizeActivity activity, final ReclamationConsommateurRepository reclamationConsommateurRepository) {
        this.activity = activity;
        this.reclamationConsommateurRepository = reclamationConsommateurRepository;
    }

    @Override
    public void a(g.b_2<List<ReclamationClientResponse>> call,
                  g.u<List<ReclamationClientResponse>> response) {
        if (response != null && response.a() != null) {
            // e() is logged for every non-null reply with a non-null a(), before d() is checked.
            AppLogger.logDebug("synchroniserReclamationConsommateur : onResponse "+response.e());
            // Only when d() is true are complaints converted and stored.
            if (response.d()) {
                final List<ReclamationClientResponse> reclamations = response.a();
                if (CollectionUtils.isNotEmpty(reclamations)) {
                    for (final ReclamationClientResponse reclamationClientResponse : reclamations) {
                        final ReclamationConsommateur reclamationConsommateur = new ReclamationConsommateur(reclamationClientResponse);
                        // Insert-or-update lets a re-sent complaint replace the stored one.
                        reclamationConsommateurRepository.insertOrUpdate(reclamationConsommateur);
                    }
                }
            }
        } else {
            response.b();
        }
        activity.syncReclamationConsumer();
    }

    @Override
    public void a(g.b_2<List<ReclamationClientResponse>> call,
                  Throwable throwable) {
        AppLogger.logDebug(" onFailure synchroniserReclamationConsommateur",throwable.getMessage());
        // Failure is only logged at debug level before the chain continues.
        activity.syncReclamationConsumer();
    }
}
