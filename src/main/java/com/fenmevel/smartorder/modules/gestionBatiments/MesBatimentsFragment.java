/*
 * Shows the current client's batiments from the local repository and keeps them in step with the
 * server. On start it requests an asynchronous sync when the network is available, then loads the
 * list. refreshList reloads from the repository and switches between the list and the empty
 * message. A created batiment returned from the creation screen triggers a refresh. Deletion
 * starts at a row's delete icon, which opens showDeleteConfirmation; deleteBatiment then flags the
 * record locally and sends it to the server when online. Separate listener and callback classes,
 * each given this fragment, handle the rest.
 */
package com.fenmevel.smartorder.modules.gestionBatiments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.bases.BaseFragment;
import com.fenmevel.smartorder.data.models.Batiment;
import com.fenmevel.smartorder.utils.AppLogger;
import com.fenmevel.smartorder.utils.CollectionUtils;
import com.fenmevel.smartorder.utils.NetworkUtils;

import app.repository.AffectationEntrepotAmenagementRepository;
import app.repository.BatimentRepository;
import app.repository.CycleProductionRepository;
import app.network.ApiClient;
import app.network.SmartOrderApi;
import app.network.request.BatimentParam;
import app.core.common.ui.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class MesBatimentsFragment extends BaseFragment {

    //region Views
    SwipeRefreshLayout swipeContainer;
    //endregion

    //region ButterKnife
    Button mBtnAddNewBatiment;
    TextView mTxvErrorMsg;
    RecyclerView mRcvBatiments;
    //endregion

    private LinearLayoutManager layoutManager;
    /**
     * Starts empty and is replaced on each refreshList; the adapter is created from whatever list
     * this field holds at that moment.
     */
    List<Batiment> batiments = new ArrayList<>();
    BatimentsAdapter adapter;
    Batiment selectedBatiment;

    Batiment createdBatiment;
    BatimentRepository batimentDao;
    /**
     * Replaced by a fresh one-element list on each remote delete.
     */
    ArrayList<BatimentParam> deleteParams;

    @Override
    protected void initViews() {
        // nothing special
    }

    //region send deleted Batiment
    private void deleteBatimentRemote(Batiment batiment) {
        // The flagged batiment goes through the same addAmenagements call used for creation, and
        // DeleteBatimentCallback handles the asynchronous reply.
        if (batiment != null) {
            AppLogger.logInfo("MesBatimentsFragmentsendDeletedBatiment", batiment);
            SmartOrderApi service = ApiClient.createService();
            deleteParams = new ArrayList<>();
            deleteParams.add(new BatimentParam(batiment));
            service.addAmenagements(deleteParams).enqueue(new DeleteBatimentCallback(this, batiment));
        }
    }
    //endregion

    boolean isLinkedToCycle(Batiment batiment) {
        // True when at least one production cycle references this batiment's id; each call queries
        // a new repository.
        return CollectionUtils.isNotEmpty(new CycleProductionRepository(getContext()).findByAmenagementId(batiment.getId()));
    }

    boolean isLinkedToSilo(Batiment batiment) {
        // True when at least one silo assignment references this batiment's id.
        return CollectionUtils.isNotEmpty(new AffectationEntrepotAmenagementRepository(getContext()).findByAmenagement(batiment.getId()));
    }

    //region Sync Batiments
    void synchroniserBatiments(boolean fromSwipe) {
        BatimentRepository batimentDao = new BatimentRepository(getContext());
        // The latest local sync date is sent with the client id, and SyncBatimentsCallback gets
        // the same repository to handle the reply.
        long lastDateBatiment = batimentDao.lastSynchDate();
        AppLogger.logInfo("MesBatimentsFragment synchroniserBatiments ", lastDateBatiment);
        SmartOrderApi batimentAPI = ApiClient.createService();
        batimentAPI.syncAmenagementsByClient(client.getId(), lastDateBatiment).enqueue(new SyncBatimentsCallback(this, batimentDao));
    }
    //endregion

    //region Lifecycle methods
    @Override
    protected void initListeners() {
        // The repository must exist before refreshList, which reads from it; the sync is
        // asynchronous, so the first list shown comes from local data.
        batimentDao = new BatimentRepository(getContext());
        if (NetworkUtils.isNetworkAvailable(getContext())) {
            synchroniserBatiments(false);
        }
        refreshList();
    }

    private void setupAddButton() {
        mBtnAddNewBatiment.setOnClickListener(new CreateBatimentButtonListener(this));
    }

    private void setupRecyclerView() {
        // The adapter gets this fragment so its rows can open the delete dialog, and the current
        // language to choose label and date formats.
        adapter = new BatimentsAdapter(batiments, getActivity(), this, language);
        mRcvBatiments.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), mRcvBatiments, new BatimentLongClickListener(this)));
        layoutManager = new LinearLayoutManager(getActivity());
        mRcvBatiments.setLayoutManager(layoutManager);
        mRcvBatiments.setHasFixedSize(false);
        mRcvBatiments.setAdapter(adapter);
    }

    private void setupSwipeRefresh() {
        swipeContainer.setOnRefreshListener(new RefreshListener(this));
        swipeContainer.setColorSchemeResources(R.color.yellow_color,
                R.color.green_sna_color,
                R.color.red_color,
                R.color.yellow_color);
    }
    //endregion

    final void refreshList() {
        // Reloads by client id, passed as a String, and replaces the field.
        batiments = batimentDao.findByClient(client.getId() + "");

        if (CollectionUtils.isNotEmpty(batiments)) {
            mTxvErrorMsg.setVisibility(View.GONE);
            mRcvBatiments.setVisibility(View.VISIBLE);
            // The adapter may not exist yet; if it is built later from the batiments field, it
            // starts with this list.
            if (adapter != null) {
                adapter.updateBatiments(batiments, language);
            }
        } else {
            // On an empty result the adapter keeps its old items, but the list view is hidden
            // behind the error message.
            mTxvErrorMsg.setVisibility(View.VISIBLE);
            mRcvBatiments.setVisibility(View.GONE);
        }

    }
    @Override
    protected void refreshData() {
        // nothing special for now
    }

    //region Inherited abstract methods realisation
    @Override
    protected void initData() {
        setupAddButton();
        setupRecyclerView();
        setupSwipeRefresh();
    }

    @Override
    protected View decorateView(View v) {
        // Fills the view fields from the inflated layout, which the setup methods need.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_mes_batiments, container, false);
    }
    //endregion

    //region deleteBatiment
    public void deleteBatiment(Batiment batiment) {
        if (batiment != null) {
            selectedBatiment = batiment;
            // The item is removed from the on-screen list at once, before the repository is
            // touched.
            batiments.remove(batiment);
            adapter.updateBatiments(batiments, language);

            // The record is kept locally but flagged as deleted and unsynchronized.
            batiment.setSynchronized(false);
            batiment.setSupprimer(true);
            batimentDao.save(batiment);
            if (NetworkUtils.isNetworkAvailable(getContext())) {
                deleteBatimentRemote(batiment);
            }
            // Reloading from the repository afterwards makes the shown list match the stored data.
            refreshList();

        }
    }
    //endregion

    //region startActivityForResult
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 12000 with RESULT_OK is handled, so a cancelled creation leaves the
        // list unchanged.
        if (requestCode == 12000 && resultCode == Activity.RESULT_OK) {
            Bundle extras = data.getExtras();
            // The key must match the one CreerBatimentActivity.finishWithResult writes, and the
            // list refreshes only when a batiment came back.
            createdBatiment = (Batiment) extras.getSerializable("com.fenmevel.sna_mobile.modules.gestionBatimentsreerBatimentFragment_EXTRA_CREATED_BATIMENT");
            if (createdBatiment != null) {
                refreshList();
            }
        }
    }
    //endregion

    //region confirment suppression
    public void showDeleteConfirmation(final Batiment batiment) {
        //show dialog
        android.support.v7.app.AlertDialog.Builder popupDialogAlert = new android.support.v7.app.AlertDialog.Builder(getActivity());
        // Inflated without a parent, since the dialog supplies its own container.
        View promptsView = getActivity().getLayoutInflater().inflate(R.layout.popup_info, null);

        //get view
        final Button btnNo = (Button)promptsView.findViewById(R.id.popup_info_btn_no);
        final Button btnYes = (Button)promptsView.findViewById(R.id.popup_info_btn_yes);
        final TextView txvMessage = (TextView)promptsView.findViewById(R.id.popup_info_txv_message);
        final ImageView imgPopup = (ImageView)promptsView.findViewById(R.id.popup_info_img);

        popupDialogAlert.setView(promptsView);
        final android.support.v7.app.AlertDialog dialog = popupDialogAlert.create();

        imgPopup.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_delete));
        txvMessage.setText(R.string.msg_verification_suppression);

        // The Yes listener receives the batiment and the dialog, while the No listener gets only
        // this fragment and the dialog.
        btnYes.setOnClickListener(new DeleteBatimentConfirmListener(this, batiment, dialog));

        btnNo.setOnClickListener(new DismissDialogListener(this, dialog));
        dialog.show();
    }
    //endregion
}
