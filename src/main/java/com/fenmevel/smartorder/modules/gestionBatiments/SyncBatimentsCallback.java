/*
 * Receives the Batiment list from the server during a sync. A null response or body is logged and
 * ends the refresh. A successful response hands the rows to SyncBatimentsTask, run through
 * AsyncTask's serial executor. Every path clears the swipe refresh indicator.
 */
package com.fenmevel.smartorder.modules.gestionBatiments;

import android.os.AsyncTask;

import com.fenmevel.smartorder.utils.AppLogger;

import app.repository.BatimentRepository;
import app.network.request.BatimentParam;

import retrofit2.Response;

import java.util.List;

class SyncBatimentsCallback implements retrofit2.Callback<List<BatimentParam>> {
    final MesBatimentsFragment fragment;
    final BatimentRepository batimentRepository;
    SyncBatimentsCallback(MesBatimentsFragment f, BatimentRepository s) { this.fragment = f; this.batimentRepository = s; }

    @Override
    public void onResponse(retrofit2.Call<List<BatimentParam>> call, Response<List<BatimentParam>> response) {
        // The body is checked before isSuccessful(), because Retrofit gives a null body for error
        // responses.
        if (response == null || response.body() == null) {
            AppLogger.logError("MesBatimentsFragmentwsCall synchroniserBatiments: response null");
            this.fragment.swipeContainer.setRefreshing(false);
            return;
        }
        AppLogger.logInfo("MesBatimentsFragmentwsCall synchroniserBatiments: response", response.body());
        // A non-null body without isSuccessful() true writes nothing.
        if (response.isSuccessful()) {
            // The task refreshes the list once it has written the rows.
            AsyncTask.execute(new SyncBatimentsTask(this, response));
        }
        // The indicator stops at once, before the background task has finished writing rows.
        this.fragment.swipeContainer.setRefreshing(false);
    }

    @Override
    public void onFailure(retrofit2.Call<List<BatimentParam>> call, Throwable t) {
        AppLogger.logError("MesBatimentsFragmentonFailure synchroniserBatiments: ", t.getMessage());
        // Only the throwable's message is logged.
        this.fragment.swipeContainer.setRefreshing(false);
    }
}
