/*
 * Lists the client's silos from the local SiloRepository in a RecyclerView, with a spinner to
 * narrow the rows to one batiment's silos and a swipe gesture to refresh. initListeners creates
 * the repository and, when a network is available, asks the server for a sync handled by
 * SiloSyncCallback. initData wires the add button, list, spinner and swipe handlers and fills the
 * list. The silos field is the shared row list that loadSilos and loadSilosByBatiment replace and
 * push into SilosAdapter.
 */
package com.fenmevel.smartorder.modules.gestionSilos;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import app.repository.AffectationEntrepotAmenagementRepository;
import app.repository.BatimentRepository;
import app.repository.SiloRepository;
import app.repository.StockConsommableSiloRepository;
import app.network.ApiClient;
import app.network.SmartOrderApi;
import app.core.common.ui.RecyclerItemClickListener;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.bases.BaseFragment;
import com.fenmevel.smartorder.data.models.AffectationEntrepotAmenagement;
import com.fenmevel.smartorder.data.models.Batiment;
import com.fenmevel.smartorder.data.models.Silo;
import com.fenmevel.smartorder.utils.AppLogger;
import com.fenmevel.smartorder.utils.CollectionUtils;
import com.fenmevel.smartorder.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public class MesSilosFragment extends BaseFragment {

    SiloRepository siloRepository;

    Button mBtnAddNewSilo;

    RecyclerView mRcvSilos;

    SilosAdapter silosAdapter;

    /**
     * Current rows: replaced wholesale by loadSilos (every stored silo) or loadSilosByBatiment
     * (one batiment's silos), then handed to the adapter through updateData.
     */
    List<Silo> silos = new ArrayList<>();

    TextView mTxvErrorMsg;

    MaterialSpinner mSpinnerBatiment;

    SwipeRefreshLayout mSwipeContainerSilos;

    Batiment selectedBatiment;

    Silo createdSilo;
    Silo updatedSilo;
    Unbinder unbinder;
    private LinearLayoutManager layoutManager;

    private void setupAddButton() {
        mBtnAddNewSilo.setOnClickListener(new CreateSiloButtonListener(this));
    }

    /**
     * Spinner labels start with the catalogue_tout entry and then follow batiments in order, so
     * spinner position 0 matches no batiment and position n matches batiments index n - 1. That
     * first label is always added, so the spinner is filled and given its listener even when the
     * client has no batiments.
     */
    private void setupBatimentFilter() {

        //collect all batiments
        final BatimentRepository batimentRepository = new BatimentRepository(getContext());
        List<String> batimentsLibelles = new ArrayList<>();
        batimentsLibelles.add(getResources().getString(R.string.catalogue_tout));
        List<Batiment> batiments = batimentRepository.findByClient(client.getId() + "");
        for (Batiment batiment :
                batiments) {
            batimentsLibelles.add(batiment.getLibelle());
        }
        AppLogger.logInfo("MesBatimentsFragment all batiments ", batiments);
        AppLogger.logInfo("MesBatimentsFragment all batimentsLibelles ", batiments);
        if (CollectionUtils.isNotEmpty(batimentsLibelles)) {
            mSpinnerBatiment.setItems(batimentsLibelles);
            mSpinnerBatiment.setOnItemSelectedListener(new BatimentFilterListener(this, batiments));
        }
    }

    /**
     * A single Intent aimed at MiseAJourSiloActivity is built here and passed to
     * SiloItemClickListener, rather than one per tap.
     */
    private void setupRecyclerView() {
        silosAdapter = new SilosAdapter(silos, getActivity(), this, language);

        Intent intent = new Intent(getActivity(), MiseAJourSiloActivity.class);
        mRcvSilos.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), mRcvSilos,
                new SiloItemClickListener(this, intent)));

        layoutManager = new LinearLayoutManager(getActivity());
        mRcvSilos.setLayoutManager(layoutManager);
        mRcvSilos.setHasFixedSize(false);
        mRcvSilos.setAdapter(silosAdapter);
    }

    private void setupSwipeContainer() {
        mSwipeContainerSilos.setOnRefreshListener(new SilosRefreshListener(this));
        mSwipeContainerSilos.setColorSchemeResources(R.color.yellow_color, R.color.green_sna_color, R.color.red_color,
                R.color.yellow_color);
    }


    /**
     * Reads every stored silo with no batiment filter. When rows exist, the error text hides and
     * the list shows. Otherwise only visibility flips and the adapter is not updated, so its
     * earlier rows stay in it behind the hidden list. Before setupRecyclerView runs the adapter is
     * null, so only visibility changes.
     */
    void loadSilos() {
        silos = siloRepository.findAll();
        if (CollectionUtils.isNotEmpty(silos)) {
            mTxvErrorMsg.setVisibility(View.GONE);
            mRcvSilos.setVisibility(View.VISIBLE);
            if (silosAdapter != null) {
                silosAdapter.updateData(silos, language);
            }
        } else {
            mTxvErrorMsg.setVisibility(View.VISIBLE);
            mRcvSilos.setVisibility(View.GONE);
        }
    }


    /**
     * Sends the client id and the timestamp from lastSynchDate. The reply goes to SiloSyncCallback
     * together with a StockConsommableSiloRepository built here.
     */
    final void syncSilos() {
        //---------Synch stock silos------------------
        StockConsommableSiloRepository stockConsommableSiloRepository = new StockConsommableSiloRepository(getContext());
        SmartOrderApi service = ApiClient.createService();
        //Get last sync date
        long syncDate = siloRepository.lastSynchDate();
        service.syncEntrepotsByClient(client.getId(), syncDate)
                .enqueue(new SiloSyncCallback(this, stockConsommableSiloRepository));
    }


    /**
     * Clears the view fields through the Unbinder kept in onCreateView, so nothing touching
     * mRcvSilos or the other views may run afterwards.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }


    @Override
    protected View decorateView(View view) {
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initViews() {

    }

    /**
     * siloRepository is assigned only here, and loadSilos, syncSilos and loadSilosByBatiment all
     * use it. Offline, only the local read happens. Online, loadSilos runs as soon as the sync
     * call returns and reads whatever is stored at that moment.
     */
    @Override
    protected void initListeners() {

        siloRepository = new SiloRepository(getContext());
        silos = siloRepository.findAll();

        if (NetworkUtils.isConnected(getContext())) {
            syncSilos();
            loadSilos();
        }
    }

    @Override
    protected void initData() {
        setupAddButton();
        setupRecyclerView();
        setupBatimentFilter();
        loadSilos();
        setupSwipeContainer();
    }

    @Override
    protected void refreshData() {

    }

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.fragment_mes_silos, container, false);
    }

    /**
     * Request 12100 reads the created silo and 12200 the updated one, each from the extras under
     * its key; with RESULT_OK, data must not be null. Whatever the code or result, the rows are
     * then reloaded with every silo, even if a batiment was picked in the spinner.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // silo creation request
        if (requestCode == 12100) {
            // Make sure the request was successful
            if (resultCode == Activity.RESULT_OK) {
                Bundle bundle = data.getExtras();
                createdSilo = (Silo) bundle.getSerializable("com.fenmevel.sna_mobile.modules.gestion_Silos_EXTRA_CREATED_SILO");
                if (createdSilo != null) {
                    AppLogger.logInfo("MesBatimentsFragment" + "onActivityResult", createdSilo);
                }
            }
        // silo update request
        } else if (requestCode == 12200) {
            if (resultCode == Activity.RESULT_OK) {
                Bundle bundle = data.getExtras();
                updatedSilo = (Silo) bundle.getSerializable("com.fenmevel.sna_mobile.modules.gestion_Silos_EXTRA_UPDATED_SILO");
            }
        }
        loadSilos();
    }

    /**
     * Each affectation found for the batiment id names a silo id, which is looked up as a String.
     * Ids with no stored silo are skipped, and a silo named by two affectations shows twice; three
     * affectations with one silo missing give two rows. An empty result still reaches the adapter
     * and a toast is shown, while mTxvErrorMsg is left as it was. silosAdapter must already exist.
     */
    void loadSilosByBatiment(Batiment batiment) {
        silos.clear();
        List<Silo> listSilotByBatiment = new ArrayList<>();
        List<AffectationEntrepotAmenagement> affecations = new AffectationEntrepotAmenagementRepository(getContext()).findByAmenagement(batiment.getId());
        for (AffectationEntrepotAmenagement affectation :
                affecations) {
            Silo silo = siloRepository.findById("" + affectation.getIdEntrepot());
            if (silo != null) {
                listSilotByBatiment.add(silo);
            }
        }
        AppLogger.logDebug("MesBatimentsFragment  listSilotByBatiment", listSilotByBatiment);
        silos = listSilotByBatiment;
        silosAdapter.updateData(silos, language);
        if (!CollectionUtils.isNotEmpty(silos)) {
            Toast.makeText(getContext(), getResources().getString(R.string.no_data_to_display),
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder from this binding is the one onDestroyView releases.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }
}
