package com.fenmevel.smartorder.modules.synchronization;

import app.remote.model.LabelResponse;
import app.repository.TypeReclamationRepository;

import com.fenmevel.smartorder.data.models.TypeReclamation;
import com.fenmevel.smartorder.utils.CollectionUtils;

import java.util.List;

/**
 * Stores complaint types; the next step depends on fullSync after a reply.
 */
class TypeReclamationSyncCallback implements g.d_2<List<LabelResponse>> {
    final SynchronizeActivity activity;
    final TypeReclamationRepository typeReclamationRepository;

    TypeReclamationSyncCallback(final SynchronizeActivity activity, final TypeReclamationRepository typeReclamationRepository) {
        this.activity = activity;
        this.typeReclamationRepository = typeReclamationRepository;
    }

    @Override
    public void a(g.b_2<List<LabelResponse>> call,
                  g.u<List<LabelResponse>> response) {
        // A reply where d() is false stores nothing but still chooses the next step.
        if (response != null && response.a() != null) {
            if (response.d()) {
                final List<LabelResponse> types = response.a();
                if (CollectionUtils.isNotEmpty(types)) {
                    for (final LabelResponse typeReclamationResponse : types) {
                        final TypeReclamation typeReclamation = new TypeReclamation(typeReclamationResponse);
                        // Each type is saved individually as it is converted.
                        typeReclamationRepository.save(typeReclamation);
                    }
                }
            }
        } else {
            response.b();
        }
        // fullSync goes to client complaints, otherwise straight to consumer complaints.
        if (activity.fullSync) {
            activity.syncClientReclamation();
        } else {
            activity.syncReclamationConsumer();
        }
    }

    @Override
    public void a(g.b_2<List<LabelResponse>> call, Throwable throwable) {
        // On failure the next step is syncClientReclamation whatever fullSync is.
        activity.syncClientReclamation();
    }
}
