package com.fenmevel.smartorder.modules.synchronization;

import app.repository.AchatJeuRepository;

import com.fenmevel.smartorder.data.models.AchatJeu;
import com.fenmevel.smartorder.utils.AppLogger;

import e.S;

import java.util.List;

/**
 * Success callback marks each sent purchase as synchronised; nothing is changed on failure, so
 * those purchases keep their unsynchronised state.
 */
class SendAchatCallback implements g.d_2<S> {
    final ExportDataActivity activity;
    final List achatJeux;

    SendAchatCallback(final ExportDataActivity activity, final List achatJeux) {
        this.activity = activity;
        this.achatJeux = achatJeux;
    }

    @Override
    public void a(final g.b_2<S> call,
                  final g.u<S> response) {
        // Both a non-null response and d() are required before any purchase is flagged.
        if (response != null && response.d()) {
            AppLogger.logInfo(" ExportDataActivity:  sendAchat isSuccessful");
            for (final AchatJeu achatJeu : (List<AchatJeu>) achatJeux) {
                // A new repository is built for every purchase in the list.
                final AchatJeuRepository achatRepository = new AchatJeuRepository(activity.context);
                achatJeu.setSynchronised(true);
                achatRepository.save(achatJeu);
            }
        }
    }

    @Override
    public void a(final g.b_2<S> call, Throwable throwable) {
        AppLogger.logError("wsCall sendAchat: onFailure", throwable.getCause());
    }
}
