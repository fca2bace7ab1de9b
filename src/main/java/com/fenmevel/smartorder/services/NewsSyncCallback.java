/*
 * Converts the server's section list into News items, downloads remote photos and stores the
 * batch. It then raises up to two notifications: one for new events, carried in from the earlier
 * event step through hasNewEvents, and one for news when at least one non-deleted item arrived. A
 * transport failure only logs, so neither notification is shown from onFailure.
 */
package com.fenmevel.smartorder.services;

import app.network.ApiClient;
import app.remote.model.SectionResponse;
import app.repository.NewsRepository;

import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.data.models.News;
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
 * Callback for synchronising news; stores them and shows the event and news notifications.
 */
class NewsSyncCallback implements Callback<List<SectionResponse>> {

    final SynchEventAndNewsService service;
    final NewsRepository repository;
    /**
     * Set when the event step saw a non-deleted event; it is read only after the news response, to
     * decide the event notification.
     */
    final boolean hasNewEvents;

    NewsSyncCallback(SynchEventAndNewsService service, NewsRepository repository, boolean hasNewEvents) {
        this.service = service;
        this.repository = repository;
        this.hasNewEvents = hasNewEvents;
    }

    @Override
    public void onResponse(Call<List<SectionResponse>> call, Response<List<SectionResponse>> response) {
        boolean hasNew = false;
        if (response != null && response.body() != null) {
            if (response.isSuccessful()) {
                List<SectionResponse> responses = response.body();
                List<News> newsList = new ArrayList<>();
                if (CollectionUtils.isNotEmpty(responses)) {
                    for (SectionResponse response_entity : responses) {
                        News e = new News(response_entity);
                        // The same photo rule as for events applies. Paths containing
                        // ../resources/ stay as they are; others are downloaded from /ss/faces/
                        // with spaces encoded as %20 and named after the label without whitespace.
                        if (!e.getPhoto().contains("../resources/")) {
                            e.setPhoto(ImageFileUtils.downloadImage(service.context,
                                    ApiClient.baseUrl() + "/ss/faces/" + e.getPhoto().replace(" ", "%20"),
                                    StringUtils.removeWhitespace(e.getLibelle())));
                        }
                        newsList.add(e);
                        // Deletion is read from the raw response rather than from the built News.
                        // Deleted items are still inserted but do not make the batch count as new.
                        if (!response_entity.getDeleted()) hasNew = true;
                    }
                    // Nothing is inserted when the list is empty, and hasNew stays false.
                    repository.insertAll(newsList);
                }
            }
        } else {
            int statusCode = response.code();
            AppLogger.logError("statusCode " +
                    "synchroniserNews" + " " + statusCode);
        }
        // The event notification shows even when the news call returned an error or no body,
        // because hasNewEvents was decided before this call. Each notification plays its own beep,
        // so two beeps follow when both events and news are new.
        if (hasNewEvents) {
            service.showNotification(
                    service.context.getResources().getString(R.string.reponse_event_notif_titre),
                    service.context.getResources().getString(R.string.reponse_event_notif),
                    true,
                    "event");
            service.playBeep();
        }
        // The news notification differs from the event one in its false third argument and its
        // news tag.
        if (hasNew) {
            service.showNotification(
                    service.context.getResources().getString(R.string.reponse_news_notif_titre),
                    service.context.getResources().getString(R.string.reponse_news_notif),
                    false,
                    "news");
            service.playBeep();
        }
    }

    @Override
    public void onFailure(Call<List<SectionResponse>> call, Throwable t) {
        AppLogger.logDebug("wsCall onFailure " +
                "synchroniserNews", t.getCause());
    }
}
