package com.fenmevel.smartorder.modules.gestionEmplacement;

import android.os.AsyncTask;

import app.repository.EmplacementRepository;
import app.network.request.EmplacementParam;

import com.fenmevel.smartorder.utils.AppLogger;

import g.b_2;
import g.d_2;
import g.u;

import java.util.List;

class SyncEmplacementsCallback implements d_2<List<EmplacementParam>> {
    final MesEmplacementsFragment fragment;
    final EmplacementRepository service;

    SyncEmplacementsCallback(MesEmplacementsFragment fragment, EmplacementRepository emplacementRepository) {
        this.fragment = fragment;
        this.service = emplacementRepository;
    }


    @Override
    public void a(b_2<List<EmplacementParam>> call, u<List<EmplacementParam>> response) {
        // A null response or a null response.a() is only logged. The spinner is still stopped
        // below.
        if (response != null && response.a() != null) {
            AppLogger.logInfo("MesEmplacementsFragment" + "wsCall synchroniserEmplacement: response", response.a());

            if (response.d()) {
                AsyncTask.execute(new SyncEmplacementsTask(this, response));

                // getActivity() returns null once the fragment is detached, and the UI refresh is
                // skipped in that case.
                if (fragment.getActivity() != null) {
                    fragment.getActivity().runOnUiThread(new UiRefreshRunnable(this));
                }
            }
        } else {
            AppLogger.logError("MesEmplacementsFragment" + "wsCall synchroniserBatiments: response null");
        }

        // Stops the spinner on every path through this callback, whatever the response.
        fragment.mSwipeContainer.setRefreshing(false);

    }

    @Override
    public void a(b_2<List<EmplacementParam>> call, Throwable t) {
        AppLogger.logError("MesEmplacementsFragment" + "onFailure synchroniserEmplacementParam: ", t.getMessage());
        fragment.mSwipeContainer.setRefreshing(false);

    }
}
