/*
 * Receives the server's list of emplacements. A successful response with a body is passed to
 * SyncEmplacementsTask, which runs off the UI thread through AsyncTask.execute and writes the
 * rows. An error status or an empty body is only logged. On success, error or failure, the refresh
 * indicator is stopped, provided the fragment's views are still bound.
 */
package com.fenmevel.smartorder.modules.gestionEmplacement;

import android.os.AsyncTask;

import app.repository.EmplacementRepository;
import app.network.request.EmplacementParam;

import com.fenmevel.smartorder.utils.AppLogger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

class SyncEmplacementsCallback implements Callback<List<EmplacementParam>> {
    final MesEmplacementsFragment fragment;
    /**
     * The repository is shared with SyncEmplacementsTask, which saves or deletes each received row
     * through it.
     */
    final EmplacementRepository emplacementRepository;

    SyncEmplacementsCallback(MesEmplacementsFragment fragment, EmplacementRepository emplacementRepository) {
        this.fragment = fragment;
        this.emplacementRepository = emplacementRepository;
    }


    @Override
    public void onResponse(Call<List<EmplacementParam>> call, Response<List<EmplacementParam>> response) {
        // A null response or a null response.body() is only logged. The spinner is still stopped
        // below.
        if (response != null && response.body() != null) {
            AppLogger.logInfo("MesEmplacementsFragment" + "wsCall synchroniserEmplacement: response", response.body());

            // An error status with a body is logged above, but nothing is written.
            if (response.isSuccessful()) {
                // The task refreshes the list once it has written the rows.
                AsyncTask.execute(new SyncEmplacementsTask(this, response));
            }
        } else {
            AppLogger.logError("MesEmplacementsFragment" + "wsCall synchroniserBatiments: response null");
        }

        // mSwipeContainer is null after the view binding is cleared, so the callback returns
        // instead of touching a destroyed view.
        if (fragment.mSwipeContainer == null) {
            return;
        }
        fragment.mSwipeContainer.setRefreshing(false);

    }

    @Override
    public void onFailure(Call<List<EmplacementParam>> call, Throwable t) {
        // A network failure logs only the throwable's message. The local data is left as it was.
        AppLogger.logError("MesEmplacementsFragment" + "onFailure synchroniserEmplacementParam: ", t.getMessage());
        if (fragment.mSwipeContainer == null) {
            return;
        }
        fragment.mSwipeContainer.setRefreshing(false);

    }
}
