/*
 * First callback of the splash sync chain. It stores the operators returned by the server and then
 * starts the age-range sync. A network failure skips the remaining steps and goes straight to the
 * delayed screen change.
 */
package com.fenmevel.smartorder.modules.splashscreen;

import app.repository.OperateurRepository;

import com.fenmevel.smartorder.data.models.Operateur;
import com.fenmevel.smartorder.utils.AppLogger;
import com.fenmevel.smartorder.utils.CollectionUtils;

import retrofit2.Response;

import java.util.List;

class OperateurSyncCallback implements retrofit2.Callback<List<Operateur>>{

    final SplashScreenActivity activity;
    final OperateurRepository operateurDao;

    OperateurSyncCallback(SplashScreenActivity activity, OperateurRepository operateurDao) {
        this.activity = activity;
        this.operateurDao = operateurDao;
    }

    @Override
    public void onResponse(retrofit2.Call<List<Operateur>> call, Response<List<Operateur>> response) {
        // A null response, a null body or an error status is logged and handled like an empty
        // list, and the chain still moves on to synchronizeTrancheAges.
        if (response == null || response.body() == null || !response.isSuccessful()) {
            AppLogger.logError("SplashScreenActivitywsCall synchroniserOperateur: response null");
        } else {
            AppLogger.logInfo("SplashScreenActivitywsCall synchroniserOperateur: isSuccessful");
            List<Operateur> operateurs = response.body();
            if (CollectionUtils.isNotEmpty(operateurs) ) {
                for (Operateur op : operateurs) {
                    // Unlike the age-range and profession steps, this step has no lastSync choice:
                    // every operator goes through insertOrUpdate one at a time.
                    operateurDao.insertOrUpdate(op);
                }
            }
        }
        activity.synchronizeTrancheAges();
    }

    @Override
    public void onFailure(retrofit2.Call<List<Operateur>> call, Throwable t) {
        AppLogger.logInfo("SplashScreenActivitywsCall synchroniserOperateur: onFailure", t.getMessage());
        // A failure ends the chain here, and age ranges and professions are not requested.
        activity.goToNextScreenDelayed();
    }
}
