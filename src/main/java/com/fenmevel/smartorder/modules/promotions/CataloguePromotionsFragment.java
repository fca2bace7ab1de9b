/*
 * Declares the promotions catalogue fragment and the four views it works with: two RecyclerView
 * lists, a label TextView and a MaterialSpinner. CataloguePromotionsFragment_ViewBinding assigns
 * these fields from the inflated layout and clears them on unbind, so they hold views only while a
 * binding is active.
 */
package com.fenmevel.smartorder.modules.promotions;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.fenmevel.smartorder.bases.BaseFragment;

public class CataloguePromotionsFragment extends BaseFragment {
    /* VIEWS */
    RecyclerView mRcvCategories;
    RecyclerView mRcvArticles;
    TextView mTxvFamilleLibelle;
    MaterialSpinner mSpinnerMarques;

    /* INITIALISATION */
    @Override
    protected void initViews() {
        throw new AbstractMethodError();
    }
    @Override
    protected void initData() {
        throw new AbstractMethodError();
    }
    @Override
    protected void initListeners() {
        throw new AbstractMethodError();
    }

    /* DATA BUSINESS LOGIC */
    @Override
    protected void refreshData() {
        throw new AbstractMethodError();
    }

    /* VIEW CREATION */
    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        throw new AbstractMethodError();
    }
    @Override
    protected View decorateView(View view) {
        throw new AbstractMethodError();
    }

}
