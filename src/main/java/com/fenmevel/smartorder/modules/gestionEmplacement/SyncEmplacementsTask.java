package com.fenmevel.smartorder.modules.gestionEmplacement;

import com.fenmevel.smartorder.data.models.Emplacement;
import com.fenmevel.smartorder.utils.AppLogger;

import app.network.request.EmplacementParam;

import retrofit2.Response;

import java.util.List;

/**
 * Runs off the main thread. For each server entry, saves it to the repository, or deletes it when
 * it is flagged deleted.
 */
class SyncEmplacementsTask implements Runnable {

    private final SyncEmplacementsCallback parent;
    private final Response response;

    SyncEmplacementsTask(SyncEmplacementsCallback parent, Response response) {
        this.parent = parent;
        this.response = response;
    }

    @Override
    public void run() {
        // The caller schedules this task only after checking that response.body() is non-null.
        List<EmplacementParam> emplacementParams = (List<EmplacementParam>) response.body();
        AppLogger.logInfo("MesEmplacementsFragment" + "wsCall synchroniserEmplacementParam: isSuccessful", response.body());
        for (EmplacementParam emplacementParam : emplacementParams) {
            Emplacement emplacement = new Emplacement(emplacementParam);
            if (!emplacementParam.isDeleted()) {
                parent.emplacementRepository.save(emplacement);
            } else {
                parent.emplacementRepository.delete(emplacement);
            }
        }
        // The list is refreshed on the UI thread only after every row above is written.
        // getActivity() returns null once the fragment is detached, and the UI refresh is skipped
        // in that case.
        if (parent.fragment.getActivity() != null) {
            parent.fragment.getActivity().runOnUiThread(new UiRefreshRunnable(parent));
        }
    }
}
