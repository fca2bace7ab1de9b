/*
 * Stores downloaded professions for ExportDataActivity and then calls sendAllNonSynchronized,
 * whatever the reply held. maxDate is the last sync date that was sent with the request. Above
 * zero, each profession is upserted separately. At zero or below, the whole list goes to insertAll
 * in one call. Transport failures skip storage and go to continueAfterDelay.
 */
package com.fenmevel.smartorder.modules.synchronization;

import app.repository.ProfessionRepository;

import com.fenmevel.smartorder.data.models.Profession;
import com.fenmevel.smartorder.utils.AppLogger;
import com.fenmevel.smartorder.utils.CollectionUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ProfessionCallback2 implements Callback<List<Profession>> {
    final ExportDataActivity activity;
    final Long maxDate;
    final ProfessionRepository professionRepository;

    ProfessionCallback2(ExportDataActivity activity,  Long maxDate, ProfessionRepository professionRepository) {
        this.activity = activity;
        this.maxDate = maxDate;
        this.professionRepository = professionRepository;
    }

    @Override
    public void onResponse(Call<List<Profession>> call, Response<List<Profession>> response) {
        if (response != null && response.body() != null && response.isSuccessful()) {
            AppLogger.logInfo(" ExportDataActivity: " + " wsCall synchroniserProfession: isSuccessful");
            List<Profession> professionList = response.body();
            if (CollectionUtils.isNotEmpty(professionList)) {
                // maxDate is unboxed here, so it must be non-null. For example, maxDate 0 with a
                // list of 40 makes one insertAll call, while maxDate 1 makes 40 insertOrUpdate
                // calls.
                if (maxDate > 0L) {
                    for (Profession profession : professionList) {
                        professionRepository.insertOrUpdate(profession);
                    }
                } else {
                    professionRepository.insertAll(professionList);
                }
            }
        } else {
            AppLogger.logError(" ExportDataActivity: " + " wsCall synchroniserProfession: response null");
        }
        activity.sendAllNonSynchronized();
    }


    @Override
    public void onFailure(Call<List<Profession>> call, Throwable t) {
        AppLogger.logInfo(" ExportDataActivity: " + " wsCall synchroniserProfession: onFailure", t.getMessage());
        activity.continueAfterDelay();
    }
}
