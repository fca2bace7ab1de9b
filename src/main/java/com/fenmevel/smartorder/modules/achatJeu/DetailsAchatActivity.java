/*
 * Shows the lines of one game purchase. The AchatJeu arrives as a Serializable under the extra
 * "ACHAT_COMMANDE_EXTRA", and its lines are read from LigneAchatRepository by purchase id.
 * onCreate binds the views, loads the purchase and its lines, sets up the toolbar, and then builds
 * the adapter over those lines. The empty layout replaces the list whenever no lines were found.
 */
package com.fenmevel.smartorder.modules.achatJeu;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import app.repository.LigneAchatRepository;

import app.core.common.ui.RecyclerItemClickListener;

import butterknife.ButterKnife;

import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.bases.BaseActivity;
import com.fenmevel.smartorder.data.models.AchatJeu;
import com.fenmevel.smartorder.data.models.LigneAchatJeu;
import com.fenmevel.smartorder.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class DetailsAchatActivity extends BaseActivity {

    Toolbar mToolbar;

    RecyclerView mRcvCommandes;

    TextView mTxvEtat;

    ConstraintLayout mEmptyLayout;

    TextView mToolbarTitle;

    private LinearLayoutManager layoutManager;
    DetailsAchatAdapter adapter;
    AchatJeu achat;
    /**
     * The list starts empty, so a missing extra still leaves a non-null list for the adapter.
     */
    List<LigneAchatJeu> lignes = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_achat);
        ButterKnife.bind(this);
        // Must run before setupRecycler, because the adapter is built over lignes as it stands
        // when setupRecycler runs.
        loadAchat();
        setupToolbar();
        setupHook();
        setupRecycler();
    }

    private void setupRecycler() {
        adapter = new DetailsAchatAdapter(lignes, activity, language);
        mRcvCommandes.addOnItemTouchListener(new RecyclerItemClickListener(activity, mRcvCommandes, new DetailsAchatClickListener(this)));

        layoutManager = new LinearLayoutManager(activity);
        mRcvCommandes.setLayoutManager(layoutManager);
        mRcvCommandes.setHasFixedSize(false);
        mRcvCommandes.setAdapter(adapter);

        // The adapter is already set by this point, so for a non-empty list the same lines are
        // also pushed through updateItems.
        updateEmptyState();
    }

    /**
     * Shows the list and hides the empty layout when lines exist, and does the reverse otherwise.
     */
    private void updateEmptyState() {
        if(CollectionUtils.isNotEmpty(lignes)) {
            mRcvCommandes.setVisibility(View.VISIBLE);
            mEmptyLayout.setVisibility(View.GONE);
            if(adapter != null) {
                adapter.updateItems(lignes, language);
            }
        } else {
            mEmptyLayout.setVisibility(View.VISIBLE);
            mRcvCommandes.setVisibility(View.GONE);
        }
    }

    private void setupToolbar() {
        mToolbarTitle.setText(R.string.toolbar_title_detail_achat);
        setSupportActionBar(mToolbar);
        // setSupportActionBar on the previous line makes getSupportActionBar non-null here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    private void setupHook() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow acts like the back button and closes this screen.
            case android.R.id.home:
                super.onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void loadAchat() {
        Bundle bundle = getIntent().getExtras();
        // With no extras, or no purchase under the key, lignes stays empty and the empty layout is
        // shown.
        if(bundle != null) {
            achat = (AchatJeu)bundle.getSerializable("ACHAT_COMMANDE_EXTRA");
            if(achat != null) {
                // Replaces the initial empty list with the lines stored for this purchase id.
                lignes = new LigneAchatRepository(context).findByAchatId(achat.getId());
            }
        }
    }
}
