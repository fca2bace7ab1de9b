package com.fenmevel.smartorder.modules.synchronization;

import app.repository.AchatJeuRepository;
import app.repository.LigneAchatRepository;

import com.fenmevel.smartorder.data.models.AchatJeu;
import com.fenmevel.smartorder.data.models.LigneAchatJeu;
import com.fenmevel.smartorder.utils.AppLogger;
import com.fenmevel.smartorder.utils.CollectionUtils;

import java.util.List;

/**
 * Stores purchases pulled from the server, then always moves on to syncPurchasesIfNew.
 */
class AchatJeuSyncCallback implements g.d_2<List<AchatJeu>> {
    final SynchronizeActivity activity;
    final AchatJeuRepository achatJeuRepository;

    AchatJeuSyncCallback(final SynchronizeActivity activity, final AchatJeuRepository achatJeuRepository) {
        this.activity = activity;
        this.achatJeuRepository = achatJeuRepository;
    }

    @Override
    public void a(g.b_2<List<AchatJeu>> call,
                  g.u<List<AchatJeu>> response) {
        // Requires a non-null response, non-null a() and a true d(); anything else only logs.
        if (response != null && response.a() != null && response.d()) {
            AppLogger.logInfo(" SynchronizeActivity:  wsCall synchroniserListAchatJeux: isSuccessful");
            final LigneAchatRepository ligneAchatRepository = new LigneAchatRepository(activity.context);
            final List<AchatJeu> achatJeux = response.a();
            if (CollectionUtils.isNotEmpty(achatJeux)) {
                for (final AchatJeu achatJeu : achatJeux) {
                    // Lines are stored before their parent purchase is saved.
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
        // Runs after success, empty list or missing reply alike.
        activity.syncPurchasesIfNew();
    }

    @Override
    public void a(g.b_2<List<AchatJeu>> call,
                  Throwable throwable) {
        AppLogger.logInfo(" SynchronizeActivity:  wsCall synchroniserListAchatJeux: onFailure",
                throwable.getMessage());
        // A failure continues the chain just like a reply does.
        activity.syncPurchasesIfNew();
    }
}
