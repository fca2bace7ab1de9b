package com.fenmevel.smartorder.modules.gestionSilos;

import app.repository.SiloRepository;

import com.fenmevel.smartorder.data.models.Silo;
import com.fenmevel.smartorder.utils.AppLogger;

import e.S;

/**
 * Callback for sending a silo: on success deletes the local copy, then finalizes the save.
 */
class SendSiloCallback implements g.d_2<S> {

    private final MiseAJourSiloActivity activity;
    private final Silo silo;

    SendSiloCallback(MiseAJourSiloActivity activity, Silo silo) {
        this.activity = activity;
        this.silo = silo;
    }

    @Override
    public void a(g.b_2<S> call, g.u<S> response) {
        // The local copy is deleted only when response.d() holds. Otherwise it stays stored.
        if (response != null && response.d()) {
            SiloRepository siloRep = new SiloRepository(activity.context);
            siloRep.delete(silo);
        }
        // finishSiloSave runs on every outcome, so completion is always signalled after the send.
        activity.finishSiloSave(silo);
    }

    @Override
    public void a(g.b_2<S> call, Throwable throwable) {
        AppLogger.logError("onFailure_sendCreatedSilo: ", throwable.getMessage());
        // On a network failure the local copy is kept and the save is still finalized.
        activity.finishSiloSave(silo);
    }
}
