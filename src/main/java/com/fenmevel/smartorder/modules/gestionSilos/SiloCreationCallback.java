/*
 * Retrofit callback for posting a silo from MiseAJourSiloActivity. It records a successful post
 * locally, then schedules a follow-up runnable on a Handler bound to the current thread's looper.
 */
package com.fenmevel.smartorder.modules.gestionSilos;

import android.os.Handler;

import com.fenmevel.smartorder.data.models.Silo;
import com.fenmevel.smartorder.utils.AppLogger;

import app.repository.SiloRepository;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the reply to sending an updated silo. Both outcomes close the screen after 1000 ms.
 */
class SiloCreationCallback implements Callback<ResponseBody> {
    final MiseAJourSiloActivity activity;
    final Silo silo;

    SiloCreationCallback(MiseAJourSiloActivity activity, Silo silo) {
        this.activity = activity;
        this.silo = silo;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // Only a successful reply marks the silo synchronized and saves it again. Otherwise it
        // stays unsynchronized.
        if (response != null && response.isSuccessful()) {
            silo.setSynchronized(true);
            new SiloRepository(activity.context).save(silo);
        }
        // SendSiloRunnable is posted on every response, including unsuccessful ones.
        new Handler().postDelayed(new SendSiloRunnable(this), 1000);
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        AppLogger.logError("onFailure_sendUpdatedSilo: ", t.getMessage());
        // A failed call logs the message and posts SendSiloRetryRunnable instead, leaving the silo
        // unchanged.
        new Handler().postDelayed(new SendSiloRetryRunnable(this), 1000);
    }
}
