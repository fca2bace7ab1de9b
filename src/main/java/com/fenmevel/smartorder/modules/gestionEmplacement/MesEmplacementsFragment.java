/*
 * Lists the client's active emplacements and lets the user add or delete them. Data comes from the
 * local EmplacementRepository through refreshEmplacements, which either swaps the list into the
 * adapter or shows the empty message. When online, a server sync is started whose callback
 * receives this fragment and the repository. Adding launches CreerEmplacementActivity with request
 * code 12900 and reloads on a successful result. Deleting shows a confirmation dialog;
 * removeEmplacement marks the record deleted and unsynchronized, saves it and sends it when
 * online.
 */
package com.fenmevel.smartorder.modules.gestionEmplacement;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.bases.BaseFragment;
import com.fenmevel.smartorder.data.models.Emplacement;
import com.fenmevel.smartorder.utils.AppLogger;
import com.fenmevel.smartorder.utils.CollectionUtils;
import com.fenmevel.smartorder.utils.NetworkUtils;
import app.network.ApiClient;
import app.network.SmartOrderApi;
import app.network.request.EmplacementParam;
import app.repository.BatimentRepository;
import app.repository.EmplacementRepository;
import app.core.common.ui.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class MesEmplacementsFragment extends BaseFragment {


    RecyclerView mRcvEmplacements;
    AppCompatButton mBtnAddNewEmplacement;
    AppCompatTextView mTxvErrorMsg;
    SwipeRefreshLayout mSwipeContainer;

    EmplacementAdapter adapter;
    /**
     * Last emplacement returned by the creation screen; it only decides whether a reload happens.
     */
    Emplacement createdEmplacement;
    /**
     * Created in initListeners; refreshEmplacements and removeEmplacement need it to be set first.
     */
    EmplacementRepository emplacementDao;
    ArrayList<EmplacementParam> deleteRequestItems;
    /**
     * The emplacement most recently passed to removeEmplacement; nothing here clears it.
     */
    Emplacement pendingDelete;
    /**
     * Starts as an empty list so that the adapter can be built before the first load;
     * refreshEmplacements replaces it.
     */
    List<Emplacement> emplacements = new ArrayList();
    Unbinder unbinder;
    private LinearLayoutManager layoutManager;

    private void sendDeletedEmplacement(Emplacement emplacement) {
        if (emplacement != null) {
            AppLogger.logInfo("MesEmplacementsFragmentsendDeletedEmplacement", emplacement);
            EmplacementParam emplacementParam = new EmplacementParam(emplacement);
            SmartOrderApi apiService = ApiClient.createService();
            deleteRequestItems = new ArrayList<>();
            deleteRequestItems.add(emplacementParam);
            // Deletion uses the same addEmplacements call as creation, sending a one-element list
            // built from the already flagged record; DeleteEmplacementCallback gets this fragment
            // and the emplacement.
            apiService.addEmplacements(deleteRequestItems).enqueue(new DeleteEmplacementCallback(this, emplacement));
        }
    }

    boolean hasRelatedRecords(Emplacement emplacement) {
        // True when the batiment repository finds at least one batiment for this emplacement's id,
        // which is passed as a string.
        return CollectionUtils.isNotEmpty(new BatimentRepository(getContext()).findByEmplacement("" + emplacement.getId()));
    }

    void syncEmplacements(boolean progress) {
        EmplacementRepository emplacementRepository = new EmplacementRepository(getContext());
        long dateLastSynch = emplacementRepository.getLastSyncDate();
        AppLogger.logInfo("MesEmplacementsFragment synchroniserEmplacement ", dateLastSynch);
        // Sends the client id together with the latest sync date stored in the repository; the
        // reply goes to SyncEmplacementsCallback asynchronously.
        ApiClient.createService().syncEmplacementsByClient(client.getId(), dateLastSynch).enqueue(new SyncEmplacementsCallback(this, emplacementRepository));
    }

    private void setupRecyclerView() {
        // The adapter starts with the current list and language; later loads reach it through
        // updateItems.
        adapter = new EmplacementAdapter(this.emplacements, getActivity(), this, this.language);
        mRcvEmplacements.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), mRcvEmplacements, new RecyclerItemListener(this)));
        layoutManager = new LinearLayoutManager(getActivity());
        mRcvEmplacements.setLayoutManager(this.layoutManager);
        mRcvEmplacements.setHasFixedSize(false);
        mRcvEmplacements.setAdapter(adapter);
    }

    private void setupSwipeRefresh() {
        mSwipeContainer.setOnRefreshListener(new SwipeRefreshListener(this));
        mSwipeContainer.setColorSchemeResources(R.color.yellow_color, R.color.green_sna_color, R.color.red_color, R.color.yellow_color);
    }

    final void refreshEmplacements() {
        // The list is replaced with a fresh query result, so any earlier in-memory removals give
        // way to what the repository now returns.
        this.emplacements = this.emplacementDao.findActiveByClientId(client.getId());
        if (CollectionUtils.isNotEmpty(this.emplacements)) {
            this.mTxvErrorMsg.setVisibility(View.GONE);
            mRcvEmplacements.setVisibility(View.VISIBLE);
            EmplacementAdapter adapter = this.adapter;
            // The adapter may not exist yet when this runs; in that case only the visibility
            // changes.
            if (adapter != null) {
                adapter.updateItems(this.emplacements, this.language);
            }
        } else {
            // On an empty result the adapter keeps its old items, but the list is hidden behind
            // the message.
            this.mTxvErrorMsg.setVisibility(View.VISIBLE);
            mRcvEmplacements.setVisibility(View.GONE);
        }
    }

    @Override
    protected void refreshData() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.unbinder.unbind();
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
    protected void initListeners() {
        emplacementDao = new EmplacementRepository(getContext());
        // Sync runs only when the network is available; the local list is shown right away in
        // either case, before the asynchronous sync returns.
        if (NetworkUtils.isNetworkAvailable(getContext())) {
            syncEmplacements(false);
        }
        refreshEmplacements();
    }

    @Override
    protected void initData() {
        setupRecyclerView();
        setupSwipeRefresh();
    }

    public void onViewClicked() {
        // 12900 must match the request code checked in onActivityResult.
        startActivityForResult(new Intent(getActivity(), CreerEmplacementActivity.class), 12900);
    }

    public void removeEmplacement(Emplacement emplacement) {
        if (emplacement != null) {
            this.pendingDelete = emplacement;
            // The row leaves the visible list at once, before the save and any network send.
            emplacements.remove(emplacement);
            this.adapter.updateItems(this.emplacements, this.language);
            emplacement.setSynchronized(false);
            // Deletion is a flag: the record stays in the repository, marked deleted and
            // unsynchronized.
            emplacement.setSupprimer(true);
            emplacementDao.save(emplacement);
            if (NetworkUtils.isNetworkAvailable(getContext())) {
                sendDeletedEmplacement(emplacement);
            }
            // Reloads from the repository, so what remains visible depends on what
            // findActiveByClientId returns for the flagged record.
            refreshEmplacements();
        }
    }

    @Override
    public View createView(LayoutInflater inflater,  ViewGroup container) {
        return inflater.inflate(R.layout.fragment_mes_emplacements, container, false);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = super.onCreateView(layoutInflater, viewGroup, bundle);
        this.unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 12900 && resultCode == Activity.RESULT_OK) {
            // The key matches the one CreerEmplacementActivity puts in its result; a null value
            // skips the reload.
            this.createdEmplacement = (Emplacement) intent.getExtras().getSerializable("com.fenmevel.sna_mobile.modules.gestion_Emplacements_EXTRA_CREATED_EMPLACEMENT");
            if (this.createdEmplacement != null) {
                refreshEmplacements();
            }
        }
    }

    public void showDeleteConfirmation(Emplacement emplacement) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View popupView = getActivity().getLayoutInflater().inflate(R.layout.popup_info, null);
        Button btnNo = (Button) popupView.findViewById(R.id.popup_info_btn_no);
        Button btnYes = (Button) popupView.findViewById(R.id.popup_info_btn_yes);
        TextView messageView = (TextView) popupView.findViewById(R.id.popup_info_txv_message);
        ImageView imageView = (ImageView) popupView.findViewById(R.id.popup_info_img);
        builder.setView(popupView);
        AlertDialog dialog = builder.create();
        imageView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_delete));
        messageView.setText(getResources().getString(R.string.msg_verification_suppression_emplacement));
        // Both listeners receive the dialog, and the yes listener also receives the emplacement to
        // delete.
        btnYes.setOnClickListener(new DeleteConfirmClickListener(this, emplacement, dialog));
        btnNo.setOnClickListener(new DismissDialogClickListener(this, dialog));
        dialog.show();
    }
}
