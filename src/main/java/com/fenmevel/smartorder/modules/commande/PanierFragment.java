/*
 * Declares the view fields of a cart screen: the line list, a totals container, the amount,
 * quantity and bonus totals, the order button and an empty-list message.
 * PanierFragment_ViewBinding fills these fields. Every BaseFragment hook here throws
 * AbstractMethodError, so this class builds no view and loads no data itself.
 */
package com.fenmevel.smartorder.modules.commande;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenmevel.smartorder.bases.BaseFragment;

public class PanierFragment extends BaseFragment {

    RecyclerView mRcvLignePaniers;

    ConstraintLayout mConsTotalContainer;

    AppCompatTextView mMontantTotalValue;

    AppCompatTextView mQteTotalValue;

    AppCompatTextView mBonusTotalValue;

    AppCompatButton mBtnCommander;

    AppCompatTextView mTxvEmptyMsg;



    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        // Throws whenever BaseFragment asks this class for its view.
        throw new AbstractMethodError();
    }

    @Override
    protected View decorateView(View view) {
        throw new AbstractMethodError();
    }

    @Override
    protected void initViews() {
        throw new AbstractMethodError();
    }

    @Override
    protected void initListeners() {
        throw new AbstractMethodError();
    }

    @Override
    protected void initData() {
        // As with the other hooks, this throws rather than loading data.
        throw new AbstractMethodError();
    }

    @Override
    protected void refreshData() {
        throw new AbstractMethodError();
    }
}
