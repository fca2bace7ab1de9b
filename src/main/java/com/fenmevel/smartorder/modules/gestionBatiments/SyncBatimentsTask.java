package com.fenmevel.smartorder.modules.gestionBatiments;

import com.fenmevel.smartorder.data.models.Batiment;
import com.fenmevel.smartorder.utils.AppLogger;

import app.network.request.BatimentParam;

import retrofit2.Response;

import java.util.Iterator;
import java.util.List;

/**
 * Applies a server list of buildings to the local repository, off the UI thread.
 */
class SyncBatimentsTask implements Runnable {
    final SyncBatimentsCallback callback;
    final Response response;
    SyncBatimentsTask(SyncBatimentsCallback cb, Response response) { this.callback = cb; this.response = response; }

    @Override
    public void run() {
        // The body is read as a List of BatimentParam. SyncBatimentsCallback posts this task only
        // after checking the body is non-null.
        List batiments = (List) this.response.body();
        AppLogger.logInfo("MesBatimentsFragmentwsCall synchroniserBatiments: isSuccessful", this.response.body());
        Iterator it = batiments.iterator();
        // Entries deleted on the server are removed locally, the others are saved
        while (it.hasNext()) {
            BatimentParam batimentParam = (BatimentParam) it.next();
            if (!batimentParam.isDeleted()) {
                Batiment batiment = new Batiment(batimentParam);
                this.callback.batimentRepository.save(batiment);
            } else {
                // Deleted entries that are not stored locally are skipped, so a repeated sync does
                // not fail on them.
                Batiment batimentTodlete = this.callback.batimentRepository.findById(batimentParam.getBatimentId());
                if (batimentTodlete != null) {
                    this.callback.batimentRepository.delete(batimentTodlete);
                }
            }
        }
        // The list is refreshed on the UI thread only after every row above is written. When
        // getActivity() returns null, no list refresh is posted.
        if (this.callback.fragment.getActivity() != null) {
            this.callback.fragment.getActivity().runOnUiThread(new RefreshListRunnable(this.callback));
        }
    }
}
