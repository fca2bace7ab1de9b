/*
 * Lists the current client's stored real pre-orders and keeps them in step with the server.
 * initListeners creates the repository and loads the list; initData builds the RecyclerView around
 * that list, wires swipe-to-refresh and, when online, asks the server for pre-orders changed since
 * the last stored sync date, with SynchroniserCallback handling the reply. openPanier launches
 * PanierPrecommandeReelleActivity under request code 12700. A RESULT_OK reply reloads the list
 * from the repository and refreshes both the adapter and the host's notification count.
 */
package com.fenmevel.smartorder.modules.preCommandeReelles;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.repository.PreCommandeReelleRepository;
import app.network.ApiClient;
import app.network.SmartOrderApi;

import app.core.common.ui.RecyclerItemClickListener;

import butterknife.ButterKnife;

import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.bases.BaseFragment;
import com.fenmevel.smartorder.data.models.LignePreCommandeReelle;
import com.fenmevel.smartorder.data.models.PreCommandeReelle;
import com.fenmevel.smartorder.modules.main.MainAcivity;
import com.fenmevel.smartorder.utils.AppLogger;
import com.fenmevel.smartorder.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public class MesPreCommandesReelleFragment extends  BaseFragment{

    SwipeRefreshLayout swipeContainer;
    /**
     * Created in initListeners; onActivityResult reads through it, so it is null until that hook
     * has run.
     */
    PreCommandeReelleRepository dao;
    private LinearLayoutManager layoutManager;
    /**
     * setupRecycler gives the adapter the list this field holds at that moment. Later reloads
     * assign a new list and hand it over through adapter.setItems.
     */
    List<PreCommandeReelle> precommandes = new ArrayList<>();
    MesPreCommandesReelleAdapter adapter;
    RecyclerView mRcvCommandes;
    @Override
    protected void initViews()
    {
    }

    private void setupRecycler() {
        // The adapter receives the fragment itself along with the list and activity.
        adapter = new MesPreCommandesReelleAdapter(precommandes, getActivity(),this);

        mRcvCommandes.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), mRcvCommandes
                , new PreCommandesItemListener(this)));
        layoutManager = new LinearLayoutManager(getActivity());
        mRcvCommandes.setLayoutManager(layoutManager);
        // False because the list's size can change as rows are added or removed.
        mRcvCommandes.setHasFixedSize(false);
        mRcvCommandes.setAdapter(adapter);
    }
    private void setupRefresh() {

        swipeContainer.setOnRefreshListener(new PreCommandesRefreshListener(this));
        // Configure the refreshing colors
        swipeContainer.setColorSchemeResources(R.color.yellow_color,
                R.color.green_sna_color,
                R.color.red_color,
                R.color.yellow_color);
    }

    /**
     * Sends the client's id and the repository's newest sync date as the lower bound. enqueue runs
     * the call asynchronously, and SynchroniserCallback receives the result.
     */
    final void synchroniser() {
        PreCommandeReelleRepository preCommandeReelleRepository = new PreCommandeReelleRepository(getContext());
        SmartOrderApi apiService = ApiClient.createService();
        Long maxDateSynchro = preCommandeReelleRepository.getLastSynchroDate();
        AppLogger.logDebug("synchroniserCommandes maxDateSynchro: ", maxDateSynchro);
        apiService.syncPreCommandesClient(client.getId(), maxDateSynchro).enqueue(new SynchroniserCallback(this));

    }

    public void openPanier(PreCommandeReelle precommande) {
        Intent intent = new Intent(getActivity(), PanierPrecommandeReelleActivity.class);
        intent.putExtra("PRECOMMANDE_REELLE_EXTRA",  precommande);
        // 12700 must match the request code checked in onActivityResult, or the returned result is
        // ignored.
        startActivityForResult(intent, 12700);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 12700) {
            if (resultCode == Activity.RESULT_OK) {
                // Only RESULT_OK triggers a reload; any other result leaves the displayed list
                // unchanged.
                precommandes = dao.findAll();

                if (adapter != null) {
                    adapter.setItems(precommandes);
                    ((MainAcivity)getActivity()).updateNotificationCount();
                }
            }

        }
    }

    @Override
    protected void refreshData() {
    }

    @Override
    protected View decorateView(View view)
    {
        // Assigns swipeContainer and mRcvCommandes through the generated binding; setupRecycler
        // and setupRefresh use both and need this to have run first.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container)
    {
        return inflater.inflate(R.layout.fragment_mes_commandes, container, false);
    }

    @Override
    protected void initListeners()
    {
        dao =  new PreCommandeReelleRepository(getContext());
        precommandes = dao.findAll();
        for (PreCommandeReelle precommande : precommandes) {
            AppLogger.logInfo("MesPreCommandesReelleFragmentPrecommandeReelles= ", precommande);
            // Every pre-order must return a non-null getListLignesCommandes, or this logging loop throws.
            for (LignePreCommandeReelle ligne : precommande.getListLignesCommandes()) {
                AppLogger.logInfo("MesPreCommandesReelleFragmentPrecommandeReelles.getLignes = (idCmd" + precommande.getId() + ")", ligne);
            }
        }
    }
    @Override
    protected void initData() {
        setupRecycler();
        setupRefresh();
        // Offline, the list shows only locally stored pre-orders; the refresh listener is still
        // installed.
        if (NetworkUtils.isConnected(getContext()))
            synchroniser();
    }
}
