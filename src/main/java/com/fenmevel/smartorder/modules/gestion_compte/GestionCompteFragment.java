/*
 * Declares a fragment built on BaseFragment whose view fields are filled from a root view by
 * GestionCompteFragment_ViewBinding and set back to null by that binder's unbind.
 */
package com.fenmevel.smartorder.modules.gestion_compte;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenmevel.smartorder.bases.BaseFragment;

public class GestionCompteFragment extends BaseFragment {
    /**
     * Package-private so the binder in this package can write it; the binder fills it from the
     * view with id fragment_gestion_compte_total_pt_fid_value.
     */
    TextView mEdtSearch;

    FloatingActionButton mImgDisconnect;

    AppCompatImageView mChangerLangueBtn;

    TextView mUserEmail;

    TextView mUserGsm;

    TextView mUserEntreprise;

    AppCompatTextView mLangueLabel;

    TextView mUserName;


    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    protected View decorateView(View view) {
        return null;
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void refreshData() {

    }

    @Override
    protected void initViews() {

    }
}
