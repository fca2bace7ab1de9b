/*
 * A BaseFragment subclass with a RecyclerView field and a ConstraintLayout field, which
 * HistoriqueCodeRechargeFragment_ViewBinding assigns from a root view and nulls on unbind.
 */
package com.fenmevel.smartorder.modules.historiqueCodeRecharge;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenmevel.smartorder.bases.BaseFragment;

public class HistoriqueCodeRechargeFragment extends BaseFragment {
    RecyclerView mHistoriqueRcvCode;

    /**
     * The binder takes this from the view with id reclamation_empty_layout.
     */
    ConstraintLayout mEmptyLayout;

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
