/*
 * Wires the update screen's nineteen views into the activity's fields by id and later releases
 * them. The constructor uses ButterKnife's findRequiredViewAsType, which fails when a view is
 * absent, so the activity's layout must hold every id. MiseAJourCycleActivity can read these
 * fields only after ButterKnife.bind returns. unbind nulls the same nineteen fields and may run
 * only once.
 */
package com.fenmevel.smartorder.modules.gestionCycles;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.fenmevel.smartorder.R;

public class MiseAJourCycleActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a second unbind sees that and throws.
     */
    private MiseAJourCycleActivity target;

    /**
     * source is the view searched for each id, and fields are assigned in the order listed, so the
     * first missing id stops the binding at that point.
     */
    public MiseAJourCycleActivity_ViewBinding(MiseAJourCycleActivity target, View source) {
        this.target = target;

        target.mBtnStop = Utils.findRequiredViewAsType(source, R.id.activity_maj_btn_stop_cycle, "field 'mBtnStop'", Button.class);
        target.mBtnConfirmer = Utils.findRequiredViewAsType(source, R.id.activity_maj_cycle_btn_confirmer, "field 'mBtnConfirmer'", Button.class);
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_txv_title, "field 'mToolbarTitle'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.activity_maj_cycle_toolbar, "field 'mToolbar'", Toolbar.class);
        target.mEdtTotalMortalite = Utils.findRequiredViewAsType(source, R.id.activity_maj_cycle_edt_nbre_mortalite, "field 'mEdtTotalMortalite'", EditText.class);
        target.mImgFemelle = Utils.findRequiredViewAsType(source, R.id.activity_maj_cycle_img_femelle, "field 'mImgFemelle'", ImageView.class);
        target.mImgMale = Utils.findRequiredViewAsType(source, R.id.activity_maj_cycle_img_male, "field 'mImgMale'", ImageView.class);
        // The female exit field comes from the id ending in nombre_sortie, while the male exit
        // field comes from the id with the _male suffix.
        target.mEdtTotalSortieFemelle = Utils.findRequiredViewAsType(source, R.id.activity_maj_cycle_edt_nombre_sortie, "field 'mEdtTotalSortieFemelle'", EditText.class);
        target.mEdtTotalSortieMale = Utils.findRequiredViewAsType(source, R.id.activity_maj_cycle_edt_nombre_sortie_male, "field 'mEdtTotalSortieMale'", EditText.class);
        target.mEdtPoidsTotal = Utils.findRequiredViewAsType(source, R.id.activity_maj_cycle_edt_poids_total, "field 'mEdtPoidsTotal'", EditText.class);
        target.mEdtExtensionJours = Utils.findRequiredViewAsType(source, R.id.activity_maj_cycle_edt_extension_value, "field 'mEdtExtensionJours'", EditText.class);
        target.mEdtDescription = Utils.findRequiredViewAsType(source, R.id.activity_maj_cycle_edt_description, "field 'mEdtDescription'", AppCompatEditText.class);
        target.mTxvLibelle = Utils.findRequiredViewAsType(source, R.id.activity_maj_cycle_txv_libelle, "field 'mTxvLibelle'", AppCompatTextView.class);
        target.mProgressCycle = Utils.findRequiredViewAsType(source, R.id.activity_maj_cycle_progress_circular, "field 'mProgressCycle'", CircularProgressBar.class);
        target.mProgressSousCycle = Utils.findRequiredViewAsType(source, R.id.activity_maj_cycle_progress_circular_ss_cycle, "field 'mProgressSousCycle'", CircularProgressBar.class);
        target.mTxvResteFinCycle = Utils.findRequiredViewAsType(source, R.id.activity_maj_cycle_txv_reste_fin_cycle, "field 'mTxvResteFinCycle'", AppCompatTextView.class);
        target.mTxvResteFinSousCycle = Utils.findRequiredViewAsType(source, R.id.activity_maj_cycle_txv_reste_fin_sous_cycle, "field 'mTxvResteFinSousCycle'", AppCompatTextView.class);
        target.mTxvNombreSortie = Utils.findRequiredViewAsType(source, R.id.activity_maj_cycle_txv_nombre_sortie, "field 'mTxvNombreSortie'", AppCompatTextView.class);
        target.mTxvExtensionLabel = Utils.findRequiredViewAsType(source, R.id.activity_maj_cycle_txv_extension_label, "field 'mTxvExtensionLabel'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        MiseAJourCycleActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the check above rejects any later call.
        this.target = null;

        target.mBtnStop = null;
        target.mBtnConfirmer = null;
        target.mToolbarTitle = null;
        target.mToolbar = null;
        target.mEdtTotalMortalite = null;
        target.mImgFemelle = null;
        target.mImgMale = null;
        target.mEdtTotalSortieFemelle = null;
        target.mEdtTotalSortieMale = null;
        target.mEdtPoidsTotal = null;
        target.mEdtExtensionJours = null;
        target.mEdtDescription = null;
        target.mTxvLibelle = null;
        target.mProgressCycle = null;
        target.mProgressSousCycle = null;
        target.mTxvResteFinCycle = null;
        target.mTxvResteFinSousCycle = null;
        target.mTxvNombreSortie = null;
        target.mTxvExtensionLabel = null;
    }
}
