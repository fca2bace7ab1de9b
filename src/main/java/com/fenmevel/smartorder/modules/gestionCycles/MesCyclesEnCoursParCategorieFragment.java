package com.fenmevel.smartorder.modules.gestionCycles;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.repository.BatimentRepository;
import app.repository.CycleProductionRepository;
import app.repository.PlanificationProductionRepository;
import app.repository.PreCommandePrevisionelleRepository;
import app.repository.EtatCommandeRepository;
import app.repository.TypeUsagerRepository;
import app.network.ApiClient;
import app.network.SmartOrderApi;
import app.network.request.CycleParam;
import app.core.common.ui.RecyclerItemClickListener;

import butterknife.ButterKnife;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.bases.BaseFragment;
import com.fenmevel.smartorder.data.models.Batiment;
import com.fenmevel.smartorder.data.models.CycleProduction;
import com.fenmevel.smartorder.data.models.TypeUsager;
import com.fenmevel.smartorder.utils.AppLogger;
import com.fenmevel.smartorder.utils.CollectionUtils;
import com.fenmevel.smartorder.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the user's cycles with building and user-type filters, downloads changes from the API, and
 * handles deletion.
 */
public class MesCyclesEnCoursParCategorieFragment extends BaseFragment {

    RecyclerView mRcvCycles;

    MaterialSpinner mSpinnerBatiment;
    MaterialSpinner mSpinnerTypeUsager;
    Button mBtnAddNewCycle;
    TextView mTxvErrorMsg;

    SwipeRefreshLayout swipeContainer;

    CyclesAdapter cyclesAdapter;
    private LinearLayoutManager layoutManager;
    List<CycleProduction> cycles = new ArrayList<>();

    EtatCommandeRepository statusHelper;
    Batiment selectedBatiment;
    TypeUsager selectedTypeUsager;
    CycleProduction createdCycle;
    CycleProduction updatedCycle;

    /**
     * Binds the add-cycle button.
     */
    private void bindAddButton() {
        mBtnAddNewCycle.setOnClickListener(new CreateCycleFabClickListener(this));
    }

    /**
     * Initializes the building filter spinner.
     */
    private void setupBatimentSpinner() {
        // The "all" entry is added first, so spinner positions are shifted by one against
        // tmpBatiments.
        BatimentRepository batimentRepository = new BatimentRepository(getContext());
        ArrayList<String> batimentsLibelles = new ArrayList<>();
        batimentsLibelles.add(getContext().getResources().getString(R.string.catalogue_tout));
        List<Batiment> tmpBatiments = batimentRepository.findByClient(client.getId() + "");
        for (Batiment batiment : tmpBatiments) {
            batimentsLibelles.add(batiment.getLibelle());
        }

        AppLogger.logInfo("MesCyclesEnCoursParCategorieFragment all batiments ", tmpBatiments);
        AppLogger.logInfo("MesCyclesEnCoursParCategorieFragment all batimentsLibelles ", batimentsLibelles);

        // This always holds, because the "all" entry is present even when no building exists.
        if (CollectionUtils.isNotEmpty(batimentsLibelles)) {

            mSpinnerBatiment.setItems(batimentsLibelles);

            /**
             * Declares an {@link OnItemSelectedListener} to {@link #mSpinnerBatiment}
             */
            mSpinnerBatiment.setOnItemSelectedListener(new BatimentFilterListener(this, tmpBatiments));
        }
    }

