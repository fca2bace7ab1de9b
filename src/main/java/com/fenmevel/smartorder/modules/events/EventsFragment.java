/*
 * Lists the company's active events from the local database, with a text search and a
 * pull-to-refresh that syncs from the server. initData builds the adapter, the search watcher and
 * the refresh listener, and initListeners fills the list from EventsRepository. A pull calls
 * fetchEvents through EventsRefreshListener, and EventsCallback stores the reply and calls
 * refreshList. Typing filters the loaded list into filteredEvents, and tapping a row opens
 * DetailsEventsActivity with the event shown at that position.
 */
package com.fenmevel.smartorder.modules.events;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import app.config.AppConstants;
import app.repository.EventsRepository;
import app.network.ApiClient;
import app.remote.model.CompanyResponse;
import app.core.common.ui.RecyclerItemClickListener;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.bases.BaseFragment;
import com.fenmevel.smartorder.data.models.Events;
import com.fenmevel.smartorder.utils.CollectionUtils;
import com.fenmevel.smartorder.utils.StringUtils;

import retrofit2.Call;

import java.util.ArrayList;
import java.util.List;

public class EventsFragment extends BaseFragment {
    /**
     * Package-private because EventItemClickListener reads its events list to find the clicked
     * item.
     */
    EventsAdapter adapter;
    RecyclerView mRcvNews;
    EditText mEdtSearch;
    SwipeRefreshLayout mSwipeContainerEvents;
    ConstraintLayout mEmptyLayout;
    /**
     * The last list loaded from the repository; filterEvents always searches this list, never the
     * filtered one.
     */
    List<Events> events = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    /**
     * One list reused across searches: it is cleared and refilled on each change, so the adapter
     * may be holding this same object.
     */
    List<Events> filteredEvents = new ArrayList<>();
    Unbinder unbinder;


    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {
        // Fills the list from local storage without a network call; a server sync only happens on
        // pull-to-refresh.
        refreshList();
    }

    @Override
    protected void initData() {
        setupRecycler();
        setupSearch();
        setupSwipeRefresh();
    }

    @Override
    protected void refreshData() {

    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_events, container, false);
    }

    private void setupRecycler() {
        // The adapter starts with the empty events list, and refreshList later replaces it.
        adapter = new EventsAdapter(events, getActivity(),language);
        // A single Intent serves every click; EventItemClickListener overwrites its EXTRA_EVENT
        // each time.
        Intent intent = new Intent(getActivity(), DetailsEventsActivity.class);
        mRcvNews.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), mRcvNews, new EventItemClickListener(this, intent)));

        layoutManager = new LinearLayoutManager(getActivity());
        mRcvNews.setLayoutManager(layoutManager);
        mRcvNews.setHasFixedSize(false);
        mRcvNews.setAdapter(adapter);
    }

    private void setupSwipeRefresh() {
        // EventsRefreshListener checks the network before calling fetchEvents, or else stops the
        // spinner.
        mSwipeContainerEvents.setOnRefreshListener(new EventsRefreshListener(this));
        mSwipeContainerEvents.setColorSchemeResources(R.color.yellow_color,
                R.color.green_sna_color,
                R.color.red_color,
                R.color.yellow_color);
    }

    void refreshList() {
        // Rebuilds the list from active events only, and replaces the reference, so a search in
        // progress is dropped until the next keystroke.
        events = new EventsRepository(getContext()).findAllActive();
        if (adapter != null) {
            adapter.updateData(events,language);
        }

        // The empty layout shows when the repository returns null or no events.
        if (CollectionUtils.isNotEmpty(events)) {

            mEmptyLayout.setVisibility(View.GONE);
        }else{
            mEmptyLayout.setVisibility(View.VISIBLE);
        }
    }

    private void setupSearch() {
        mEdtSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(final CharSequence s, int start, int before, int count) {
                // Filters on every change of the text, including after a deletion.
                filterEvents(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Without a signed-in client, the request uses type 2, client id 0 and the company id from
     * AppConstants.configValue. The point-of-sale id is always 0.
     */
    final void fetchEvents(){
        // Call web service
        long idEntreprise = AppConstants.configValue;
        long clientId = 0L;
        int type=2;
        long idPointVente=0L;
        // A signed-in client replaces the type, client id and company id with its own values.
        if (authenticated&&client!=null){
            type=client.getType();
            clientId=client.getId();
            idEntreprise=client.getIdEntreprise();
        }
        Call<List<CompanyResponse>> eventsCall;
        // The repository's last sync date is sent with the request, along with the ids chosen
        // above.
        long lastSyncDate = new EventsRepository(getContext()).getLastSyncDate();
        eventsCall = ApiClient.createService().syncEvenements(type,lastSyncDate ,clientId,idPointVente,idEntreprise);
        // The response is handled by EventsCallback, which stores the events, reloads the list and
        // stops the refresh spinner.
        eventsCall.enqueue(new EventsCallback(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, v);

        return v;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Clears the bound fields to null, which EventsCallback and the rest of the code rely on
        // to detect that the view is gone.
        unbinder.unbind();
    }

    @Override
    protected View decorateView(View v)
    {
        ButterKnife.bind(this, v);
        return v;
    }

    private void filterEvents(String text) {
        // Clearing first makes each search start from an empty result, never adding to the
        // previous one.
        filteredEvents.clear();
        if (StringUtils.isNotEmpty(text)) {

            for (Events event : events) {
                // Case-insensitive substring match on four fields. For example, text "SALE"
                // matches a libelle of "Summer sale".
                if (event.getDescription().toLowerCase().contains(text.toLowerCase()) || event.getLibelle().toLowerCase().contains(text.toLowerCase())
                        || event.getLibelleArb().toLowerCase().contains(text.toLowerCase()) || event.getDescriptionArb().toLowerCase().contains(text.toLowerCase())) {
                    filteredEvents.add(event);
                }
            }
            adapter.updateData(filteredEvents,language);
        } else {
            // An empty search shows the full loaded list again.
            adapter.updateData(events,language);
        }

    }

}
