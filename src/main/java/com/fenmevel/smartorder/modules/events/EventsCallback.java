package com.fenmevel.smartorder.modules.events;

import app.remote.model.CompanyResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

/**
 * Stops the events refresh spinner when the call ends.
 */
class EventsCallback implements Callback<List<CompanyResponse>> {
    final EventsFragment fragment;
    EventsCallback(EventsFragment paramEventsFragment) {
        fragment = paramEventsFragment;
    }

    /**
     * The spinner is only reset while it is showing.
     */
    public void onFailure(Call<List<CompanyResponse>> paramCall, Throwable paramThrowable) {
        if (fragment.mSwipeContainerEvents.b()) {
            fragment.mSwipeContainerEvents.setRefreshing(false);
        }
    }

    public void onResponse(Call<List<CompanyResponse>> paramCall, Response<List<CompanyResponse>> paramResponse) {
        if ((paramResponse != null) && (paramResponse.body() != null)) {
            paramResponse.isSuccessful();
        }
        else {
            paramResponse.b();
        }
        // The spinner is stopped whatever the response contained.
        if (fragment.mSwipeContainerEvents.b()) {
            fragment.mSwipeContainerEvents.setRefreshing(false);
        }
    }
}
