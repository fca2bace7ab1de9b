package com.fenmevel.smartorder.modules.gestionCycles;

import android.os.Handler;

import com.fenmevel.smartorder.data.models.CycleProduction;
import com.fenmevel.smartorder.data.models.PlanificationProduction;
import com.fenmevel.smartorder.utils.AppLogger;

import app.repository.CycleProductionRepository;

import e.S;

/**
 * Handles the cycle update response. Each path finishes the activity through a delayed runnable.
 */
class UpdateCycleCallback implements g.d_2<S> {
    final MiseAJourCycleActivity activity;
    final CycleProduction cycle;
    final boolean insertOnSuccess;
    UpdateCycleCallback(MiseAJourCycleActivity a, CycleProduction c, boolean insert) { this.activity = a; this.cycle = c; this.insertOnSuccess = insert; }

    @Override
    public void a(g.b_2<S> call, g.u<S> response) {
        if (response == null || !response.d()) {
            new Handler().postDelayed(new UpdateCycleSuccessRunnable(this), 2000);
            return;
        }
        CycleProductionRepository cycleRepository = new CycleProductionRepository(activity.context);
        // With a non-null response and d() true, the cycle is marked synchronized and its sortie
        // and mortalite counters are zeroed before saving.
        cycle.setSynchronized(true);
        cycle.setNbSortie(0L);
        cycle.setNbMortalite(0L);
        cycle.setNbSortieFemelle(0L);
        cycle.setNbSortieMale(0L);
        // currentSousCycle may be null. Its extension is reset only when it is present.
        PlanificationProduction planif = activity.currentSousCycle;
        if (planif != null) planif.setExtensionJour(0);
        cycleRepository.save(cycle);
        if (insertOnSuccess) cycleRepository.delete(cycle);
        activity.fetchCycleFromServer();
        new Handler().postDelayed(new UpdateCycleSuccessRunnable(this), 2000);
    }

    @Override
    public void a(g.b_2<S> call, Throwable t) {
        AppLogger.logError("onFailure_sendUpdated_CYCLE: ", t.getCause());
        new Handler().postDelayed(new UpdateCycleRetryRunnable(this), 1000);
    }
}
