/*
 * Turns the server's company list into Events, downloads each remotely hosted photo to a local
 * file and stores the whole batch. It then starts the news synchronisation with a flag saying
 * whether any non-deleted event arrived. The news step is started after a response of any kind,
 * but not from onFailure.
 */
package com.fenmevel.smartorder.services;

import app.network.ApiClient;
import app.remote.model.CompanyResponse;
import app.repository.EventsRepository;

import com.fenmevel.smartorder.data.models.Events;
import com.fenmevel.smartorder.utils.AppLogger;
import com.fenmevel.smartorder.utils.CollectionUtils;
import com.fenmevel.smartorder.utils.ImageFileUtils;
import com.fenmevel.smartorder.utils.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * Callback for synchronising events; stores them and then starts the news synchronisation.
 */
class EventSyncCallback implements Callback<List<CompanyResponse>> {

    final SynchEventAndNewsService service;
    final EventsRepository repository;

    EventSyncCallback(SynchEventAndNewsService service, EventsRepository repository) {
        this.service = service;
        this.repository = repository;
    }

    @Override
    public void onResponse(Call<List<CompanyResponse>> call, Response<List<CompanyResponse>> response) {
        boolean hasNew = false;
        if (response != null && response.body() != null) {
            if (response.isSuccessful()) {
                List<CompanyResponse> responses = response.body();
                List<Events> events = new ArrayList<>();
                if (CollectionUtils.isNotEmpty(responses)) {
                    for (CompanyResponse response_entity : responses) {
                        Events e = new Events(response_entity);
                        // Photos whose path contains ../resources/ are kept as they are. Any other
                        // path is fetched from the server: photo "a b.png" becomes baseUrl +
                        // /ss/faces/a%20b.png and is saved under the label with whitespace
                        // removed. The stored photo is then replaced by what downloadImage
                        // returns.
                        if (!e.getPhoto().contains("../resources/")) {
                            e.setPhoto(ImageFileUtils.downloadImage(service.context,
                                    ApiClient.baseUrl() + "/ss/faces/" + e.getPhoto().replace(" ", "%20"),
                                    StringUtils.removeWhitespace(e.getLibelle())));
                        }
                        events.add(e);
                        // Deleted events are still stored, but only a non-deleted one counts as
                        // new.
                        if (!e.isSupprimer()) hasNew = true;
                    }
                    repository.insertAll(events);
                }
            }
        } else {
            int statusCode = response.code();
            AppLogger.logError("statusCode " +
                    "synchroniserEvents" + " " + statusCode);
        }
        service.synchroniserNews(hasNew);
    }

    @Override
    public void onFailure(Call<List<CompanyResponse>> call, Throwable t) {
        AppLogger.logDebug("synchroniserEvenement:onFailure "
                + "synchroniserEvents", t.getCause());
    }
}
