package com.fenmevel.smartorder.modules.synchronization;

import app.repository.OperateurRepository;

import com.fenmevel.smartorder.data.models.Operateur;
import com.fenmevel.smartorder.utils.AppLogger;
import com.fenmevel.smartorder.utils.CollectionUtils;

import java.util.List;

import g.b_2;
import g.d_2;
import g.u;

/**
 * First step of the operator, age-bracket and profession chain. Every outcome hands off to
 * syncAgeBrackets, with lastStep passed on unchanged.
 */
class OperateurCallback implements d_2<List<Operateur>> {

    final SynchronizeActivity activity;
    final OperateurRepository operateurDao;
    final boolean lastStep;

    OperateurCallback(final SynchronizeActivity activity, final OperateurRepository operateurDao, final boolean lastStep) {
        this.activity = activity;
        this.operateurDao = operateurDao;
        this.lastStep = lastStep;
    }

    @Override
    public void a(final b_2<List<Operateur>> call, final u<List<Operateur>> response) {
        // Rows are stored only when response is non-null, a() is non-null and d() is true. Each
        // row goes through insertOrUpdate one at a time.
        if (response != null && response.a() != null && response.d()) {
            AppLogger.logInfo(" SynchronizeActivity:  wsCall synchroniserOperateur: isSuccessful");
            final List<Operateur> list = response.a();
            if (CollectionUtils.isNotEmpty(list)) {
                for (final Operateur operateur : list) {
                    operateurDao.insertOrUpdate(operateur);
                }
            }
        } else {
            AppLogger.logError(" SynchronizeActivity:  wsCall synchroniserOperateur: response null");
        }
        activity.syncAgeBrackets(lastStep);
    }

    /**
     * A transport failure is only logged. The chain still advances, so one failed list never
     * stalls synchronization.
     */
    @Override
    public void a(final b_2<List<Operateur>> call, final Throwable t) {
        AppLogger.logInfo(" SynchronizeActivity:  wsCall synchroniserOperateur: onFailure", t.getMessage());
        activity.syncAgeBrackets(lastStep);
    }
}
