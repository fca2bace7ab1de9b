/*
 * Handles the server reply after a new cycle is sent. On any reply it marks the cycle synchronized
 * and saves it again when the call succeeded, runs the activity's cycle synchronization, and
 * closes the screen two seconds later with a success message. On a network failure it logs and
 * closes the screen one second later.
 */
package com.fenmevel.smartorder.modules.gestionCycles;

import android.os.Handler;

import app.repository.CycleProductionRepository;

import com.fenmevel.smartorder.data.models.CycleProduction;
import com.fenmevel.smartorder.utils.AppLogger;

import okhttp3.ResponseBody;

class CreateSiloCallback implements retrofit2.Callback<ResponseBody> {

    final CycleProduction production;
    final CreerCycleActivity activity;

    @Override
    public void onFailure(retrofit2.Call<ResponseBody> call, Throwable throwable) {
        // The failure path shows no message and does not set the cycle synchronized; the posted
        // runnable only closes the screen with it.
        AppLogger.logError("onFailure_sendCreatedSilo: ", throwable.getCause());
        (new Handler()).postDelayed(new CycleCreatedRetryRunnable(this), 1000L);
    }

    @Override
    public void onResponse(retrofit2.Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
        // Only when response.isSuccessful() holds is the cycle marked synchronized and saved again.
        if (response != null && response.isSuccessful()) {
            CycleProductionRepository cycleproductionRepository = new CycleProductionRepository(activity.context);
            production.setSynchronized(true);
            cycleproductionRepository.save(production);
        }
        // synchroniserCycles runs whatever the reply status, before the delayed close.
        activity.synchroniserCycles();
        (new Handler()).postDelayed(new CycleCreatedSuccessRunnable(this), 2000L);
    }

    CreateSiloCallback(final CreerCycleActivity activity, final CycleProduction production) {
        this.activity = activity;
        this.production = production;
    }
}
