package com.fenmevel.smartorder.modules.synchronization;

import app.repository.ProfessionRepository;

import com.fenmevel.smartorder.data.models.Profession;
import com.fenmevel.smartorder.utils.AppLogger;
import com.fenmevel.smartorder.utils.CollectionUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Last link of the chain. lastStep decides what follows, whatever the outcome.
 */
class ProfessionCallback implements Callback<List<Profession>> {

    final SynchronizeActivity activity;
    final Long filterId;
    final ProfessionRepository professionDao;
    final boolean lastStep;

    ProfessionCallback(final SynchronizeActivity activity, final Long filterId, final ProfessionRepository professionDao, final boolean lastStep) {
        this.activity = activity;
        this.filterId = filterId;
        this.professionDao = professionDao;
        this.lastStep = lastStep;
    }

    @Override
    public void onResponse(final Call<List<Profession>> call, final Response<List<Profession>> response) {
        if (response != null && response.body() != null && response.isSuccessful()) {
            AppLogger.logInfo(" SynchronizeActivity:  wsCall synchroniserProfession: isSuccessful");
            final List<Profession> list = response.body();
            if (CollectionUtils.isNotEmpty(list)) {
                // A positive filterId upserts row by row. Zero or less inserts the whole list at
                // once. filterId is unboxed, so it must not be null.
                if (filterId > 0) {
                    for (final Profession profession : list) {
                        professionDao.insertOrUpdate(profession);
                    }
                } else {
                    professionDao.insertAll(list);
                }
            }
        } else {
            AppLogger.logError(" SynchronizeActivity:  wsCall synchroniserProfession: response null");
        }
        // With lastStep the activity moves on to the points to convert; otherwise to the categories.
        // Success and failure take this same branch.
        if (lastStep) {
            activity.syncPointsAConvertirList();
        } else {
            activity.retryCategories();
        }
    }

    @Override
    public void onFailure(final Call<List<Profession>> call, final Throwable t) {
        AppLogger.logInfo(" SynchronizeActivity:  wsCall synchroniserProfession: onFailure", t.getMessage());
        if (lastStep) {
            activity.syncPointsAConvertirList();
        } else {
            activity.retryCategories();
        }
    }
}
