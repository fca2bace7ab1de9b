package com.fenmevel.smartorder.modules.synchronization;

import app.repository.ClassementJoueurRepository;

import com.fenmevel.smartorder.data.models.ClassementJoueurs;
import com.fenmevel.smartorder.utils.AppLogger;
import com.fenmevel.smartorder.utils.CollectionUtils;

import java.util.List;

import g.b_2;
import g.d_2;
import g.u;

/**
 * Refreshes the locally stored player ranking, then calls continueAfterRanking on every outcome.
 */
class ClassementCallback implements d_2<List<ClassementJoueurs>> {

    final SynchronizeActivity activity;
    final ClassementJoueurRepository classementDao;

    ClassementCallback(final SynchronizeActivity activity, final ClassementJoueurRepository classementDao) {
        this.activity = activity;
        this.classementDao = classementDao;
    }

    @Override
    public void a(final b_2<List<ClassementJoueurs>> call, final u<List<ClassementJoueurs>> response) {
        if (response != null && response.a() != null && response.d()) {
            AppLogger.logInfo(" SynchronizeActivity:  wsCall synchroniserClassement: isSuccessful");
            final List<ClassementJoueurs> list = response.a();
            // The table is replaced only when the server sends at least one row, so an empty or
            // rejected list keeps the old ranking. Old rows are deleted before saving, so
            // afterwards only the server's rows remain.
            if (CollectionUtils.isNotEmpty(list)) {
                final List<ClassementJoueurs> existing = classementDao.findAll();
                if (CollectionUtils.isNotEmpty(existing)) {
                    classementDao.deleteAll(existing);
                }
                for (final ClassementJoueurs classementJoueur : list) {
                    classementDao.save(classementJoueur);
                }
            }
        } else {
            AppLogger.logError(" SynchronizeActivity:  wsCall synchroniserClassement: response null");
        }
        activity.continueAfterRanking();
    }

    @Override
    public void a(final b_2<List<ClassementJoueurs>> call, final Throwable t) {
        AppLogger.logInfo(" SynchronizeActivity:  wsCall synchroniserClassement: onFailure", t.getMessage());
        activity.continueAfterRanking();
    }
}
