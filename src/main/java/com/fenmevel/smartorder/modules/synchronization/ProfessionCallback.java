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
 * Last link of the chain. isAuthenticated decides what follows, whatever the outcome.
 */
class ProfessionCallback implements Callback<List<Profession>> {

    final SynchronizeActivity activity;
    final Long lastSyncDate;
    final ProfessionRepository professionDao;
    final boolean isAuthenticated;

    ProfessionCallback(final SynchronizeActivity activity, final Long lastSyncDate, final ProfessionRepository professionDao, final boolean isAuthenticated) {
        this.activity = activity;
        this.lastSyncDate = lastSyncDate;
        this.professionDao = professionDao;
        this.isAuthenticated = isAuthenticated;
    }

    @Override
    public void onResponse(final Call<List<Profession>> call, final Response<List<Profession>> response) {
        if (response != null && response.body() != null && response.isSuccessful()) {
            AppLogger.logInfo(" SynchronizeActivity:  wsCall synchroniserProfession: isSuccessful");
            final List<Profession> list = response.body();
            if (CollectionUtils.isNotEmpty(list)) {
                // A positive lastSyncDate upserts row by row. Zero or less inserts the whole list
                // at once. lastSyncDate is unboxed, so it must not be null.
                if (lastSyncDate > 0) {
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
        // With isAuthenticated the activity moves on to the points to convert; otherwise to the
        // categories.
        // Success and failure take this same branch.
        if (isAuthenticated) {
            activity.syncPointsAConvertirList();
        } else {
            activity.retryCategories();
        }
    }

    @Override
    public void onFailure(final Call<List<Profession>> call, final Throwable t) {
        AppLogger.logInfo(" SynchronizeActivity:  wsCall synchroniserProfession: onFailure", t.getMessage());
        if (isAuthenticated) {
            activity.syncPointsAConvertirList();
        } else {
            activity.retryCategories();
        }
    }
}
