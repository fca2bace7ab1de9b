/*
 * Connects CreerCycleActivity's view fields to the widgets of its layout through ButterKnife's
 * Unbinder interface. The constructor finds each view by id under the source view and assigns it,
 * cast to the field's type. unbind sets the same fields back to null. The binding keeps the
 * activity reference only so that unbind can reach those fields.
 */
package com.fenmevel.smartorder.modules.gestionCycles;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.fenmevel.smartorder.R;

import lib.kingja.switchbutton.SwitchMultiButton;

public class CreerCycleActivity_ViewBinding implements Unbinder {
    private CreerCycleActivity activity;

    public CreerCycleActivity_ViewBinding(CreerCycleActivity target, View source) {
        this.activity = target;

        // Each lookup is required: a missing id or a view of the wrong type makes ButterKnife
        // throw an IllegalStateException whose message includes the quoted field description.
        target.mEdtLibelle = Utils.findRequiredViewAsType(source, R.id.activity_creer_cycle_edt_libelle, "field 'mEdtLibelle'", EditText.class);
        target.mBtnConfirmer = Utils.findRequiredViewAsType(source, R.id.activity_creer_cycle_btn_confirmer, "field 'mBtnConfirmer'", Button.class);
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_txv_title, "field 'mToolbarTitle'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.activity_creer_cycle_toolbar, "field 'mToolbar'", Toolbar.class);
        target.mSwitchMultiButton = Utils.findRequiredViewAsType(source, R.id.activity_creer_cycle_switch_btn_sex_usagers, "field 'mSwitchMultiButton'", SwitchMultiButton.class);
        target.mTxvIsEnPourcentage = Utils.findRequiredViewAsType(source, R.id.activity_creer_cycle_txv_is_en_pourcentage, "field 'mTxvIsEnPourcentage'", TextView.class);
        target.mTxvTotalMaleLabel = Utils.findRequiredViewAsType(source, R.id.activity_creer_cycle_txv_nombre_male_label, "field 'mTxvTotalMaleLabel'", TextView.class);
        // Bound as a TextView, so the layout view only has to be a TextView even though the field
        // is read as an input.
        target.mEdtTotalMaleValue = Utils.findRequiredViewAsType(source, R.id.activity_creer_cycle_edt_nombre_male, "field 'mEdtTotalMaleValue'", TextView.class);
        target.mSpinnerBatiment = Utils.findRequiredViewAsType(source, R.id.activity_creer_cycle_spinner_batiment_choix, "field 'mSpinnerBatiment'", MaterialSpinner.class);
        target.mSpinnerTypeUsagers = Utils.findRequiredViewAsType(source, R.id.activity_creer_cycle_spinner_type_usager, "field 'mSpinnerTypeUsagers'", MaterialSpinner.class);
        target.mCnstSexNbr = Utils.findRequiredViewAsType(source, R.id.activity_creer_cycle_const_nbr_type_usager_for_each_sex, "field 'mCnstSexNbr'", ConstraintLayout.class);
        target.mEdtNombreTotal = Utils.findRequiredViewAsType(source, R.id.activity_creer_cycle_edt_nombre_total, "field 'mEdtNombreTotal'", AppCompatEditText.class);
        target.mBtnDateDebut = Utils.findRequiredViewAsType(source, R.id.activity_creer_cycle_btn_date_debut, "field 'mBtnDateDebut'", AppCompatButton.class);
        target.mEdtDescription = Utils.findRequiredViewAsType(source, R.id.activity_creer_cycle_edt_description, "field 'mEdtDescription'", AppCompatEditText.class);
    }

    @Override
    public void unbind() {
        CreerCycleActivity target = this.activity;
        // A second unbind finds the reference already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so the binding no longer holds
        // on to the activity.
        this.activity = null;

        // Nulling every field releases the views so the activity keeps no references to widgets
        // after unbinding.
        target.mEdtLibelle = null;
        target.mBtnConfirmer = null;
        target.mToolbarTitle = null;
        target.mToolbar = null;
        target.mSwitchMultiButton = null;
        target.mTxvIsEnPourcentage = null;
        target.mTxvTotalMaleLabel = null;
        target.mEdtTotalMaleValue = null;
        target.mSpinnerBatiment = null;
        target.mSpinnerTypeUsagers = null;
        target.mCnstSexNbr = null;
        target.mEdtNombreTotal = null;
        target.mBtnDateDebut = null;
        target.mEdtDescription = null;
    }
}
