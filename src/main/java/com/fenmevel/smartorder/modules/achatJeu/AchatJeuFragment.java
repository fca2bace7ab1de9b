/*
 * Lists the current client's game purchases, read from the local AchatJeuRepository, and offers
 * pull-to-refresh. When a network is available, it asks SmartOrderApi for purchases changed since
 * the repository's last sync date. The adapter, the repository and the achats list are shared
 * state. initListeners creates the repository and sets the first visibility state. initData builds
 * the adapter and starts the sync. loadAchats needs both of them done, and it reloads the list and
 * hands it to the adapter.
 */
package com.fenmevel.smartorder.modules.achatJeu;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.repository.AchatJeuRepository;
import app.network.ApiClient;
import app.network.SmartOrderApi;

import app.core.common.ui.RecyclerItemClickListener;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.bases.BaseFragment;
import com.fenmevel.smartorder.data.models.AchatJeu;
import com.fenmevel.smartorder.utils.AppLogger;
import com.fenmevel.smartorder.utils.CollectionUtils;
import com.fenmevel.smartorder.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public class AchatJeuFragment extends BaseFragment {

    /**
     * mRcvAchats, mEmptyLayout and swipeContainer are filled by AchatJeuFragment_ViewBinding and
     * set back to null by unbind.
     */
    RecyclerView mRcvAchats;

    ConstraintLayout mEmptyLayout;

    SwipeRefreshLayout swipeContainer;

    private LinearLayoutManager layoutManager;
    List<AchatJeu> achats = new ArrayList<>();
    private AchatJeuRepository achatRepository;
    AchatAdapter adapter;

    /**
     * The binding returned from onCreateView, which is released in onDestroyView.
     */
    Unbinder unbinder;


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is assigned only in onCreateView, and unbinding a second time throws
        // IllegalStateException.
        unbinder.unbind();
    }

    private void setupRecyclerView() {
        // The adapter receives whatever list achats holds at this moment; later reloads reach it
        // through updateItems.
        adapter = new AchatAdapter(achats, getActivity(), language);
        // A single Intent is built here and handed to the click listener, which receives it on
        // every tap.
        Intent intent = new Intent(getActivity(), DetailsAchatActivity.class);
        mRcvAchats.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), mRcvAchats,
                new AchatJeuItemClickListener(this, intent)));
        layoutManager = new LinearLayoutManager(getActivity());
        mRcvAchats.setLayoutManager(layoutManager);
        mRcvAchats.setHasFixedSize(false);
        mRcvAchats.setAdapter(adapter);
    }

    private void setupSwipeRefresh() {
        swipeContainer.setOnRefreshListener(new AchatJeuRefreshListener(this));
        swipeContainer.setColorSchemeResources(R.color.yellow_color,
                R.color.green_sna_color,
                R.color.red_color,
                R.color.yellow_color);
    }

    @Override
    protected void initListeners() {
        // The repository is assigned here, so loadAchats depends on this method having run first.
        achatRepository = new AchatJeuRepository(getContext());
        if (client != null) {
            // The client id is passed as a string. Without a client, the list is empty and the
            // empty layout is shown.
            achats = achatRepository.findByUser(client.getId()+"");
        } else {
            achats = new ArrayList<>();
        }

        if (CollectionUtils.isNotEmpty(achats)) {
            mRcvAchats.setVisibility(View.VISIBLE);
            mEmptyLayout.setVisibility(View.GONE);
        } else {
            mRcvAchats.setVisibility(View.GONE);
            mEmptyLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
        setupRecyclerView();
        setupSwipeRefresh();

        if (NetworkUtils.isNetworkAvailable(getContext())) {
            synchroniseAchats();
        }
    }

    /**
     * Reloads from the local database only, with no network call. It needs achatRepository from
     * initListeners and adapter from setupRecyclerView.
     */
    final void loadAchats() {
        if (client != null) {
            achats = achatRepository.findByUser(client.getId()+"");

        } else {
            achats = new ArrayList<>();
        }
        adapter.updateItems(achats, language);
        if (CollectionUtils.isNotEmpty(achats)) {
            mRcvAchats.setVisibility(View.VISIBLE);
            mEmptyLayout.setVisibility(View.GONE);
        } else {
            // Unlike initListeners, this branch only shows the empty layout and leaves the list's
            // own visibility as it was.
            mEmptyLayout.setVisibility(View.VISIBLE);
        }
    }

    final void synchroniseAchats() {

        AchatJeuRepository achatJeuRepository = new AchatJeuRepository(getContext());

        AppLogger.logInfo("MesPreCommandesReelleFragmentwsCall synchroniserListAchatJeux", "starting");
        SmartOrderApi service = ApiClient.createService();
        // The result is unboxed below, so the repository must return a non-null date.
        Long lastSynchDate = achatJeuRepository.lastSynchDate();
        // The call runs asynchronously. Without a client, id 0 is sent. The callback receives this
        // fragment and a repository of its own.
        service.syncAchatsJeux(client != null ? client.getId() : 0L, lastSynchDate.longValue()).enqueue(new AchatJeuSyncCallback(this, achatJeuRepository));

    }

    @Override
    protected void refreshData() {
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_achat_jeu, container, false);
    }

    @Override
    protected View decorateView(View view) {
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initViews() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class builds the view; binding its result here yields the Unbinder kept for
        // onDestroyView.
        View mRootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }
}
