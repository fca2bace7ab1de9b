/*
 * Lists the stored orders, for the current client when one is set and for all clients otherwise,
 * and syncs them with the server. initListeners loads the orders from CommandeRepository. initData
 * builds the adapter on that list, sets up pull-to-refresh and starts a sync when the network is
 * up. A sync sends the client id and last sync date through SmartOrderApi, and
 * CommandeSyncCallback handles the reply. reloadCommandes refills the same list object in place,
 * so the adapter, which holds that reference, sees the change. setupRecycler must therefore run
 * after commandes has received its final list object.
 */
package com.fenmevel.smartorder.modules.commande;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.repository.CommandeRepository;
import app.repository.EtatCommandeRepository;
import app.network.ApiClient;
import app.network.SmartOrderApi;
import app.core.common.ui.RecyclerItemClickListener;

import butterknife.ButterKnife;

import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.bases.BaseFragment;
import com.fenmevel.smartorder.data.models.Commande;
import com.fenmevel.smartorder.utils.AppLogger;
import com.fenmevel.smartorder.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public class MesCommandesFragment extends BaseFragment {

    SwipeRefreshLayout swipeContainer;

    RecyclerView mRcvCommandes;

    CommandesAdapter adapter;
    /**
     * initListeners assigns this, and reloadCommandes then changes it in place.
     * MesCommandesItemListener reads it by position, so it must be the list the adapter shows.
     */
    List<Commande> commandes = new ArrayList<>();

    CommandeRepository repository;
    private LinearLayoutManager layoutManager;

    private void setupRecycler(){
        adapter = new CommandesAdapter(commandes, getActivity(), language);

        // One Intent serves every tap; each tap overwrites its COMMANDE_EXTRA before the activity
        // is started.
        final  Intent intent = new Intent(getActivity(), DetailsCommandeActivity.class);

        mRcvCommandes.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), mRcvCommandes, new MesCommandesItemListener(this, intent)));
        layoutManager = new LinearLayoutManager(getActivity());
        mRcvCommandes.setLayoutManager(layoutManager);
        mRcvCommandes.setHasFixedSize(false);
        mRcvCommandes.setAdapter(adapter);
    }

    private void setupSwipeRefresh(){
        swipeContainer.setOnRefreshListener(new SwipeRefreshListener(this));
        // The refresh spinner cycles through these colours, yellow appearing twice.
        swipeContainer.setColorSchemeResources(R.color.yellow_color, R.color.green_sna_color, R.color.red_color, R.color.yellow_color);
    }


    final void synchroniserCommandes(){
        // Without a client no request is sent, and the spinner is stopped so a pull-to-refresh
        // does not spin forever.
        if (client == null) { swipeContainer.setRefreshing(false); return; }
        final EtatCommandeRepository etatRepository = new EtatCommandeRepository(getContext());
        final CommandeRepository commandeRepository = new CommandeRepository(getContext());
        final SmartOrderApi service = ApiClient.createService();

        // longValue() below unboxes this value, so getLastSyncDate must not return null.
        Long maxDateSynchro = commandeRepository.getLastSyncDate();
        AppLogger.logDebug("synchroniserCommandes maxDateSynchro: ", maxDateSynchro);

        // enqueue returns at once. The reply and the end of the refresh are handled later in
        // CommandeSyncCallback.
        service.syncClientCommandes(client.getId(), maxDateSynchro.longValue()).enqueue(new CommandeSyncCallback(this, etatRepository, commandeRepository));
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_mes_commandes, container, false);
    }

    @Override
    protected View decorateView(View view) {
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initViews(){

    }

    @Override
    protected void initListeners() {
        this.repository = new CommandeRepository(getContext());
        if (this.client != null){
            // The client id is passed as a string, which is the form findByClientId takes.
            this.commandes = this.repository.findByClientId(this.client.getId()+"");
        }else{
            this.commandes = this.repository.findAll();
        }
    }

    @Override
    protected void initData() {
        setupRecycler();
        setupSwipeRefresh();

        //Si la connexion existe synchroniser données
        if (NetworkUtils.isNetworkAvailable(getContext())) { synchroniserCommandes(); }
    }

    /**
     * Reloads the stored orders into the list the adapter shows, after a sync has saved new ones.
     * Runs on the UI thread.
     */
    final void reloadCommandes() {
        commandes.clear();
        // Uses the same client-or-all choice as initListeners, so a reload shows the same set of
        // orders as the first load.
        commandes.addAll(client != null ? repository.findByClientId(client.getId()+"") : repository.findAll());
        // Every row is redrawn, since the whole list may have changed.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void refreshData() {

    }

}
