/*
 * Binds the six view fields of PanierJeuActivity from a source view by resource id, using
 * ButterKnife's Utils.findRequiredViewAsType, which throws when a view is missing or has another
 * type. The fields are assigned directly, so they must stay non-private in PanierJeuActivity.
 * unbind() nulls the target first and then all six fields, so a second call finds no target and
 * throws IllegalStateException. After unbind the activity's view fields are null and must not be
 * used.
 */
package com.fenmevel.smartorder.modules.jeu;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmevel.smartorder.R;

public class PanierJeuActivity_ViewBinding implements Unbinder {
    private PanierJeuActivity target;

    public PanierJeuActivity_ViewBinding(PanierJeuActivity target, View source) {
        this.target = target;

        target.mRcvLignePaniers = Utils.findRequiredViewAsType(source, R.id.fragment_panier_rcv_articles, "field 'mRcvLignePaniers'", RecyclerView.class);
        target.mBtnCommander = Utils.findRequiredViewAsType(source, R.id.fragment_panier_btn_commander, "field 'mBtnCommander'", AppCompatButton.class);
        target.mTxvEmptyMsg = Utils.findRequiredViewAsType(source, R.id.fragment_panier_txv_empty_msg, "field 'mTxvEmptyMsg'", AppCompatTextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.activity_details_commande_toolbar, "field 'mToolbar'", Toolbar.class);
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_txv_title, "field 'mToolbarTitle'", TextView.class);
        target.mBtnAjouter = Utils.findRequiredViewAsType(source, R.id.fragment_panier_btn_ajouter, "field 'mBtnAjouter'", AppCompatButton.class);
    }

    @Override
    public void unbind() {
        PanierJeuActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRcvLignePaniers = null;
        target.mBtnCommander = null;
        target.mTxvEmptyMsg = null;
        target.mToolbar = null;
        target.mToolbarTitle = null;
        target.mBtnAjouter = null;
    }
}
