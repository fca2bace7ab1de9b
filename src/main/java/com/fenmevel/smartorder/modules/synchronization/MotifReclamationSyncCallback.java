package com.fenmevel.smartorder.modules.synchronization;

import app.remote.model.ComplaintTypeResponse;
import app.repository.MotifsReclamationRepository;

import com.fenmevel.smartorder.data.models.MotifsReclamation;
import com.fenmevel.smartorder.utils.CollectionUtils;

import java.util.List;

/**
 * Stores complaint motifs, then always continues with syncReclamationTypes.
 */
class MotifReclamationSyncCallback implements g.d_2<List<ComplaintTypeResponse>> {
    final SynchronizeActivity activity;
    final MotifsReclamationRepository motifsReclamationRepository;

    MotifReclamationSyncCallback(final SynchronizeActivity activity, final MotifsReclamationRepository motifsReclamationRepository) {
        this.activity = activity;
        this.motifsReclamationRepository = motifsReclamationRepository;
    }

    @Override
    public void a(g.b_2<List<ComplaintTypeResponse>> call,
                  g.u<List<ComplaintTypeResponse>> response) {
        // Motifs are stored only when the response, a() and d() all hold.
        if (response != null && response.a() != null && response.d()) {
            final List<ComplaintTypeResponse> motifs = response.a();
            if (CollectionUtils.isNotEmpty(motifs)) {
                for (final ComplaintTypeResponse motifsReclamationResponse : motifs) {
                    final MotifsReclamation motifsReclamation = new MotifsReclamation(motifsReclamationResponse);
                    // Insert-or-update keeps repeated motifs from the server as a single record.
                    motifsReclamationRepository.insertOrUpdate(motifsReclamation);
                }
            }
        } else {
            response.b();
        }
        activity.syncReclamationTypes();
    }

    @Override
    public void a(g.b_2<List<ComplaintTypeResponse>> call, Throwable throwable) {
        // Failure continues the chain exactly as a reply does.
        activity.syncReclamationTypes();
    }
}
