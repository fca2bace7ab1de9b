package com.fenmevel.smartorder.modules.splashscreen;

import app.repository.OperateurRepository;

import com.fenmevel.smartorder.data.models.Operateur;
import com.fenmevel.smartorder.utils.AppLogger;
import com.fenmevel.smartorder.utils.CollectionUtils;

import g.u;

import java.util.List;

/**
 * First step of the splash sync. It saves each operator, then starts the age bracket step.
 */
class OperateurSyncCallback implements g.d_2<List<Operateur>>{

    final SplashScreenActivity activity;
    final OperateurRepository operateurDao;

    OperateurSyncCallback(SplashScreenActivity activity, OperateurRepository operateurDao) {
        this.activity = activity;
        this.operateurDao = operateurDao;
    }

    @Override
    public void a(g.b_2<List<Operateur>> call, u<List<Operateur>> response) {
        // A null or unsuccessful reply, or a null body, is only logged and nothing is saved.
        if (response == null || response.a() == null || !response.d()) {
            AppLogger.logError("SplashScreenActivitywsCall synchroniserOperateur: response null");
        } else {
            AppLogger.logInfo("SplashScreenActivitywsCall synchroniserOperateur: isSuccessful");
            List<Operateur> operateurs = response.a();
            if (CollectionUtils.isNotEmpty(operateurs) ) {
                for (Operateur op : operateurs) {
                    operateurDao.insertOrUpdate(op);
                }
            }
        }
        // Runs after a bad reply too, so only a network failure stops the later steps.
        activity.synchronizeTrancheAges();
    }

    @Override
    public void a(g.b_2<List<Operateur>> call, Throwable t) {
        AppLogger.logInfo("SplashScreenActivitywsCall synchroniserOperateur: onFailure", t.getMessage());
        activity.goToNextScreenDelayed();
    }
}
