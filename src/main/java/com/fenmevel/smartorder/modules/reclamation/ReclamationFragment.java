/*
 * Lists the user's stored complaints, opens one on tap and starts a new one from the FAB. initData
 * loads the list before the FAB, recycler and swipe-refresh are set up. That first reloadList
 * therefore finds no adapter and only switches between the empty layout and the list, and
 * setupRecycler then builds the adapter over the list just loaded. The inherited authenticated
 * flag selects client mode: lookups are keyed by the client's e-mail, swipe-to-refresh is enabled
 * and the adapter shows numeric states. syncReclamations sends the lookup e-mail and the
 * repository's last sync date to the API and hands the reply to ReclamationSyncCallback.
 */
package com.fenmevel.smartorder.modules.reclamation;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.repository.ReclamationConsommateurRepository;
import app.network.ApiClient;
import app.network.SmartOrderApi;
import app.core.common.ui.RecyclerItemClickListener;

import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.bases.BaseFragment;
import com.fenmevel.smartorder.data.models.ReclamationConsommateur;
import com.fenmevel.smartorder.utils.AppLogger;
import com.fenmevel.smartorder.utils.AppPreferences;
import com.fenmevel.smartorder.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the complaint list. Authenticated users are keyed by their e-mail, and everyone else by the
 * consumer email stored in preferences.
 */
public class ReclamationFragment extends BaseFragment
{
    Unbinder unbinder;
    /**
     * Starts empty; reloadList replaces it with whatever the repository returns for the current
     * key.
     */
    List<ReclamationConsommateur> reclamations;
    ReclamationConsommateurRepository reclamationStore;
    ReclamationConsommateurAdapter adapter;
    private LinearLayoutManager layoutManager;

    RecyclerView mRcvReclamation;
    SwipeRefreshLayout swipeContainer;
    FloatingActionButton mFabAddReclamation;
    ConstraintLayout mEmptyLayout;

    public ReclamationFragment()
    {
        this.reclamations = new ArrayList<>();
    }

    private void setupFab ()
    {
        mFabAddReclamation.setOnClickListener(new OpenPasserClickListener(this));
    }

    private void setupRecycler()
    {
        // Same adapter for both client and consumer modes
        adapter = new ReclamationConsommateurAdapter(reclamations, getActivity(), language, authenticated);

        // One intent is built here and handed to ReclamationItemClickListener together with this
        // fragment.
        Intent intent = new Intent(getActivity(), DetailsReclamationActivity.class);

        mRcvReclamation.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), mRcvReclamation, new ReclamationItemClickListener(this, intent)));

        layoutManager = new LinearLayoutManager(getActivity());

        mRcvReclamation.setLayoutManager(layoutManager);
        // setHasFixedSize(false) keeps the RecyclerView re-measuring itself when the adapter
        // contents change between reloads.
        mRcvReclamation.setHasFixedSize(false);
        mRcvReclamation.setAdapter(adapter);
    }

    private void setupSwipeRefresh()
    {
        // Enable refresh only for authenticated clients
        if(authenticated)
        {
            this.swipeContainer.setOnRefreshListener(new ReclamationRefreshListener(this));
        }
        else
        {
            // Unauthenticated users get a disabled SwipeRefreshLayout, so the pull gesture does
            // nothing for them.
            this.swipeContainer.setEnabled(false);
        }
    }

    private void initRepository()
    {
        // reloadList reads reclamationStore, so the store must exist before it is called.
        reclamationStore = new ReclamationConsommateurRepository(getContext());
        reloadList();
    }

    /**
     * The lookup key must match the one used in syncReclamations: the client's e-mail when
     * authenticated, consumer email otherwise.
     */
    final void reloadList()
    {
        if(authenticated)
        {
            // Client mode
            reclamations = reclamationStore.findSortedByKey(client.getEmail());
        }
        else
        {
            // Consumer mode
            String consumerEmail = AppPreferences.getInstance(getContext()).getConsumerEmail();
            reclamations = reclamationStore.findSortedByKey(consumerEmail);
        }
        
        AppLogger.logDebug(" new reloadReclamationConsommateurList ", reclamations);

        // An empty result shows mEmptyLayout and hides the list without calling the adapter, so
        // the adapter keeps its previous rows behind the hidden list.
        if (CollectionUtils.isNotEmpty(this.reclamations))
        {
            mEmptyLayout.setVisibility(View.GONE);
            mRcvReclamation.setVisibility(View.VISIBLE);

            // adapter is null during the first call from initRepository, because initData creates
            // it only afterwards in setupRecycler.
            if (adapter != null)
            {
                adapter.updateData(reclamations, language, authenticated);
            }
        }
        else
        {
            mEmptyLayout.setVisibility(View.VISIBLE);
            mRcvReclamation.setVisibility(View.GONE);
        }
    }

    final void syncReclamations()
    {
        // The client's e-mail when authenticated, otherwise the stored consumer key
        String consumerEmail = AppPreferences.getInstance(getContext()).getConsumerEmail();
        String reclamationEmail = authenticated ? client.getEmail() : consumerEmail;
        SmartOrderApi api = ApiClient.createService();
        final ReclamationConsommateurRepository reclamationRepository = new ReclamationConsommateurRepository(getContext());
        // A fresh repository serves both the last sync date and ReclamationSyncCallback; enqueue
        // sends the request asynchronously, so this method returns before any reply arrives.
        api.syncReclamationsConsommateur(reclamationEmail, Long.valueOf(reclamationRepository.getLastSynchroDate()).longValue()).enqueue(new ReclamationSyncCallback(this, reclamationRepository));
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // unbind throws if the bindings were already cleared, so each Unbinder stored in
        // onCreateView must be released exactly once.
        unbinder.unbind();
    }

    @Override
    protected void initViews()
    {
    }

    @Override
    protected void refreshData()
    {
    }

    @Override
    protected void initData()
    {
        initRepository();
        setupFab();
        setupRecycler();
        setupSwipeRefresh();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container)
    {
        return inflater.inflate(R.layout.fragment_mes_reclamations, container, false);
    }

    @Override
    protected View decorateView(View rootView)
    {
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void initListeners()
    {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Every returned result, whatever its request or result code, reloads the list from the
        // repository.
        reloadList();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // This Unbinder is the one onDestroyView releases.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }
}
