package com.fenmevel.smartorder.modules.synchronization;

import app.repository.PointsAConvertirRepository;

import com.fenmevel.smartorder.data.models.PointsAConvertir;
import com.fenmevel.smartorder.utils.AppLogger;
import com.fenmevel.smartorder.utils.CollectionUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Upserts the points-to-convert list and always advances with syncClientList.
 */
class PointsAConvertirCallback implements Callback<List<PointsAConvertir>> {

    final SynchronizeActivity activity;
    final PointsAConvertirRepository pointsAConvertirDao;

    PointsAConvertirCallback(final SynchronizeActivity activity, final PointsAConvertirRepository pointsAConvertirDao) {
        this.activity = activity;
        this.pointsAConvertirDao = pointsAConvertirDao;
    }

    @Override
    public void onResponse(final Call<List<PointsAConvertir>> call, final Response<List<PointsAConvertir>> response) {
        // Requires a non-null response, non-null body() and isSuccessful() true; otherwise only an error is
        // logged. Success and failure lead to the same next step, so the flow never stops here.
        if (response != null && response.body() != null && response.isSuccessful()) {
            AppLogger.logInfo(" SynchronizeActivity:  wsCall synchroniserPointsAConvertir: isSuccessful");
            final List<PointsAConvertir> list = response.body();
            if (CollectionUtils.isNotEmpty(list)) {
                for (final PointsAConvertir pointsAConvertir : list) {
                    pointsAConvertirDao.insertOrUpdate(pointsAConvertir);
                }
            }
        } else {
            AppLogger.logError(" SynchronizeActivity:  wsCall synchroniserPointsAConvertir: response null");
        }
        activity.syncClientList();
    }

    @Override
    public void onFailure(final Call<List<PointsAConvertir>> call, final Throwable t) {
        AppLogger.logInfo(" SynchronizeActivity:  wsCall synchroniserPointsAConvertir: onFailure", t.getMessage());
        activity.syncClientList();
    }
}
