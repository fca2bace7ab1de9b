/*
 * Handles the result of the ranking request for SynchronizeActivity. A successful, non-empty list
 * replaces the rows stored in ClassementJoueurRepository, and any other result leaves them as they
 * are. The repository calls are made before syncAchatJeuxList is called, in both methods.
 */
package com.fenmevel.smartorder.modules.synchronization;

import app.repository.ClassementJoueurRepository;

import com.fenmevel.smartorder.data.models.ClassementJoueurs;
import com.fenmevel.smartorder.utils.AppLogger;
import com.fenmevel.smartorder.utils.CollectionUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Refreshes the locally stored player ranking, then calls syncAchatJeuxList on every outcome.
 */
class ClassementCallback implements Callback<List<ClassementJoueurs>> {

    final SynchronizeActivity activity;
    final ClassementJoueurRepository classementDao;

    ClassementCallback(final SynchronizeActivity activity, final ClassementJoueurRepository classementDao) {
        this.activity = activity;
        this.classementDao = classementDao;
    }

    @Override
    public void onResponse(final Call<List<ClassementJoueurs>> call, final Response<List<ClassementJoueurs>> response) {
        // All three checks must pass (response non-null, body non-null, isSuccessful()); an
        // unsuccessful HTTP status falls to the else branch and only logs an error.
        if (response != null && response.body() != null && response.isSuccessful()) {
            AppLogger.logInfo(" SynchronizeActivity:  wsCall synchroniserClassement: isSuccessful");
            final List<ClassementJoueurs> list = response.body();
            // Old rows are deleted only after a non-empty list has arrived, so an empty or
            // rejected response never clears the current ranking; e.g. a list of 3 deletes every
            // row findAll returned, then saves those 3.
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
        activity.syncAchatJeuxList();
    }

    @Override
    public void onFailure(final Call<List<ClassementJoueurs>> call, final Throwable t) {
        // Transport failures are logged at info level with only the throwable's message, and the
        // chain still goes on.
        AppLogger.logInfo(" SynchronizeActivity:  wsCall synchroniserClassement: onFailure", t.getMessage());
        activity.syncAchatJeuxList();
    }
}
