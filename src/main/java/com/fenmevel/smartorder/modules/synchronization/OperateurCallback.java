package com.fenmevel.smartorder.modules.synchronization;

import app.repository.OperateurRepository;

import com.fenmevel.smartorder.data.models.Operateur;
import com.fenmevel.smartorder.utils.AppLogger;
import com.fenmevel.smartorder.utils.CollectionUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * First step of the operator, age-bracket and profession chain. Every outcome hands off to
 * syncAgeBrackets, with isAuthenticated passed on unchanged.
 */
class OperateurCallback implements Callback<List<Operateur>> {

    final SynchronizeActivity activity;
    final OperateurRepository operateurDao;
    final boolean isAuthenticated;

    OperateurCallback(final SynchronizeActivity activity, final OperateurRepository operateurDao, final boolean isAuthenticated) {
        this.activity = activity;
        this.operateurDao = operateurDao;
        this.isAuthenticated = isAuthenticated;
    }

    @Override
    public void onResponse(final Call<List<Operateur>> call, final Response<List<Operateur>> response) {
        // Rows are stored only when response is non-null, body() is non-null and isSuccessful() is true. Each
        // row goes through insertOrUpdate one at a time.
        if (response != null && response.body() != null && response.isSuccessful()) {
            AppLogger.logInfo(" SynchronizeActivity:  wsCall synchroniserOperateur: isSuccessful");
            final List<Operateur> list = response.body();
            if (CollectionUtils.isNotEmpty(list)) {
                for (final Operateur operateur : list) {
                    operateurDao.insertOrUpdate(operateur);
                }
            }
        } else {
            AppLogger.logError(" SynchronizeActivity:  wsCall synchroniserOperateur: response null");
        }
        activity.syncAgeBrackets(isAuthenticated);
    }

    /**
     * A transport failure is only logged. The chain still advances, so one failed list never
     * stalls synchronization.
     */
    @Override
    public void onFailure(final Call<List<Operateur>> call, final Throwable t) {
        AppLogger.logInfo(" SynchronizeActivity:  wsCall synchroniserOperateur: onFailure", t.getMessage());
        activity.syncAgeBrackets(isAuthenticated);
    }
}
