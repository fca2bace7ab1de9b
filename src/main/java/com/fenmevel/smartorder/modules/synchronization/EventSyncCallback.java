package com.fenmevel.smartorder.modules.synchronization;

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
 * Stores events, queueing each remote photo for download, then always continues with syncEvents.
 */
class EventSyncCallback implements g.d_2<List<CompanyResponse>> {
    final SynchronizeActivity activity;
    final EventsRepository eventsRepository;

    EventSyncCallback(final SynchronizeActivity activity, final EventsRepository eventsRepository) {
        this.activity = activity;
        this.eventsRepository = eventsRepository;
    }

    @Override
    public void a(g.b_2<List<CompanyResponse>> call,
                  g.u<List<CompanyResponse>> response) {
        if (response != null && response.a() != null) {
            if (response.d()) {
                final List<CompanyResponse> eventResponses = response.a();
                // Images are named by the label alone with whitespace removed, so two events with
                // labels differing only in spaces share one name.
                Images images;
                final List<Events> listEvent = new ArrayList<>();
                // An empty list writes nothing; insertAll is never called with zero events.
                if (CollectionUtils.isNotEmpty(eventResponses)) {
                    for (final CompanyResponse eventResponse : eventResponses) {
                        final Events events = new Events(eventResponse);
                        if (!events.getPhoto().contains("../resources/")) {
                            images = new Images(System.currentTimeMillis(),
                                    StringUtils.removeWhitespace(events.getLibelle()),
                                    "http://203.0.113.10:8080/ss/faces/" + events.getPhoto().replace(" ", "%20"), false);
                            activity.imageRepository.insert(images);
                            // The local path uses the same name as the queued image.
                            events.setPhoto(ImageFileUtils.getImagePath(
                                    StringUtils.removeWhitespace(events.getLibelle())));
                        }
                        listEvent.add(events);
                    }

                    // All events are written in one call after conversion.
                    eventsRepository.insertAll(listEvent);
                }
            }
        } else {
            response.b();
        }
        activity.syncEvents();
    }

    @Override
    public void a(g.b_2<List<CompanyResponse>> call, Throwable throwable) {
        // Failure continues the chain as a reply does.
        activity.syncEvents();
    }
}
