/*
 * Handles the server reply to a cycle update from MiseAJourCycleActivity. On a successful response
 * it saves the synchronized cycle with zeroed counters. It also deletes the cycle when
 * deleteOnSuccess is set, and asks the activity to fetch the cycle again. After any response,
 * UpdateCycleSuccessRunnable runs two seconds later; after a call failure,
 * UpdateCycleRetryRunnable runs one second later.
 */
package com.fenmevel.smartorder.modules.gestionCycles;

import android.os.Handler;

import com.fenmevel.smartorder.data.models.CycleProduction;
import com.fenmevel.smartorder.data.models.PlanificationProduction;
import com.fenmevel.smartorder.utils.AppLogger;

import app.repository.CycleProductionRepository;

import okhttp3.ResponseBody;

class UpdateCycleCallback implements retrofit2.Callback<ResponseBody> {
    final MiseAJourCycleActivity activity;
    final CycleProduction cycle;
    final boolean deleteOnSuccess;
    UpdateCycleCallback(MiseAJourCycleActivity a, CycleProduction c, boolean deleteOnSuccess) { this.activity = a; this.cycle = c; this.deleteOnSuccess = deleteOnSuccess; }

    @Override
    public void onResponse(retrofit2.Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
        // A null or unsuccessful response skips every local write and goes straight to the delayed
        // toast and finish.
        if (response == null || !response.isSuccessful()) {
            new Handler().postDelayed(new UpdateCycleSuccessRunnable(this), 2000);
            return;
        }
        CycleProductionRepository cycleRepository = new CycleProductionRepository(activity.context);
        // With a non-null response and isSuccessful() true, the cycle is marked synchronized and its sortie
        // and mortalite counters are zeroed before saving.
        cycle.setSynchronized(true);
        cycle.setNbSortie(0L);
        cycle.setNbMortalite(0L);
        cycle.setNbSortieFemelle(0L);
        cycle.setNbSortieMale(0L);
        PlanificationProduction planif = activity.currentSousCycle;
        // currentSousCycle may be null; only this in-memory object's extension is reset, and save
        // below receives only cycle.
        if (planif != null) planif.setExtensionJour(0);
        cycleRepository.save(cycle);
        // When deleteOnSuccess is true, the row written just above is removed again.
        if (deleteOnSuccess) cycleRepository.delete(cycle);
        // The fetch starts before the two-second delay, while the activity is still open.
        activity.fetchCycleFromServer();
        new Handler().postDelayed(new UpdateCycleSuccessRunnable(this), 2000);
    }

    @Override
    public void onFailure(retrofit2.Call<ResponseBody> call, Throwable t) {
        // Only t.getCause() is logged; it is null when the throwable has no cause.
        AppLogger.logError("onFailure_sendUpdated_CYCLE: ", t.getCause());
        new Handler().postDelayed(new UpdateCycleRetryRunnable(this), 1000);
    }
}
