/*
 * Connects the seventeen view fields of InscriptionActivity to views found by id under a source
 * view, and clears them on unbind. The listener and callback classes in this package read these
 * fields directly through the activity. The constructor must therefore run before any of them
 * fire, and after unbind they would see null.
 */
package com.fenmevel.smartorder.modules.inscription;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.fenmevel.smartorder.R;

public class InscriptionActivity_ViewBinding implements Unbinder {
  private InscriptionActivity target;

  /**
   * Each lookup throws if its id is absent from source or the view has another type, and the
   * message names the field. A layout missing any of these ids therefore fails here instead of
   * later inside a listener.
   */
  public InscriptionActivity_ViewBinding(InscriptionActivity target, View source) {
    this.target = target;

    // mFemmeImg and mHommeImg are the ImageButtons whose activated state the gender click
    // listeners switch on and off.
    target.mFemmeImg = Utils.findRequiredViewAsType(source, R.id.user_women_inscription, "field 'mFemmeImg'", ImageButton.class);
    target.mHommeImg = Utils.findRequiredViewAsType(source, R.id.user_man_inscription, "field 'mHommeImg'", ImageButton.class);
    target.mNomEdt = Utils.findRequiredViewAsType(source, R.id.register_nom_edt, "field 'mNomEdt'", EditText.class);
    target.mNameImg = Utils.findRequiredViewAsType(source, R.id.register_name_img, "field 'mNameImg'", ImageView.class);
    target.mPrenomEdt = Utils.findRequiredViewAsType(source, R.id.register_prenom_edt, "field 'mPrenomEdt'", EditText.class);
    target.mPrenomImg = Utils.findRequiredViewAsType(source, R.id.register_prenom_img, "field 'mPrenomImg'", ImageView.class);
    target.mTelEdt = Utils.findRequiredViewAsType(source, R.id.register_tel_edt, "field 'mTelEdt'", EditText.class);
    target.mMailEdt = Utils.findRequiredViewAsType(source, R.id.register_mail_edt, "field 'mMailEdt'", EditText.class);
    target.mPasswordEdt = Utils.findRequiredViewAsType(source, R.id.register_password_edt, "field 'mPasswordEdt'", EditText.class);
    target.mConfirmPasswordEdt = Utils.findRequiredViewAsType(source, R.id.register_confirm_password_edt, "field 'mConfirmPasswordEdt'", EditText.class);
    // SubmitClickListener disables mConfirmRegister before sending. SendUserCallback and
    // RegistrationErrorRunnable enable it again after errors.
    target.mConfirmRegister = Utils.findRequiredViewAsType(source, R.id.confirm_register, "field 'mConfirmRegister'", Button.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.activity_inscription_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_txv_title, "field 'mToolbarTitle'", TextView.class);
    // The operator, age and profession MaterialSpinners are the views on which the selection
    // listeners and the spinner error callbacks act.
    target.mOperateurSpinner = Utils.findRequiredViewAsType(source, R.id.register_spinner, "field 'mOperateurSpinner'", MaterialSpinner.class);
    target.mTextRappel = Utils.findRequiredViewAsType(source, R.id.register_text_rappel, "field 'mTextRappel'", TextView.class);
    target.mAgeSpinner = Utils.findRequiredViewAsType(source, R.id.register_age_spinner, "field 'mAgeSpinner'", MaterialSpinner.class);
    target.mProfessionSpinner = Utils.findRequiredViewAsType(source, R.id.register_profession_spinner, "field 'mProfessionSpinner'", MaterialSpinner.class);
  }

  @Override
  public void unbind() {
    InscriptionActivity target = this.target;
    // A null target means the bindings were already cleared, so a repeated unbind is treated as an
    // error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFemmeImg = null;
    target.mHommeImg = null;
    target.mNomEdt = null;
    target.mNameImg = null;
    target.mPrenomEdt = null;
    target.mPrenomImg = null;
    target.mTelEdt = null;
    target.mMailEdt = null;
    target.mPasswordEdt = null;
    target.mConfirmPasswordEdt = null;
    target.mConfirmRegister = null;
    target.mToolbar = null;
    target.mToolbarTitle = null;
    target.mOperateurSpinner = null;
    target.mTextRappel = null;
    target.mAgeSpinner = null;
    target.mProfessionSpinner = null;
  }
}
