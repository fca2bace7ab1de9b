/*
 * Writes each downloaded SelfieUserPointVente straight to the repository with insertOrUpdate;
 * there is no conversion step, since the reply already carries model objects. Storage needs a
 * non-null response, a non-null body and isSuccessful() together, and every other reply is logged
 * as an error.
 */
package com.fenmevel.smartorder.modules.synchronization;

import app.repository.SelfieUserPointVenteRepository;

import com.fenmevel.smartorder.data.models.SelfieUserPointVente;
import com.fenmevel.smartorder.utils.AppLogger;
import com.fenmevel.smartorder.utils.CollectionUtils;

import java.util.List;

/**
 * Stores selfies pulled from the server; the next step is restartCategories whatever the
 * outcome.
 */
class SelfieSyncCallback implements retrofit2.Callback<List<SelfieUserPointVente>> {
    final SynchronizeActivity activity;
    final SelfieUserPointVenteRepository selfieRepository;

    SelfieSyncCallback(final SynchronizeActivity activity, final SelfieUserPointVenteRepository selfieRepository) {
        this.activity = activity;
        this.selfieRepository = selfieRepository;
    }

    @Override
    public void onResponse(retrofit2.Call<List<SelfieUserPointVente>> call,
                  retrofit2.Response<List<SelfieUserPointVente>> response) {
        if (response != null && response.body() != null && response.isSuccessful()) {
            AppLogger.logInfo(" SynchronizeActivity:  wsCall synchroniserListAchatJeux: isSuccessful");
            final List<SelfieUserPointVente> selfies = response.body();
            // An empty list is accepted without logging or writing anything.
            if (CollectionUtils.isNotEmpty(selfies)) {
                for (final SelfieUserPointVente selfieUserPointVente : selfies) {
                    // Objects from the reply are passed to the repository as they are, one call
                    // per selfie.
                    selfieRepository.insertOrUpdate(selfieUserPointVente);
                }
            }
        } else {
            AppLogger
                    .logError(" SynchronizeActivity:  wsCall synchroniserListAchatJeux: response null");
        }
        // Both branches reach this call, so restartCategories runs after a rejected reply as well.
        activity.restartCategories();
    }

    @Override
    public void onFailure(retrofit2.Call<List<SelfieUserPointVente>> call,
                  Throwable throwable) {
        // The failure is logged at info level with the throwable's message before the chain
        // continues.
        AppLogger.logInfo(" SynchronizeActivity:  wsCall synchroniserListAchatJeux: onFailure",
                throwable.getMessage());

        activity.restartCategories();
    }
}
