/*
 * Receives the age-bracket list of a sync request and writes it to TrancheAgeRepository before
 * SynchronizeActivity moves to its next step. The lastSyncDate captured at construction selects
 * per-row save or a single createAll, and rows are written only for a successful, non-empty body.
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

/**
 * Second step of the chain. Every outcome passes on to syncProfessions, with isAuthenticated
 * forwarded unchanged.
 */
class TrancheAgeCallback implements Callback<List<TrancheAge>> {

    final SynchronizeActivity activity;
    /**
     * Same value the request was built with; e.g. 0 with three rows gives one createAll call,
     * while any positive date gives three save calls.
     */
    final Long lastSyncDate;
    final TrancheAgeRepository trancheAgeDao;
    /**
     * Unused here except to be passed on; ProfessionCallback later reads it to choose its next
     * step.
     */
    final boolean isAuthenticated;

    TrancheAgeCallback(final SynchronizeActivity activity, final Long lastSyncDate,
            final TrancheAgeRepository trancheAgeDao, final boolean isAuthenticated) {
        this.activity = activity;
        this.lastSyncDate = lastSyncDate;
        this.trancheAgeDao = trancheAgeDao;
        this.isAuthenticated = isAuthenticated;
    }

    @Override
    public void onResponse(final Call<List<TrancheAge>> call, final Response<List<TrancheAge>> response) {
        // Response, body and isSuccessful() must all pass; an unsuccessful HTTP status only logs
        // an error and writes nothing.
        if (response != null && response.body() != null && response.isSuccessful()) {
            AppLogger.logInfo(" SynchronizeActivity:  wsCall synchroniserTrancheAge: isSuccessful");
            final List<TrancheAge> list = response.body();
            if (CollectionUtils.isNotEmpty(list)) {
                // A positive lastSyncDate saves rows one by one. Zero or less takes the bulk
                // createAll path. lastSyncDate is unboxed here, so it must not be null.
                if (lastSyncDate > 0) {
                    for (final TrancheAge trancheAge : list) {
                        trancheAgeDao.save(trancheAge);
                    }
                } else {
                    trancheAgeDao.createAll(list);
                }
            }
        } else {
            AppLogger.logError(" SynchronizeActivity:  wsCall synchroniserTrancheAge: response null");
        }
        activity.syncProfessions(isAuthenticated);
    }

    @Override
    public void onFailure(final Call<List<TrancheAge>> call, final Throwable t) {
        // Logs at info level with the throwable's message only; the chain then continues exactly
        // as after a rejected response.
        AppLogger.logInfo(" SynchronizeActivity:  wsCall synchroniserTrancheAge: onFailure", t.getMessage());
        activity.syncProfessions(isAuthenticated);
    }
}
