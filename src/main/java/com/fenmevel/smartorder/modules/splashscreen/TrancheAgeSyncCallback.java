/*
 * Second callback of the splash sync chain. It stores the age ranges returned by the server and
 * then starts the profession sync. The lastSync date, read before the request, picks a save per
 * item or a bulk createAll. A network failure skips professions and goes straight to the delayed
 * screen change.
 */
package com.fenmevel.smartorder.modules.splashscreen;

import app.repository.TrancheAgeRepository;

import com.fenmevel.smartorder.data.models.TrancheAge;
import com.fenmevel.smartorder.utils.AppLogger;
import com.fenmevel.smartorder.utils.CollectionUtils;

import retrofit2.Response;

import java.util.List;

class TrancheAgeSyncCallback implements retrofit2.Callback<List<TrancheAge>> {

    final SplashScreenActivity activity;
    final Long lastSync;
    final TrancheAgeRepository trancheAgeDao;

    TrancheAgeSyncCallback(SplashScreenActivity activity, Long lastSync, TrancheAgeRepository trancheAgeDao) {
        this.activity = activity;
        this.lastSync = lastSync;
        this.trancheAgeDao = trancheAgeDao;
    }

    @Override
    public void onResponse(retrofit2.Call<List<TrancheAge>> call, Response<List<TrancheAge>> response) {
        // A bad response is only logged, and the chain still continues to professions.
        if (response == null || response.body() == null || !response.isSuccessful()) {
            AppLogger.logError("SplashScreenActivitywsCall synchroniserTrancheAge: response null");
        } else {
            AppLogger.logInfo("SplashScreenActivitywsCall synchroniserTrancheAge: isSuccessful");
            List<TrancheAge> trancheAges = response.body();
            if (CollectionUtils.isNotEmpty(trancheAges)) {
                // save Data to local database
                if (lastSync > 0) {
                    // When lastSync is above 0, each age range is passed to save one at a time;
                    // when it is 0, the whole list goes to createAll in one call.
                    for (TrancheAge trAge: trancheAges)
                        trancheAgeDao.save(trAge);
                } else
                    trancheAgeDao.createAll(trancheAges);
            }
        }
        // Both the success and bad-response paths reach this call, so professions are requested
        // either way.
        activity.synchronizeProfessions();
    }

    @Override
    public void onFailure(retrofit2.Call<List<TrancheAge>> call, Throwable t) {
        AppLogger.logInfo("SplashScreenActivitywsCall synchroniserTrancheAge: onFailure", t.getMessage());
        // A bad response still requests professions, but a failure ends the chain here without
        // requesting them.
        activity.goToNextScreenDelayed();
    }
}
