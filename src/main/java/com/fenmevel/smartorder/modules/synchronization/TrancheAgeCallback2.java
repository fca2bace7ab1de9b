/*
 * Stores downloaded age brackets for ExportDataActivity, then calls synchroniserProfessions so the
 * export chain goes on whatever the reply held. With maxDate above zero, each bracket goes through
 * save. With zero or below, the list goes to createAll at once. Transport failures go to
 * continueAfterDelay instead.
 */
package com.fenmevel.smartorder.modules.synchronization;

import app.repository.TrancheAgeRepository;

import com.fenmevel.smartorder.data.models.TrancheAge;
import com.fenmevel.smartorder.utils.AppLogger;
import com.fenmevel.smartorder.utils.CollectionUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class TrancheAgeCallback2 implements Callback<List<TrancheAge>> {
    final ExportDataActivity activity;
    final Long maxDate;
    final TrancheAgeRepository trancheAgeRepository;

    TrancheAgeCallback2(ExportDataActivity activity, Long maxDate, TrancheAgeRepository trancheAgeRepository) {
        this.activity = activity;
        this.maxDate = maxDate;
        this.trancheAgeRepository = trancheAgeRepository;
    }

    @Override
    public void onResponse(Call<List<TrancheAge>> call, Response<List<TrancheAge>> response) {
        // body() is null for non-2xx replies, so those replies fall into the logged else branch.
        if (response != null && response.body() != null && response.isSuccessful()) {
            AppLogger.logInfo(" ExportDataActivity: " + " wsCall synchroniserTrancheAge: isSuccessful");
            List<TrancheAge> trancheAgeList = response.body();
            if (CollectionUtils.isNotEmpty(trancheAgeList)) {
                // maxDate is unboxed here, so it must be non-null. For example, maxDate 0 with 12
                // brackets makes one createAll call, while maxDate 5 makes 12 save calls.
                if (maxDate > 0L) {
                    for (TrancheAge trancheAge : trancheAgeList) {
                        trancheAgeRepository.save(trancheAge);
                    }
                } else {
                    trancheAgeRepository.createAll(trancheAgeList);
                }
            }
        } else {
            AppLogger.logError(" ExportDataActivity: " + " wsCall synchroniserTrancheAge: response null");
        }
        // Reached after both branches, so a null or failed reply still moves on to professions.
        activity.synchroniserProfessions();

    }


    @Override
    public void onFailure(Call<List<TrancheAge>> call, Throwable t) {
        AppLogger.logInfo(" ExportDataActivity: " + " wsCall synchroniserTrancheAge: onFailure", t.getMessage());
        activity.continueAfterDelay();
    }
}
