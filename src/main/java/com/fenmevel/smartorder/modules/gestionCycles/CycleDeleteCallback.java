/*
 * Handles the server reply to a cycle deletion. Only a successful reply removes the cycle from
 * local storage and, while the fragment is still attached, shows a confirmation. A network failure
 * is logged, and one second later a runnable runs that has no effect.
 */
package com.fenmevel.smartorder.modules.gestionCycles;

import android.os.Handler;
import android.widget.Toast;

import app.repository.CycleProductionRepository;

import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.data.models.CycleProduction;
import com.fenmevel.smartorder.utils.AppLogger;

import okhttp3.ResponseBody;

class CycleDeleteCallback implements retrofit2.Callback<ResponseBody> {

    final CycleProduction cycle;
    final CycleProductionRepository cycleDao;
    final MesCyclesEnCoursParCategorieFragment fragment;

    @Override
    public void onFailure(retrofit2.Call<ResponseBody> call, Throwable throwable) {
        AppLogger.logError("wsCall exportStock: onFailure", throwable.getCause());
        (new Handler()).postDelayed(new RetryNoopRunnable(this), 1000L);
    }

    @Override
    public void onResponse(retrofit2.Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
        // If response.isSuccessful() is false, the cycle stays in local storage without a message.
        if (response != null && response.isSuccessful()) {
            cycleDao.delete(cycle);
            // The reply can arrive after the fragment has left its activity, and getResources
            // throws on a detached fragment.
            if (fragment.isAdded()) {
                Toast.makeText(fragment.getContext(), fragment.getResources().getString(R.string.msg_cycle_supprime_succes), Toast.LENGTH_LONG).show();
            }
        }
    }

    CycleDeleteCallback(final MesCyclesEnCoursParCategorieFragment fragment, final CycleProductionRepository cycleDao, final CycleProduction cycle) {
        this.fragment = fragment;
        this.cycleDao = cycleDao;
        this.cycle = cycle;
    }
}
