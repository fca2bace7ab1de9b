/*
 * Screen listing the forecast pre-orders of one production cycle. onCreate binds the layout views
 * and copies the cycle's PreCommandePrevisionelle entries from the intent extras into the
 * precommandes list. It then sets up a toolbar with an up arrow and builds the list, where an
 * empty list swaps the RecyclerView for an error text. Through PrecommandeItemClickListener, taps
 * on rows do nothing and long presses only log.
 */
package com.fenmevel.smartorder.modules.precommande;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.bases.BaseActivity;
import com.fenmevel.smartorder.data.models.CycleProduction;
import com.fenmevel.smartorder.data.models.PreCommandePrevisionelle;
import com.fenmevel.smartorder.utils.AppLogger;
import com.fenmevel.smartorder.utils.CollectionUtils;
import app.core.common.ui.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class DetailsPrecommandeActivity extends BaseActivity {

    TextView mToolbarTitle;
    Toolbar mToolbar;
    RecyclerView mRcvPrecommandes;
    TextView mTxvErrorMsg;

    CycleProduction cycle;
    /**
     * Filled once from the intent in readExtras and handed to the adapter, which therefore
     * displays this same list instance.
     */
    List<PreCommandePrevisionelle> precommandes = new ArrayList<>();
    PreCommandesDetailsAdapter adapter;
    private LinearLayoutManager layoutManager;

    private void setupRecyclerView() {
        // activity, language and pending are inherited from BaseActivity; pending becomes the
        // adapter's editable flag.
        adapter = new PreCommandesDetailsAdapter(precommandes, activity, language, pending);
        mRcvPrecommandes.addOnItemTouchListener(new RecyclerItemClickListener(activity, mRcvPrecommandes, new PrecommandeItemClickListener(this)));

        layoutManager = new LinearLayoutManager(activity);
        mRcvPrecommandes.setLayoutManager(layoutManager);
        mRcvPrecommandes.setHasFixedSize(false);
        mRcvPrecommandes.setAdapter(adapter);

        // The adapter already holds the same list here, so updateData only re-notifies it; run
        // before the adapter existed, this would just set the visibilities.
        updateVisibility();
    }

    private void setupToolbar() {
        mToolbarTitle.setText(getResources().getString(R.string.details_precommande));
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    private void setupHook() {

    }

    private void updateVisibility() {
        if (CollectionUtils.isNotEmpty(precommandes)) {
            mTxvErrorMsg.setVisibility(View.GONE);
            mRcvPrecommandes.setVisibility(View.VISIBLE);

            if (adapter != null)
                adapter.updateData(precommandes, language);
        } else {
            mTxvErrorMsg.setVisibility(View.VISIBLE);
            mRcvPrecommandes.setVisibility(View.GONE);
        }
    }

    private void readExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Only this key is read; without extras the list stays empty and the error text shows.
            cycle = (CycleProduction) extras.getSerializable("com.fenmevel.sna_mobile.modules.precommande_EXTRA_DETAILS_CYCLE");
            // Entries are appended to the list created at field initialisation, so its identity is
            // kept.
            if (CollectionUtils.isNotEmpty(cycle.getPreCommandePrevisionelles())) {
                for (PreCommandePrevisionelle preCommandePrevisionelle : cycle.getPreCommandePrevisionelles()) {
                    precommandes.add(preCommandePrevisionelle);
                }
            }
            AppLogger.logInfo("DetailsCommandeActivitymPrecommandes = ", precommandes);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must precede ButterKnife.bind, which looks the views up in this layout.
        // readExtras must precede setupRecyclerView so the first visibility check sees the loaded
        // entries.
        setContentView(R.layout.activity_detail_precommande);
        ButterKnife.bind(this);
        readExtras();
        setupToolbar();
        setupHook();
        setupRecyclerView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                // The up arrow behaves exactly like the back button.
                super.onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
