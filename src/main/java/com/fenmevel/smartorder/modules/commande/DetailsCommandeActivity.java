/*
 * Shows a single order's lines and its state. onCreate reads the Commande passed in the launching
 * Intent under "COMMANDE_EXTRA" and copies its lines into lignes. It then sets up the toolbar,
 * gives lignes to a DetailsCommandesAdapter and paints the state banner. loadCommande must run
 * before setupRecyclerView and showEtat, since both read what it loads. The view fields are filled
 * by ButterKnife.bind, which needs the layout from setContentView.
 */
package com.fenmevel.smartorder.modules.commande;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import app.core.common.ui.RecyclerItemClickListener;

import butterknife.ButterKnife;

import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.bases.BaseActivity;
import com.fenmevel.smartorder.data.models.Commande;
import com.fenmevel.smartorder.data.models.LigneCommande;
import com.fenmevel.smartorder.utils.AppLogger;
import com.fenmevel.smartorder.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class DetailsCommandeActivity extends BaseActivity {

    Toolbar mToolbar;

    TextView mToolbarTitle;

    RecyclerView mRcvCommandes;

    TextView mTxvEtat;

    DetailsCommandesAdapter adapter;

    Commande commande;
    /**
     * Starts empty, so the adapter and refreshLignes get a non-null list even when the extra
     * carries no lines.
     */
    List<LigneCommande> lignes = new ArrayList<>();

    private LinearLayoutManager layoutManager;

    private void initEmptyHook() {

    }

    /**
     * Needs commande and its state to be non-null. The colour is the state's couleur with "#"
     * added in front, so "FF0000" becomes "#FF0000". Color.parseColor throws
     * IllegalArgumentException on a format it does not accept.
     */
    private void showEtat(){
        if (language.equals("ar")){ mTxvEtat.setText(commande.getEtatCommande().getLibelleArb()); }
        else { mTxvEtat.setText(commande.getEtatCommande().getLibelle());}
        mTxvEtat.setBackgroundColor(Color.parseColor("#"+commande.getEtatCommande().getCouleur()));
    }



    private void setupRecyclerView(){
        this.adapter = new DetailsCommandesAdapter(this.lignes, this.activity, this.language);
        // Touches go to DetailsItemListener, where a tap does nothing and a long press is only
        // logged.
        mRcvCommandes.addOnItemTouchListener(new RecyclerItemClickListener(this.activity, mRcvCommandes, new DetailsItemListener(this)));
        this.layoutManager = new LinearLayoutManager(this.activity);
        mRcvCommandes.setLayoutManager(layoutManager);
        mRcvCommandes.setHasFixedSize(false);
        mRcvCommandes.setAdapter(adapter);
        // Shows or hides the list at once, based on what loadCommande put into lignes.
        refreshLignes();
    }

    private void setupToolbar(){
        mToolbarTitle.setText(R.string.toolbar_title_detail_commande);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    /**
     * An empty list sets the RecyclerView to GONE. A non-empty list is handed to the adapter
     * again, which forces a full rebind.
     */
    private void refreshLignes(){
        if (CollectionUtils.isNotEmpty(lignes)){
            mRcvCommandes.setVisibility(View.VISIBLE);
            if (adapter != null){ adapter.updateItems(lignes, language); }
        }else{
            mRcvCommandes.setVisibility(View.GONE);
        }
    }


    private void loadCommande(){
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // A missing extra leaves commande null. An extra of another Serializable type makes
            // this cast throw ClassCastException.
            this.commande = (Commande) (extras.getSerializable("COMMANDE_EXTRA"));
            if (this.commande != null){
                if (CollectionUtils.isNotEmpty(this.commande.getListLignesCommandes())){
                    // The lines are copied into lignes, so the adapter does not share the order's
                    // own list.
                    for (LigneCommande ligneCommande : this.commande.getListLignesCommandes()){ lignes.add(ligneCommande); }
                }

                AppLogger.logInfo("DetailsCommandeActivitymLignesCommandes = ", lignes);
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bind, which looks the view fields up by id in it.
        setContentView(R.layout.activity_detail_commande);
        ButterKnife.bind(this);
        loadCommande();
        setupToolbar();
        initEmptyHook();
        setupRecyclerView();
        showEtat();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's home arrow behaves like the Back button.
            case android.R.id.home: super.onBackPressed(); return true;
            default:return super.onOptionsItemSelected(item);
        }
    }
}
