/*
 * Connects CreerEmplacementActivity's view fields to the views of its layout and clears them
 * again. The constructor looks up each of the nine views by id under the given root and stores it,
 * cast to its declared type, in the activity's matching field. findRequiredViewAsType throws when
 * an id is missing or the view has another type, and it names the field in the message. unbind
 * nulls every field and the stored target, so later view access through the activity gets null. A
 * second unbind throws IllegalStateException because the target is already gone.
 */
package com.fenmevel.smartorder.modules.gestionEmplacement;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.fenmevel.smartorder.R;

public class CreerEmplacementActivity_ViewBinding implements Unbinder {
    private CreerEmplacementActivity target;

    /**
     * The view argument is the root to search, so the activity's content view must already be set
     * for these ids to be found.
     */
    public CreerEmplacementActivity_ViewBinding(CreerEmplacementActivity target, View view) {
        this.target = target;
        target.mToolbar = Utils.findRequiredViewAsType(view, R.id.activity_creer_emplacement_toolbar, "field 'mToolbar'", Toolbar.class);
        target.mToolbarTxvTitle = Utils.findRequiredViewAsType(view, R.id.toolbar_txv_title, "field 'mToolbarTxvTitle'", TextView.class);
        target.mTxvLibelle = Utils.findRequiredViewAsType(view, R.id.activity_creer_emplacement_txv_libelle, "field 'mTxvLibelle'", AppCompatTextView.class);
        target.mEdtLibelle = Utils.findRequiredViewAsType(view, R.id.activity_creer_emplacement_edt_libelle, "field 'mEdtLibelle'", AppCompatEditText.class);
        target.mTxvGouvernorat = Utils.findRequiredViewAsType(view, R.id.activity_creer_emplacement_txv_gouvernorat, "field 'mTxvGouvernorat'", AppCompatTextView.class);
        target.mTxvDelegation = Utils.findRequiredViewAsType(view, R.id.activity_creer_emplacement_txv_delegation, "field 'mTxvDelegation'", AppCompatTextView.class);
        target.mEmplacementBtnConfirmer = Utils.findRequiredViewAsType(view, R.id.activity_creer_emplacement_btn_confirmer, "field 'mEmplacementBtnConfirmer'", AppCompatButton.class);
        target.mSpinnerGouvernorat = Utils.findRequiredViewAsType(view, R.id.activity_creer_emplacement_spinner_gouvernorat, "field 'mSpinnerGouvernorat'", MaterialSpinner.class);
        target.mSpinnerDelegation = Utils.findRequiredViewAsType(view, R.id.activity_creer_emplacement_spinner_delegation, "field 'mSpinnerDelegation'", MaterialSpinner.class);
    }

    @Override
    public void unbind() {
        CreerEmplacementActivity creerEmplacementActivity = this.target;
        if (creerEmplacementActivity != null) {
            this.target = null;
            creerEmplacementActivity.mToolbar = null;
            creerEmplacementActivity.mToolbarTxvTitle = null;
            creerEmplacementActivity.mTxvLibelle = null;
            creerEmplacementActivity.mEdtLibelle = null;
            creerEmplacementActivity.mTxvGouvernorat = null;
            creerEmplacementActivity.mTxvDelegation = null;
            creerEmplacementActivity.mEmplacementBtnConfirmer = null;
            creerEmplacementActivity.mSpinnerGouvernorat = null;
            creerEmplacementActivity.mSpinnerDelegation = null;
            return;
        }
        // Reached only when unbind runs a second time.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
