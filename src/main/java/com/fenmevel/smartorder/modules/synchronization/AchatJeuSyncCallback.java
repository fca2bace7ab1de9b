/*
 * Handles the reply to the purchase download. Each purchase's lines go through
 * LigneAchatRepository.insertOrUpdate, and then the purchase itself goes through
 * AchatJeuRepository.save. A successful reply, an error reply and a network failure all end in
 * activity.syncSelfies, so the synchronization chain keeps moving whether or not anything was
 * stored.
 */
package com.fenmevel.smartorder.modules.synchronization;

import app.repository.AchatJeuRepository;
import app.repository.LigneAchatRepository;

import com.fenmevel.smartorder.data.models.AchatJeu;
import com.fenmevel.smartorder.data.models.LigneAchatJeu;
import com.fenmevel.smartorder.utils.AppLogger;
import com.fenmevel.smartorder.utils.CollectionUtils;

import java.util.List;

/**
 * Stores purchases pulled from the server, then always moves on to syncSelfies.
 */
class AchatJeuSyncCallback implements retrofit2.Callback<List<AchatJeu>> {
    final SynchronizeActivity activity;
    final AchatJeuRepository achatJeuRepository;

    AchatJeuSyncCallback(final SynchronizeActivity activity, final AchatJeuRepository achatJeuRepository) {
        this.activity = activity;
        this.achatJeuRepository = achatJeuRepository;
    }

    @Override
    public void onResponse(retrofit2.Call<List<AchatJeu>> call,
                  retrofit2.Response<List<AchatJeu>> response) {
        // Requires a non-null response, non-null body() and a true isSuccessful(); anything else only logs.
        if (response != null && response.body() != null && response.isSuccessful()) {
            AppLogger.logInfo(" SynchronizeActivity:  wsCall synchroniserListAchatJeux: isSuccessful");
            // The line repository is built for each reply from activity.context, rather than
            // passed in like achatJeuRepository.
            final LigneAchatRepository ligneAchatRepository = new LigneAchatRepository(activity.context);
            final List<AchatJeu> achatJeux = response.body();
            if (CollectionUtils.isNotEmpty(achatJeux)) {
                for (final AchatJeu achatJeu : achatJeux) {
                    // A purchase with an empty line list is still saved; only its line loop is
                    // skipped.
                    if (CollectionUtils.isNotEmpty(achatJeu.getLigneAchatJeu())) {
                        for (final LigneAchatJeu ligneAchatJeu : achatJeu.getLigneAchatJeu()) {
                            ligneAchatRepository.insertOrUpdate(ligneAchatJeu);
                        }
                    }
                    achatJeuRepository.save(achatJeu);
                }
            }
        } else {
            AppLogger
                    .logError(" SynchronizeActivity:  wsCall synchroniserListAchatJeux: response null");
        }
        // This runs after both branches, so a rejected reply still hands control to the selfie
        // step.
        activity.syncSelfies();
    }

    @Override
    public void onFailure(retrofit2.Call<List<AchatJeu>> call,
                  Throwable throwable) {
        // The failure is logged at info level, not as an error, and the chain continues exactly as
        // it does after a reply.
        AppLogger.logInfo(" SynchronizeActivity:  wsCall synchroniserListAchatJeux: onFailure",
                throwable.getMessage());
        activity.syncSelfies();
    }
}
