package com.fenmevel.smartorder.modules.gestionBatiments;

import android.os.AsyncTask;

import com.fenmevel.smartorder.utils.AppLogger;

import app.repository.BatimentRepository;
import app.network.request.BatimentParam;

import g.u;

import java.util.List;

/**
 * Handles the downloaded building list. Every path ends with setRefreshing(false) so the swipe
 * indicator stops.
 */
class SyncBatimentsCallback implements g.d_2<List<BatimentParam>> {
    final MesBatimentsFragment fragment;
    final BatimentRepository syncTask;
    SyncBatimentsCallback(MesBatimentsFragment f, BatimentRepository s) { this.fragment = f; this.syncTask = s; }

    @Override
    public void a(g.b_2<List<BatimentParam>> call, u<List<BatimentParam>> response) {
        // A null response or body is logged and stops here, so SyncBatimentsTask never sees a null
        // list.
        if (response == null || response.a() == null) {
            AppLogger.logError("MesBatimentsFragmentwsCall synchroniserBatiments: response null");
            this.fragment.swipeContainer.setRefreshing(false);
            return;
        }
        AppLogger.logInfo("MesBatimentsFragmentwsCall synchroniserBatiments: response", response.a());
        if (response.d()) {
            AsyncTask.execute(new SyncBatimentsTask(this, response));
            // When d() returns null, no list refresh is posted.
            if (this.fragment.d() != null) {
                this.fragment.d().runOnUiThread(new RefreshListRunnable(this));
            }
        }
        this.fragment.swipeContainer.setRefreshing(false);
    }

    @Override
    public void a(g.b_2<List<BatimentParam>> call, Throwable t) {
        AppLogger.logError("MesBatimentsFragmentonFailure synchroniserBatiments: ", t.getMessage());
        this.fragment.swipeContainer.setRefreshing(false);
    }
}
