/*
 * Converts each downloaded complaint type with the TypeReclamation constructor and saves it, one
 * save call per item. After any reply, fullSync picks the next step: syncClientReclamations for a
 * full run, syncEvenements otherwise.
 */
package com.fenmevel.smartorder.modules.synchronization;

import app.remote.model.LabelResponse;
import app.repository.TypeReclamationRepository;

import com.fenmevel.smartorder.data.models.TypeReclamation;
import com.fenmevel.smartorder.utils.CollectionUtils;

import java.util.List;

class TypeReclamationSyncCallback implements retrofit2.Callback<List<LabelResponse>> {
    final SynchronizeActivity activity;
    final TypeReclamationRepository typeReclamationRepository;

    TypeReclamationSyncCallback(final SynchronizeActivity activity, final TypeReclamationRepository typeReclamationRepository) {
        this.activity = activity;
        this.typeReclamationRepository = typeReclamationRepository;
    }

    @Override
    public void onResponse(retrofit2.Call<List<LabelResponse>> call,
                  retrofit2.Response<List<LabelResponse>> response) {
        // A reply where isSuccessful() is false stores nothing but still chooses the next step.
        if (response != null && response.body() != null) {
            if (response.isSuccessful()) {
                final List<LabelResponse> types = response.body();
                // An empty list saves nothing, but the next step is chosen as usual.
                if (CollectionUtils.isNotEmpty(types)) {
                    for (final LabelResponse typeReclamationResponse : types) {
                        final TypeReclamation typeReclamation = new TypeReclamation(typeReclamationResponse);
                        // Items are stored one by one with save, not with insertOrUpdate as in the
                        // motif callback.
                        typeReclamationRepository.save(typeReclamation);
                    }
                }
            }
        } else {
            response.code();
        }
        // For example, with fullSync false a successful reply jumps straight to events and skips
        // the client complaint step.
        if (activity.fullSync) {
            activity.syncClientReclamations();
        } else {
            activity.syncEvenements();
        }
    }

    @Override
    public void onFailure(retrofit2.Call<List<LabelResponse>> call, Throwable throwable) {
        // On failure the next step is syncClientReclamations whatever fullSync is.
        activity.syncClientReclamations();
    }
}
