/*
 * Handles the response of a reclamation sync request. A successful, non-empty body is converted to
 * ReclamationConsommateur records, stored through the repository, and followed by a refresh posted
 * to the UI thread of the hosting MainAcivity. On both response and failure it then stops the
 * swipe-refresh indicator and reloads the fragment's list, so a successful sync reloads it twice.
 */
package com.fenmevel.smartorder.modules.reclamation;

import com.fenmevel.smartorder.data.models.ReclamationConsommateur;
import com.fenmevel.smartorder.modules.main.MainAcivity;
import com.fenmevel.smartorder.utils.AppLogger;
import com.fenmevel.smartorder.utils.CollectionUtils;

import app.network.request.ReclamationClientResponse;
import app.repository.ReclamationConsommateurRepository;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ReclamationSyncCallback implements Callback<List<ReclamationClientResponse>> {

    final ReclamationFragment fragment;
    final ReclamationConsommateurRepository reclamationDao;

    ReclamationSyncCallback(ReclamationFragment fragment, ReclamationConsommateurRepository reclamationDao) {
        this.fragment = fragment;
        this.reclamationDao = reclamationDao;
    }

    @Override
    public void onResponse(Call<List<ReclamationClientResponse>> call, Response<List<ReclamationClientResponse>> response) {
        // A successful call whose body is null skips storage and the posted refresh, falling
        // through to the shared refresh below.
        if (response != null && response.body() != null) {
            AppLogger.logDebug("synchroniserReclamationConsommateur : onResponse " + response.message());
            if (response.isSuccessful()) {
                List<ReclamationClientResponse> list = response.body();
                List<ReclamationConsommateur> reclamations = new ArrayList<>();
                // An empty list stores nothing but still triggers the posted refresh.
                if(CollectionUtils.isNotEmpty(list)){
                    for (ReclamationClientResponse j : list) {
                        reclamations.add(new ReclamationConsommateur(j));
                    }
                    reclamationDao.insertAll(reclamations);
                }
                // run on UI tread
                if (((MainAcivity)fragment.getContext()) != null) {
                    ((MainAcivity)fragment.getContext()).runOnUiThread(new RefreshRunnable(this));
                }
            }
        } else {
            response.code();
        }

        // Nothing is reset or reloaded once the fragment no longer has its swipe container.
        if (fragment.swipeContainer == null) {
            return;
        }
        if (fragment.swipeContainer.isRefreshing()) {
            fragment.swipeContainer.setRefreshing(false);
        }
        fragment.reloadList();
    }

    @Override
    public void onFailure(Call<List<ReclamationClientResponse>> call, Throwable t) {
        // A failed request stores nothing; the indicator is stopped and the list reloaded the same
        // way as after a response.
        if (fragment.swipeContainer == null) {
            return;
        }
        if (fragment.swipeContainer.isRefreshing()) {
            fragment.swipeContainer.setRefreshing(false);
        }
        fragment.reloadList();
    }
}
