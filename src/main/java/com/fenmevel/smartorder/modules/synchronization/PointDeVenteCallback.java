/*
 * Receives the sales-point list of a sync request and writes it through PointDeVenteRepository
 * before moving the activity on. The lastSyncDate given at construction picks between per-row
 * upsert and one bulk createAll. Every onResponse outcome goes on to syncRanking, while onFailure
 * ends the run with finishSynchronization.
 */
package com.fenmevel.smartorder.modules.synchronization;

import app.repository.PointDeVenteRepository;

import com.fenmevel.smartorder.data.models.PointDeVente;
import com.fenmevel.smartorder.utils.AppLogger;
import com.fenmevel.smartorder.utils.CollectionUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PointDeVenteCallback implements Callback<List<PointDeVente>> {

    final SynchronizeActivity activity;
    /**
     * Unboxed by the comparison below, so it must not be null; e.g. 0 with a non-empty list means
     * a single createAll call.
     */
    final Long lastSyncDate;
    final PointDeVenteRepository pointDeVenteDao;

    PointDeVenteCallback(final SynchronizeActivity activity, final Long lastSyncDate,
            final PointDeVenteRepository pointDeVenteDao) {
        this.activity = activity;
        this.lastSyncDate = lastSyncDate;
        this.pointDeVenteDao = pointDeVenteDao;
    }

    @Override
    public void onResponse(final Call<List<PointDeVente>> call, final Response<List<PointDeVente>> response) {
        // Response, body and isSuccessful() must all pass; an unsuccessful HTTP status only logs
        // an error.
        if (response != null && response.body() != null && response.isSuccessful()) {
            AppLogger.logInfo(" SynchronizeActivity:  wsCall synchroniserListClient: isSuccessful");
            final List<PointDeVente> list = response.body();
            if (CollectionUtils.isNotEmpty(list)) {
                // A positive lastSyncDate upserts each row, and zero or less uses createAll. An
                // empty or rejected list writes nothing but still leads to syncRanking.
                if (lastSyncDate > 0) {
                    for (final PointDeVente pointDeVente : list) {
                        pointDeVenteDao.insertOrUpdate(pointDeVente);
                    }
                } else {
                    pointDeVenteDao.createAll(list);
                }
            }
        } else {
            AppLogger.logError(" SynchronizeActivity:  wsCall synchroniserListClient: response null");
        }
        activity.syncRanking();
    }

    @Override
    public void onFailure(final Call<List<PointDeVente>> call, final Throwable t) {
        AppLogger.logInfo(" SynchronizeActivity:  wsCall synchroniserListClient: onFailure", t.getMessage());
        // Unlike any onResponse outcome, a network-level failure skips the ranking step and ends
        // the synchronization here.
        activity.finishSynchronization();
    }
}
