/*
 * Converts the CompanyResponse list into Events, collects them and writes them in one insertAll
 * call. Photos outside ../resources/ get an Images download record and a local path. An empty or
 * error reply writes nothing, and a success, an error and a failure all hand over to
 * activity.syncNewsList.
 */
package com.fenmevel.smartorder.modules.synchronization;

import app.network.ApiClient;
import app.remote.model.CompanyResponse;
import app.repository.EventsRepository;

import com.fenmevel.smartorder.data.models.Events;
import com.fenmevel.smartorder.data.models.Images;
import com.fenmevel.smartorder.utils.CollectionUtils;
import com.fenmevel.smartorder.utils.ImageFileUtils;
import com.fenmevel.smartorder.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores events, queueing each remote photo for download, then always continues with syncNewsList.
 */
class EventSyncCallback implements retrofit2.Callback<List<CompanyResponse>> {
    final SynchronizeActivity activity;
    final EventsRepository eventsRepository;

    EventSyncCallback(final SynchronizeActivity activity, final EventsRepository eventsRepository) {
        this.activity = activity;
        this.eventsRepository = eventsRepository;
    }

    @Override
    public void onResponse(retrofit2.Call<List<CompanyResponse>> call,
                  retrofit2.Response<List<CompanyResponse>> response) {
        if (response != null && response.body() != null) {
            if (response.isSuccessful()) {
                final List<CompanyResponse> eventResponses = response.body();
                // images is reused across iterations, but each Images record is written
                // immediately, so no state carries over between events.
                Images images;
                final List<Events> listEvent = new ArrayList<>();
                if (CollectionUtils.isNotEmpty(eventResponses)) {
                    for (final CompanyResponse eventResponse : eventResponses) {
                        final Events events = new Events(eventResponse);
                        if (!events.getPhoto().contains("../resources/")) {
                            // The image key has no suffix: it is the whitespace-stripped libelle
                            // alone, and the same key gives the local path set just below.
                            images = new Images(System.currentTimeMillis(),
                                    StringUtils.removeWhitespace(events.getLibelle()),
                                    ApiClient.baseUrl() + "/ss/faces/" + events.getPhoto().replace(" ", "%20"), false);
                            activity.imageRepository.insertOrUpdate(images);
                            events.setPhoto(ImageFileUtils.getImagePath(
                                    StringUtils.removeWhitespace(events.getLibelle())));
                        }
                        listEvent.add(events);
                    }

                    // insertAll runs only inside the non-empty check, so an empty list never
                    // reaches the repository.
                    eventsRepository.insertAll(listEvent);
                }
            }
        } else {
            response.code();
        }
        activity.syncNewsList();
    }

    @Override
    public void onFailure(retrofit2.Call<List<CompanyResponse>> call, Throwable throwable) {
        // The failure is not logged; the chain simply moves on to news.
        activity.syncNewsList();
    }
}
