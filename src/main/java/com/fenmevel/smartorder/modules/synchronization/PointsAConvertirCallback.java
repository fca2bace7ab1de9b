package com.fenmevel.smartorder.modules.synchronization;

import app.repository.PointsAConvertirRepository;

import com.fenmevel.smartorder.data.models.PointsAConvertir;
import com.fenmevel.smartorder.utils.AppLogger;
import com.fenmevel.smartorder.utils.CollectionUtils;

import java.util.List;

import g.b_2;
import g.d_2;
import g.u;

/**
 * Upserts the points-to-convert list and always advances with continueAfterPointsSync.
 */
class PointsAConvertirCallback implements d_2<List<PointsAConvertir>> {

    final SynchronizeActivity activity;
    final PointsAConvertirRepository pointsAConvertirDao;

    PointsAConvertirCallback(final SynchronizeActivity activity, final PointsAConvertirRepository pointsAConvertirDao) {
        this.activity = activity;
        this.pointsAConvertirDao = pointsAConvertirDao;
    }

    @Override
    public void a(final b_2<List<PointsAConvertir>> call, final u<List<PointsAConvertir>> response) {
        // Requires a non-null response, non-null a() and d() true; otherwise only an error is
        // logged. Success and failure lead to the same next step, so the flow never stops here.
        if (response != null && response.a() != null && response.d()) {
            AppLogger.logInfo(" SynchronizeActivity:  wsCall synchroniserPointsAConvertir: isSuccessful");
            final List<PointsAConvertir> list = response.a();
            if (CollectionUtils.isNotEmpty(list)) {
                for (final PointsAConvertir pointsAConvertir : list) {
                    pointsAConvertirDao.insertOrUpdate(pointsAConvertir);
                }
            }
        } else {
            AppLogger.logError(" SynchronizeActivity:  wsCall synchroniserPointsAConvertir: response null");
        }
        activity.continueAfterPointsSync();
    }

    @Override
    public void a(final b_2<List<PointsAConvertir>> call, final Throwable t) {
        AppLogger.logInfo(" SynchronizeActivity:  wsCall synchroniserPointsAConvertir: onFailure", t.getMessage());
        activity.continueAfterPointsSync();
    }
}
