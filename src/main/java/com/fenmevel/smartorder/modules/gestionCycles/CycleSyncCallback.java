/*
 * Receives the server's list of production cycles from a Retrofit call. A successful call with a
 * body is handed to a CycleSyncTask, which writes the rows to the local database off the main
 * thread. A missing response or body, and any transport failure, is only logged.
 */
package com.fenmevel.smartorder.modules.gestionCycles;

import android.os.AsyncTask;

import app.repository.CycleProductionRepository;
import app.repository.PlanificationProductionRepository;
import app.network.request.CycleParam;

import com.fenmevel.smartorder.utils.AppLogger;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CycleSyncCallback implements Callback<List<CycleParam>> {

    /**
     * CycleSyncTask reads the activity and both repositories back through its parent reference.
     */
    final MiseAJourCycleActivity activity;
    final CycleProductionRepository cycleDao;
    final PlanificationProductionRepository planificationDao;

    CycleSyncCallback(MiseAJourCycleActivity activity, CycleProductionRepository cycleDao, PlanificationProductionRepository planificationDao) {
        this.activity = activity;
        this.cycleDao = cycleDao;
        this.planificationDao = planificationDao;
    }

    @Override
    public void onResponse(Call<List<CycleParam>> call, Response<List<CycleParam>> response) {
        // A null response or body is logged as an error. A body is stored only when isSuccessful
        // also holds.
        if (response != null && response.body() != null) {
            AppLogger.logInfo("CreerBatimentActivitywsCall synchroniserCycles: response", response.body());
            if (response.isSuccessful()) {
                Runnable cycleSyncTask = new CycleSyncTask(this, response);
                // AsyncTask.execute runs the task on AsyncTask's shared serial background
                // executor, so the database writes do not run on the UI thread.
                AsyncTask.execute(cycleSyncTask);
            }
        } else {
            AppLogger.logError("CreerBatimentActivitywsCall synchroniserCycles: response null");
        }
    }

    @Override
    public void onFailure(Call<List<CycleParam>> call, Throwable t) {
        AppLogger.logError("CreerBatimentActivityonFailure synchroniserCycles: ", t.getMessage());
    }
}
