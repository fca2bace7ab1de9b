package com.fenmevel.smartorder.modules.gestionEmplacement;

import com.fenmevel.smartorder.data.models.Emplacement;
import com.fenmevel.smartorder.utils.AppLogger;

import app.network.request.EmplacementParam;

import g.u;

import java.util.List;

/**
 * Runs off the main thread. For each server entry, saves it to the repository, or deletes it when
 * it is flagged deleted.
 */
class SyncEmplacementsTask implements Runnable {

    private final SyncEmplacementsCallback parent;
    private final u response;

    SyncEmplacementsTask(SyncEmplacementsCallback parent, u response) {
        this.parent = parent;
        this.response = response;
    }

    @Override
    public void run() {
        // The caller schedules this task only after checking that response.a() is non-null.
        List<EmplacementParam> batTypesParam = (List<EmplacementParam>) response.a();
        AppLogger.logInfo("MesEmplacementsFragment" + "wsCall synchroniserEmplacementParam: isSuccessful", response.a());
        for (EmplacementParam emplacementParam : batTypesParam) {
            Emplacement emplacement = new Emplacement(emplacementParam);
            if (!emplacementParam.isDeleted()) {
                parent.service.save(emplacement);
            } else {
                parent.service.delete(emplacement);
            }
        }
    }
}
