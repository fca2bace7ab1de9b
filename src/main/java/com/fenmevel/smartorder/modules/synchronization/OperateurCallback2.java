/*
 * Handles the operator download for ExportDataActivity and then moves that activity's chain on to
 * the age-bracket step. Each returned operator is upserted one at a time. A null, unsuccessful or
 * body-less response is only logged, and the chain still continues. A transport failure instead
 * hands control to continueAfterDelay.
 */
package com.fenmevel.smartorder.modules.synchronization;

import app.repository.OperateurRepository;

import com.fenmevel.smartorder.data.models.Operateur;
import com.fenmevel.smartorder.utils.AppLogger;
import com.fenmevel.smartorder.utils.CollectionUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class OperateurCallback2 implements Callback<List<Operateur>> {
    final ExportDataActivity activity;
    final OperateurRepository operateurRepository;

    OperateurCallback2(ExportDataActivity activity, OperateurRepository operateurRepository) {
        this.activity = activity;
        this.operateurRepository = operateurRepository;
    }

    @Override
    public void onResponse(Call<List<Operateur>> call, Response<List<Operateur>> response) {
        // Retrofit leaves body() null for non-2xx replies, so checking the body also sends those
        // replies to the error log.
        if (response != null && response.body() != null && response.isSuccessful()) {
            AppLogger.logInfo(" ExportDataActivity: " + " wsCall synchroniserOperateur: isSuccessful");
            List<Operateur> operateursList = response.body();
            if (CollectionUtils.isNotEmpty(operateursList)) {
                for (Operateur operateur : operateursList) {
                    operateurRepository.insertOrUpdate(operateur);
                }
            }
        } else {
            AppLogger.logError(" ExportDataActivity: " + " wsCall synchroniserOperateur: response null");
        }
        // Runs after both branches, so a bad reply never stops the chain at this step.
        activity.synchroniserTrancheAges();
    }


    @Override
    public void onFailure(Call<List<Operateur>> call, Throwable t) {
        AppLogger.logInfo(" ExportDataActivity: " + " wsCall synchroniserOperateur: onFailure", t.getMessage());
        activity.continueAfterDelay();
    }
}
