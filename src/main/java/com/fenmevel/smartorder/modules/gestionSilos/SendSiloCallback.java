package com.fenmevel.smartorder.modules.gestionSilos;

import app.repository.SiloRepository;

import com.fenmevel.smartorder.data.models.Silo;
import com.fenmevel.smartorder.utils.AppLogger;

import okhttp3.ResponseBody;

/**
 * Callback for sending a silo: on success deletes the local copy, then finalizes the save.
 */
class SendSiloCallback implements retrofit2.Callback<ResponseBody> {

    private final MiseAJourSiloActivity activity;
    private final Silo silo;

    SendSiloCallback(MiseAJourSiloActivity activity, Silo silo) {
        this.activity = activity;
        this.silo = silo;
    }

    @Override
    public void onResponse(retrofit2.Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
        // The local copy is deleted only when response.isSuccessful() holds. Otherwise it stays stored.
        if (response != null && response.isSuccessful()) {
            SiloRepository siloRep = new SiloRepository(activity.context);
            siloRep.delete(silo);
        }
        // returnUpdatedSilo runs on every outcome, so completion is always signalled after the send.
        activity.returnUpdatedSilo(silo);
    }

    @Override
    public void onFailure(retrofit2.Call<ResponseBody> call, Throwable throwable) {
        AppLogger.logError("onFailure_sendCreatedSilo: ", throwable.getMessage());
        // On a network failure the local copy is kept and the save is still finalized.
        activity.returnUpdatedSilo(silo);
    }
}
