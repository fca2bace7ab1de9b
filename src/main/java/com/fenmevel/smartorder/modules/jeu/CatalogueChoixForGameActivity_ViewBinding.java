/*
 * Binds the catalogue activity's views. The constructor looks up each required view by id in
 * source, checks its type and stores it in the activity's package-private field; unbind sets them
 * all back to null. ButterKnife.bind finds this class by the activity's class name plus
 * _ViewBinding, so the two names must stay in step. findRequiredViewAsType throws, naming the
 * field, when a view is missing or has another type, so every id must exist in
 * activity_catalogue_choix_for_game.
 */
package com.fenmevel.smartorder.modules.jeu;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.fenmevel.smartorder.R;

public class CatalogueChoixForGameActivity_ViewBinding implements Unbinder {
    private CatalogueChoixForGameActivity target;

    public CatalogueChoixForGameActivity_ViewBinding(CatalogueChoixForGameActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.activity_catalogue_choix_toolbar, "field 'mToolbar'", Toolbar.class);
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_txv_title, "field 'mToolbarTitle'", TextView.class);
        target.mRcvCategories = Utils.findRequiredViewAsType(source, R.id.fragment_catalogue_rcv_categories, "field 'mRcvCategories'", RecyclerView.class);
        target.mRcvArticles = Utils.findRequiredViewAsType(source, R.id.fragment_catalogue_rcv_articles, "field 'mRcvArticles'", RecyclerView.class);
        target.mTxvFamilleLibelle = Utils.findRequiredViewAsType(source, R.id.fragment_catalogue_famille_libelle, "field 'mTxvFamilleLibelle'", TextView.class);
        // The id begins with a double f and must match the layout exactly as written.
        target.mSpinnerMarques = Utils.findRequiredViewAsType(source, R.id.ffragment_catalogue_spinner_marque_choix, "field 'mSpinnerMarques'", MaterialSpinner.class);
        target.mConfirmerBtn = Utils.findRequiredViewAsType(source, R.id.activity_catalogue_jeu_confirmer_btn, "field 'mConfirmerBtn'", Button.class);
        target.mAnulerBtn = Utils.findRequiredViewAsType(source, R.id.activity_catalogue_jeu_anuler_btn, "field 'mAnulerBtn'", Button.class);
        target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.catalogue_empty_layout, "field 'mEmptyLayout'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        CatalogueChoixForGameActivity target = this.target;
        // A second unbind throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mToolbarTitle = null;
        target.mRcvCategories = null;
        target.mRcvArticles = null;
        target.mTxvFamilleLibelle = null;
        target.mSpinnerMarques = null;
        target.mConfirmerBtn = null;
        target.mAnulerBtn = null;
        target.mEmptyLayout = null;
    }
}
