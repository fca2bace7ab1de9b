/*
 * Stores each downloaded complaint motif through insertOrUpdate, one call per item. It then always
 * moves on to activity.syncReclamationTypes, whether the reply succeeded, failed or never arrived.
 */
package com.fenmevel.smartorder.modules.synchronization;

import app.remote.model.ComplaintTypeResponse;
import app.repository.MotifsReclamationRepository;

import com.fenmevel.smartorder.data.models.MotifsReclamation;
import com.fenmevel.smartorder.utils.CollectionUtils;

import java.util.List;

class MotifReclamationSyncCallback implements retrofit2.Callback<List<ComplaintTypeResponse>> {
    final SynchronizeActivity activity;
    final MotifsReclamationRepository motifsReclamationRepository;

    MotifReclamationSyncCallback(final SynchronizeActivity activity, final MotifsReclamationRepository motifsReclamationRepository) {
        this.activity = activity;
        this.motifsReclamationRepository = motifsReclamationRepository;
    }

    @Override
    public void onResponse(retrofit2.Call<List<ComplaintTypeResponse>> call,
                  retrofit2.Response<List<ComplaintTypeResponse>> response) {
        // Motifs are stored only when the response, body() and isSuccessful() all hold.
        if (response != null && response.body() != null && response.isSuccessful()) {
            final List<ComplaintTypeResponse> motifs = response.body();
            // An empty list writes nothing; unlike the category and article callbacks, there is no
            // bulk insert path here.
            if (CollectionUtils.isNotEmpty(motifs)) {
                for (final ComplaintTypeResponse motifsReclamationResponse : motifs) {
                    final MotifsReclamation motifsReclamation = new MotifsReclamation(motifsReclamationResponse);
                    // Each motif is converted by the MotifsReclamation constructor and written on
                    // its own before the next one is read.
                    motifsReclamationRepository.insertOrUpdate(motifsReclamation);
                }
            }
        } else {
            response.code();
        }
        activity.syncReclamationTypes();
    }

    @Override
    public void onFailure(retrofit2.Call<List<ComplaintTypeResponse>> call, Throwable throwable) {
        // A network failure is not logged and leads to the same next step as a reply.
        activity.syncReclamationTypes();
    }
}
