/*
 * Last callback of the splash sync chain. It stores the professions from the server and then
 * schedules the move to the next screen. The lastSync value, read before the request, decides
 * whether rows go in one by one or in a single bulk call.
 */
package com.fenmevel.smartorder.modules.splashscreen;

import app.repository.ProfessionRepository;

import com.fenmevel.smartorder.data.models.Profession;
import com.fenmevel.smartorder.utils.AppLogger;
import com.fenmevel.smartorder.utils.CollectionUtils;

import retrofit2.Response;

import java.util.List;

class ProfessionSyncCallback implements retrofit2.Callback<List<Profession>> {

    final SplashScreenActivity activity;
    final Long lastSync;
    final ProfessionRepository professionDao;

    ProfessionSyncCallback(SplashScreenActivity activity, Long lastSync, ProfessionRepository professionDao) {
        this.activity = activity;
        this.lastSync = lastSync;
        this.professionDao = professionDao;
    }

    @Override
    public void onResponse(retrofit2.Call<List<Profession>> call, Response<List<Profession>> response) {
        // A bad response is only logged, and the next screen is still scheduled below.
        if (response == null || response.body() == null || !response.isSuccessful()) {
            AppLogger.logError("SplashScreenActivitywsCall synchroniserProfession: response null");
        } else {
            AppLogger.logInfo("SplashScreenActivitywsCall synchroniserProfession: isSuccessful");
            List<Profession> professions = response.body();
            if (CollectionUtils.isNotEmpty(professions)) {
                // save Data to local database
                if (lastSync > 0) {
                    // When lastSync is above 0, each profession is passed to insertOrUpdate; when
                    // it is 0, the whole list goes to insertAll in one call.
                    for (Profession prof : professions)
                        professionDao.insertOrUpdate(prof);
                } else
                    professionDao.insertAll(professions);
            }
        }
        // Both the success and bad-response paths reach this call, and onFailure makes the same
        // call, so the splash moves on after this step whatever happens.
        activity.goToNextScreenDelayed();
    }

    @Override
    public void onFailure(retrofit2.Call<List<Profession>> call, Throwable t) {
        AppLogger.logInfo("SplashScreenActivitywsCall synchroniserProfession: onFailure", t.getMessage());
        activity.goToNextScreenDelayed();
    }
}
