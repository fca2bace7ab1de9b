/*
 * Connects the fields of CreerBatimentActivity to views of its content layout by resource id and
 * clears them on unbind. ButterKnife.bind(this) in onCreate starts this binding after
 * setContentView has run, so every field the setup methods use is filled before they execute.
 */
package com.fenmevel.smartorder.modules.gestionBatiments;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.fenmevel.smartorder.R;

public class CreerBatimentActivity_ViewBinding implements Unbinder {
    private CreerBatimentActivity target;

    public CreerBatimentActivity_ViewBinding(CreerBatimentActivity target, View source) {
        this.target = target;

        // Typed lookups throw with the field name if the id is absent from the layout or the view
        // has another class. A layout change therefore shows up when the screen is created, not
        // later as a null field.
        target.mToolbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.activity_creer_batiment_toolbar, "field 'mToolbar'", Toolbar.class);
        target.mEdtLibelle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.activity_creer_batimenet_edt_libelle, "field 'mEdtLibelle'", EditText.class);
        target.mEdtSuperficie = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.activity_creer_batimenet_edt_superficie, "field 'mEdtSuperficie'", EditText.class);
        target.mBtnConfirmer = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.activity_creer_batimenet_btn_confirmer, "field 'mBtnConfirmer'", Button.class);
        // The governorate and delegation spinners are bound even though onCreate hides them,
        // because hideLocationFilters calls setVisibility on them and needs them present.
        target.mSpinnerGouvernorat = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.activity_creer_batimenet_spinner_gouvernorat, "field 'mSpinnerGouvernorat'", MaterialSpinner.class);
        target.mSpinnerDelegation = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.activity_creer_batimenet_spinner_delegation, "field 'mSpinnerDelegation'", MaterialSpinner.class);
        target.mToolbarTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toolbar_txv_title, "field 'mToolbarTitle'", TextView.class);
        // The emplacement spinner is the only location picker left visible, and loadEmplacements
        // fills it.
        target.mSpinnerEmplacement = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.activity_creer_batimenet_spinner_emplacement, "field 'mSpinnerEmplacement'", MaterialSpinner.class);
        // Untyped lookups return a plain View, which is enough for fields declared as View.
        target.mViewEmplacement = butterknife.internal.Utils.findRequiredView(source, R.id.view_emplacement, "field 'mViewEmplacement'");
        target.mTxvGouvernorat = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.activity_creer_batimenet_txv_gouvernorat, "field 'mTxvGouvernorat'", AppCompatTextView.class);
        target.mTxvDelegation = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.activity_creer_batimenet_txv_delegation, "field 'mTxvDelegation'", AppCompatTextView.class);
        target.mViewDelegation = butterknife.internal.Utils.findRequiredView(source, R.id.view_delegation, "field 'mViewDelegation'");
        target.mViewGouvernorat = butterknife.internal.Utils.findRequiredView(source, R.id.view_gouvernorat, "field 'mViewGouvernorat'");
    }

    @Override
    public void unbind() {
        CreerBatimentActivity target = this.target;
        // A second unbind throws, since the first call drops the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any use of these fields in the activity fails with a NullPointerException
        // until the views are bound again.
        target.mToolbar = null;
        target.mEdtLibelle = null;
        target.mEdtSuperficie = null;
        target.mBtnConfirmer = null;
        target.mSpinnerGouvernorat = null;
        target.mSpinnerDelegation = null;
        target.mToolbarTitle = null;
        target.mSpinnerEmplacement = null;
        target.mViewEmplacement = null;
        target.mTxvGouvernorat = null;
        target.mTxvDelegation = null;
        target.mViewDelegation = null;
        target.mViewGouvernorat = null;
    }
}
