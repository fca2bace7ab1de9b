package com.fenmevel.smartorder.modules.gestionCycles;

import android.os.Handler;
import android.widget.Toast;

import app.repository.CycleProductionRepository;

import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.data.models.CycleProduction;
import com.fenmevel.smartorder.utils.AppLogger;

import e.S;

/**
 * Handles the server reply to deleting a cycle. The local copy is removed only after a successful
 * reply.
 */
class CycleDeleteCallback implements g.d_2<S> {

    final CycleProduction cycle;
    final CycleProductionRepository cycleDao;
    final MesCyclesEnCoursParCategorieFragment fragment;

    @Override
    public void a(g.b_2<S> call, Throwable throwable) {
        // On failure the local cycle is kept and no message is shown.
        AppLogger.logError("wsCall exportStock: onFailure", throwable.getCause());
        (new Handler()).postDelayed(new RetryNoopRunnable(this), 1000L);
    }

    @Override
    public void a(g.b_2<S> call, g.u<S> response) {
        // If response.d() is false, the cycle stays in local storage without a message.
        if (response != null && response.d()) {
            Toast.makeText(fragment.k(), fragment.u().getString(R.string.msg_cycle_supprime_succes), 1).show();
            cycleDao.delete(cycle);
        }
    }

    CycleDeleteCallback(final MesCyclesEnCoursParCategorieFragment fragment, final CycleProductionRepository cycleDao, final CycleProduction cycle) {
        this.fragment = fragment;
        this.cycleDao = cycleDao;
        this.cycle = cycle;
    }
}