    /**
     * Initializes the cycle recycler view.
     */
    private void setupCyclesList() {
        // The adapter starts with the current cycles list. Later reloads replace that field and
        // push the new list through updateCycles.
        cyclesAdapter = new CyclesAdapter(cycles, getActivity(), this, language);
        // A single intent is reused for every row tap.
        Intent intent = new Intent(getActivity(), MiseAJourCycleActivity.class);

        mRcvCycles.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), mRcvCycles, new CycleItemTouchListener(this, intent)));
        layoutManager = new LinearLayoutManager(getActivity());
        mRcvCycles.setLayoutManager(layoutManager);
        mRcvCycles.setHasFixedSize(false);
        mRcvCycles.setAdapter(cyclesAdapter);
    }

    /**
     * Declares the refresh listener.
     */
    private void setupSwipeRefresh() {
        swipeContainer.setOnRefreshListener(new SwipeRefreshListener(this));
        swipeContainer.setColorSchemeResources(R.color.yellow_color, R.color.green_sna_color, R.color.red_color, R.color.yellow_color);
    }

    /**
     * Initializes the type usager filter spinner.
     */
    private void setupTypeUsagerSpinner() {
        // As with buildings, "all" comes first, so positions are shifted by one against
        // tmpTypeUsagers.
        TypeUsagerRepository typeUsagerRepository = new TypeUsagerRepository(getContext());
        ArrayList<String> typeUsagerLibelles = new ArrayList<>();
        typeUsagerLibelles.add(getContext().getResources().getString(R.string.catalogue_tout));
        List<TypeUsager> tmpTypeUsagers = typeUsagerRepository.findAll();
        for (TypeUsager typeUsager : tmpTypeUsagers) {
            typeUsagerLibelles.add(typeUsager.getLibelle());
        }
        AppLogger.logInfo("MesCyclesEnCoursParCategorieFragment all typeUsagers ", tmpTypeUsagers);
        AppLogger.logInfo("MesCyclesEnCoursParCategorieFragment all typesUsagerLibelle ", typeUsagerLibelles);

        if (CollectionUtils.isNotEmpty(typeUsagerLibelles)) {
            mSpinnerTypeUsager.setItems(typeUsagerLibelles);

            /**
             * Declares an {@link OnItemSelectedListener} to {@link #mSpinnerTypeUsager}.
             */
            mSpinnerTypeUsager.setOnItemSelectedListener(new TypeUsagerFilterListener(this, tmpTypeUsagers));
        }
    }

    /**
     * Loads the cycles from the DB.
     */
    private void loadCycles() {
        CycleProductionRepository cycleProductionRepository = new CycleProductionRepository(getContext());
        cycles = cycleProductionRepository.findActive();
        AppLogger.logInfo("MesCyclesEnCoursParCategorieFragment mCycles = ", cycles);
        // An empty list only toggles the message and hides the list. The adapter keeps its
        // previous rows, since updateCycles is not called.
        if (CollectionUtils.isNotEmpty(cycles)) {
            mTxvErrorMsg.setVisibility(View.GONE);
            mRcvCycles.setVisibility(View.VISIBLE);
            // cyclesAdapter is null until setupCyclesList has run.
            if (cyclesAdapter != null) {
                cyclesAdapter.updateCycles(cycles, language);
            }
        } else {
            mTxvErrorMsg.setVisibility(View.VISIBLE);
            mRcvCycles.setVisibility(View.GONE);
        }
    }

    /**
     * Filters the list of cycles according to the selected filters (building and usager type).
     */
    final void filterCycles() {
        CycleProductionRepository cycleProductionRepository = new CycleProductionRepository(getContext());

        // Each filter applies only when it is selected. With neither selected, every cycle is
        // loaded.
        if (selectedBatiment != null && selectedTypeUsager != null) {
            cycles = cycleProductionRepository.findByBatimentAndType(selectedBatiment.getId(), selectedTypeUsager.getId());
        } else if (selectedBatiment != null) {
            cycles = cycleProductionRepository.findByAmenagementId(selectedBatiment.getId());
        } else if (selectedTypeUsager != null) {
            cycles = cycleProductionRepository.findByTypeUsageId(selectedTypeUsager.getId());
        } else {
            cycles = cycleProductionRepository.findActive();
        }
        // Unlike loadCycles, this assumes setupCyclesList has already run.
        cyclesAdapter.updateCycles(cycles, language);
        // Cycles that a sync brings after loadCycles found none are shown as well.
        if (CollectionUtils.isNotEmpty(cycles)) {
            mTxvErrorMsg.setVisibility(View.GONE);
            mRcvCycles.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Looks for new cycles and downloads them.
     */
    final void syncCycles() {
        /*
         * Get the last sync date.
         */
        CycleProductionRepository cycleProductionRepository = new CycleProductionRepository(getContext());
        PlanificationProductionRepository planificationProductionRepository = new PlanificationProductionRepository(getContext());
        PreCommandePrevisionelleRepository preCommandePrevisionelleRepository = new PreCommandePrevisionelleRepository(getContext());
        // Only changes since the last sync date are requested.
        long lastSyncDate = cycleProductionRepository.getLastSyncDate();

        SmartOrderApi smartOrderApi = ApiClient.createService();
        smartOrderApi.syncCyclesProductionByClient(client.getId(), lastSyncDate)
                .enqueue(new SynchroniserCyclesFragmentCallback(this, cycleProductionRepository, preCommandePrevisionelleRepository, planificationProductionRepository));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initListeners() {
        statusHelper = new EtatCommandeRepository(getContext());
        cycles = new CycleProductionRepository(getContext()).findActive();
    }

    @Override
    protected void initData() {
        // The adapter must exist before loadCycles, which only fills it when it is non-null. The
        // sync is asynchronous, so local data is shown first and the sync is skipped without a
        // network.
        bindAddButton();
        setupBatimentSpinner();
        setupTypeUsagerSpinner();
        setupCyclesList();

        if (NetworkUtils.isNetworkAvailable(getContext())) {
            syncCycles();
        }
        setupSwipeRefresh();
        loadCycles();
    }

    @Override
    protected void refreshData() {

    }

    /**
     * Sends a deleted cycle to the API.
     *
     * @param cycleProduction the deleted cycle
     */
    private void sendDeletedCycle(final CycleProduction cycleProduction) {
        // A null cycle is ignored. The API receives a list holding just this one cycle.
        if (cycleProduction != null) {
            CycleProductionRepository cycleProductionRepository = new CycleProductionRepository(getContext());
            AppLogger.logInfo("MesCyclesEnCoursParCategorieFragmentsendDeletedcycleProduction", cycleProduction);

            SmartOrderApi smartOrderApi = ApiClient.createService();
            ArrayList<CycleParam> deletedCycleParams = new ArrayList<>();

            deletedCycleParams.add(new CycleParam(cycleProduction));
            smartOrderApi.addCyclesProduction(deletedCycleParams)
                    .enqueue(new CycleDeleteCallback(this, cycleProductionRepository, cycleProduction));
        }
    }

    /**
     * {@link BaseFragment} overrides method. Inflates  the layout files defined for the fragment.
     *
     * @param inflater  The {@link LayoutInflater} object that Inflates any views in the fragment.
     * @param container The {@link ViewGroup} view that contains the layout for the fragment.
     * @return view for the fragment UI.
     */
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_mes_cycles_by_category, container, false);
    }

    /**
     * Binds the views from the layout file to a field property that can be used in code.
     *
     * @param view the fragment layout's root view
     * @return fragment layout's view.
     */
    @Override
    protected View decorateView(View view) {
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Called when a launched activity exits.
     *
     * @param requestCode the Integer request code originally supplied.
     * @param resultCode  the result code returned by the activity.
     * @param data        an Intent, which can return result data to the caller.
     */

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 12300: cycle creation, 12400: cycle update
        if (requestCode == 12300) {
            if (resultCode == Activity.RESULT_OK) {
                createdCycle = (CycleProduction) data.getExtras()
                        .getSerializable("com.fenmevel.sna_mobile.modules.gestionCycles.CreerCycleActivity.EXTRA_CREATED_CYCLE");
                if (createdCycle != null) {
                    AppLogger.logInfo("MesCyclesEnCoursParCategorieFragmentonActivityResult", createdCycle);
                    // loadCycles sets the empty-message and list visibility. filterCycles then
                    // applies the selected filters, and needs the adapter to be set up.
                    loadCycles();
                    filterCycles();
                }
            }
        } else if (requestCode == 12400) {
            if (resultCode == Activity.RESULT_OK) {
                updatedCycle = (CycleProduction) data.getExtras()
                        .getSerializable("com.fenmevel.sna_mobile.modules.gestionCycles.MiseAJourCycleActivity.EXTRA_UPDATED_CYCLE");
                if (updatedCycle != null) {
                    AppLogger.logInfo("MesCyclesEnCoursParCategorieFragmentonActivityResult", updatedCycle);
                    loadCycles();
                    filterCycles();
                }
            }
        }
    }

    /**
     * Deletes a cycle locally.
     * Mark it for deletion and try to send the delete request to the API.
     *
     * @param cycleProduction the cycle to be deleted
     */
    public void deleteCycle(CycleProduction cycleProduction) {
        // A null cycle is ignored. remove relies on CycleProduction equality to find the item in
        // the list.
        if (cycleProduction != null) {
            CycleProductionRepository cycleProductionRepository = new CycleProductionRepository(getContext());
            cycles.remove(cycleProduction);
            cyclesAdapter.updateCycles(cycles, language);
            // The cycle is kept in the database, flagged as deleted and not synchronized, before
            // the request to the API is sent.
            cycleProduction.setSynchronized(false);
            cycleProduction.setSupprimer(true);
            cycleProductionRepository.save(cycleProduction);

            sendDeletedCycle(cycleProduction);
        }
    }

    /**
     * Displays a confirmation dialog.
     *
     * @param cycleProduction the cycle to delete once confirmed
     */
    public void confirmDelete(final CycleProduction cycleProduction) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Inflated with no parent, since the dialog attaches the view itself through setView.
        View view = getActivity().getLayoutInflater().inflate(R.layout.popup_info, null);
        Button btnCancel = view.findViewById(R.id.popup_info_btn_no);
        Button btnValidate = view.findViewById(R.id.popup_info_btn_yes);
        TextView txvMessage = view.findViewById(R.id.popup_info_txv_message);
        ImageView imgView = view.findViewById(R.id.popup_info_img);
        builder.setView(view);

        AlertDialog dialog = builder.create();

        imgView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_delete));
        txvMessage.setText(getResources().getString(R.string.msg_validation_suppression));
        // The dialog is created before the listeners so that both buttons can close it.
        btnValidate.setOnClickListener(new DeleteCycleConfirmListener(this, cycleProduction, dialog));
        btnCancel.setOnClickListener(new DialogDismissListener(this, dialog));
        dialog.show();
    }

}
