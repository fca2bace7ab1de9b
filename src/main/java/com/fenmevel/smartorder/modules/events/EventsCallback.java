/*
 * Receives the result of the events sync call made by EventsFragment.fetchEvents. A successful
 * reply is turned into Events, and each photo that is not a local resource path is downloaded and
 * its path replaced with the local one. The events are saved through EventsRepository, and the
 * list is rebuilt from the repository. Every path checks mSwipeContainerEvents for null first,
 * because the fragment's views may already be unbound.
 */
package com.fenmevel.smartorder.modules.events;

import app.network.ApiClient;
import app.remote.model.CompanyResponse;
import app.repository.EventsRepository;

import com.fenmevel.smartorder.data.models.Events;
import com.fenmevel.smartorder.utils.ImageFileUtils;
import com.fenmevel.smartorder.utils.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores the fetched events, reloads the list and stops the events refresh spinner when the call
 * ends.
 */
class EventsCallback implements Callback<List<CompanyResponse>> {
    final EventsFragment fragment;
    EventsCallback(EventsFragment paramEventsFragment) {
        fragment = paramEventsFragment;
    }

    public void onFailure(Call<List<CompanyResponse>> call, Throwable throwable) {
        // After onDestroyView the binding has set this field to null, so the callback does nothing
        // once the view is gone.
        if (fragment.mSwipeContainerEvents == null) {
            return;
        }
        if (fragment.mSwipeContainerEvents.isRefreshing()) {
            fragment.mSwipeContainerEvents.setRefreshing(false);
        }
    }

    public void onResponse(Call<List<CompanyResponse>> call, Response<List<CompanyResponse>> paramResponse) {
        if ((paramResponse != null) && (paramResponse.body() != null)) {
            if (paramResponse.isSuccessful()) {
                // Stored as services/EventSyncCallback stores them, then the list is reloaded.
                List<Events> fetched = new ArrayList<>();
                for (CompanyResponse response : paramResponse.body()) {
                    Events e = new Events(response);
                    // Photos containing "../resources/" are kept as they are. Others are
                    // downloaded: for a photo "img/a b.png" the URL is ApiClient.baseUrl() +
                    // "/ss/faces/img/a%20b.png", and the file is named from the libelle without
                    // whitespace.
                    if (!e.getPhoto().contains("../resources/")) {
                        e.setPhoto(ImageFileUtils.downloadImage(fragment.getContext(),
                                ApiClient.baseUrl() + "/ss/faces/" + e.getPhoto().replace(" ", "%20"),
                                StringUtils.removeWhitespace(e.getLibelle())));
                    }
                    fetched.add(e);
                }
                // The insert must come before refreshList, which reads the events back from the
                // repository.
                new EventsRepository(fragment.getContext()).insertAll(fetched);
                // When the view is gone the events are still stored, but refreshList is skipped
                // because it would touch unbound views.
                if (fragment.mSwipeContainerEvents == null) {
                    return;
                }
                fragment.refreshList();
            }
        }
        else {
            paramResponse.code();
        }
        if (fragment.mSwipeContainerEvents == null) {
            return;
        }
        // Reached on an unsuccessful reply as well, so the spinner stops on every outcome.
        if (fragment.mSwipeContainerEvents.isRefreshing()) {
            fragment.mSwipeContainerEvents.setRefreshing(false);
        }
    }
}
