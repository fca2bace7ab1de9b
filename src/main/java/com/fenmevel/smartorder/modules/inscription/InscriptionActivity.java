/*
 * Collects a consumer's details and posts them as a new Client. onCreate sets up the toolbar and
 * fills each spinner with a placeholder entry followed by the stored records. It then registers
 * one validation per field and attaches the gender and submit listeners. Each selection listener
 * receives its spinner's index-aligned labels and entities, and sendCreatedUser reads the chosen
 * entities from mOperateur, mTrancheAge and mProfession. resetForm returns every field, spinner
 * and value string to its starting state, and back or up opens a quit dialog whose confirmation,
 * onDialogConfirmed, finishes the activity.
 */
package com.fenmevel.smartorder.modules.inscription;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Patterns;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import app.config.AppConstants;
import app.network.ApiClient;
import app.repository.OperateurRepository;
import app.repository.ProfessionRepository;
import app.repository.TrancheAgeRepository;

import com.basgeekball.awesomevalidation.AwesomeValidation;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.bases.BaseActivity;
import com.fenmevel.smartorder.data.models.Client;
import com.fenmevel.smartorder.data.models.Operateur;
import com.fenmevel.smartorder.data.models.Profession;
import com.fenmevel.smartorder.data.models.TrancheAge;
import com.fenmevel.smartorder.utils.AppUtils;
import com.fenmevel.smartorder.utils.Md5Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Sign-up form of a consumer. The three spinners list the operators, age brackets and professions
 * synced by the splash screen, each behind its placeholder label; the submit button validates the
 * form and posts it to ajouterConsommateurFinal. Leaving the form asks for a confirmation first.
 */
public class InscriptionActivity extends BaseActivity {

  ImageButton mFemmeImg;
  ImageButton mHommeImg;
  EditText mNomEdt;
  ImageView mNameImg;
  EditText mPrenomEdt;
  ImageView mPrenomImg;
  EditText mTelEdt;
  EditText mMailEdt;
  EditText mPasswordEdt;
  EditText mConfirmPasswordEdt;
  Button mConfirmRegister;
  Toolbar mToolbar;
  TextView mToolbarTitle;
  MaterialSpinner mOperateurSpinner;
  TextView mTextRappel;
  MaterialSpinner mAgeSpinner;
  MaterialSpinner mProfessionSpinner;

  // The spinner validations compare these values with the placeholder labels, so they start there.
  String mOperateurValue = "Opérateur";
  String mAgeValue = "Age";
  String mProfessionValue = "Profession";

  /**
   * These are null while a placeholder is selected. sendCreatedUser dereferences all three, so it
   * must run only after the spinner validations pass.
   */
  Operateur mOperateur;
  TrancheAge mTrancheAge;
  Profession mProfession;

  /**
   * resetForm clears these together with the images' activated state. sendCreatedUser reads the
   * female image's activated state, not these flags.
   */
  boolean mFemmeSelected = false;
  boolean mHommeSelected = false;

  AwesomeValidation mValidation;
  Context mContext;
  Activity mActivity;
  /**
   * A new dialog is built on every back press; this field holds the latest one so
   * onDialogConfirmed can dismiss it.
   */
  AlertDialog quitDialog;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_inscription);
    ButterKnife.bind(this);
    mContext = this;
    mActivity = this;

    setupToolbar();
    setupSpinners();
    setupValidation();
    mFemmeImg.setOnClickListener(new GenderFemaleClickListener(this));
    mHommeImg.setOnClickListener(new GenderMaleClickListener(this));
    mConfirmRegister.setOnClickListener(new SubmitClickListener(this));
  }

  private void setupToolbar() {
    mToolbarTitle.setText(R.string.inscription_titre);
    setSupportActionBar(mToolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    // The title text goes in mToolbarTitle, so the action bar's own title is hidden.
    getSupportActionBar().setDisplayShowTitleEnabled(false);
  }

  /**
   * Labels and entities are index-aligned: index 0 holds the placeholder label and no entity.
   */
  private void setupSpinners() {
    ArrayList<String> operateurLabels = new ArrayList<>();
    List<Operateur> operateurs = new ArrayList<>();
    operateurLabels.add("Opérateur");
    operateurs.add(null);
    for (Operateur operateur : new OperateurRepository(context).findAll()) {
      operateurLabels.add(operateur.getLibelle());
      operateurs.add(operateur);
    }
    mOperateurSpinner.setItems(operateurLabels);
    // The listener gets both lists, so a selected index yields the label and the entity at once.
    mOperateurSpinner.setOnItemSelectedListener(new OperateurSelectionListener(this, operateurLabels, operateurs));

    ArrayList<String> ageLabels = new ArrayList<>();
    List<TrancheAge> tranches = new ArrayList<>();
    ageLabels.add("Age");
    tranches.add(null);
    for (TrancheAge tranche : new TrancheAgeRepository(context).findAll()) {
      ageLabels.add(tranche.getLibelle());
      tranches.add(tranche);
    }
    mAgeSpinner.setItems(ageLabels);
    mAgeSpinner.setOnItemSelectedListener(new AgeSelectionListener(this, ageLabels, tranches));

    ArrayList<String> professionLabels = new ArrayList<>();
    List<Profession> professions = new ArrayList<>();
    professionLabels.add("Profession");
    professions.add(null);
    for (Profession profession : new ProfessionRepository(context).findAll()) {
      professionLabels.add(profession.getLibelle());
      professions.add(profession);
    }
    mProfessionSpinner.setItems(professionLabels);
    mProfessionSpinner.setOnItemSelectedListener(new ProfessionSelectionListener(this, professionLabels, professions));
  }

  /**
   * The phone number is the login, so it has the 8 digits a sign-in login is padded to.
   */
  private void setupValidation() {
    mValidation = new AwesomeValidation();
    // Needs at least one non-blank character: "  " fails, " a " passes.
    mValidation.addValidation(mNomEdt, ".*\\S.*", getString(R.string.inscription_erreur_nom));
    mValidation.addValidation(mPrenomEdt, ".*\\S.*", getString(R.string.inscription_erreur_prenom));
    mValidation.addValidation(mTelEdt, "\\d{8}", getString(R.string.inscription_erreur_tel));
    mValidation.addValidation(mMailEdt, Patterns.EMAIL_ADDRESS.pattern(), getString(R.string.inscription_erreur_mail));
    // Any non-empty password passes, spaces included.
    mValidation.addValidation(mPasswordEdt, ".+", getString(R.string.inscription_erreur_password));
    // Passes only when the text equals the password field's text.
    mValidation.addValidation(mConfirmPasswordEdt, mPasswordEdt, getString(R.string.inscription_erreur_confirm_password));
    // Each spinner uses its own validation, error and reset callbacks instead of a pattern.
    mValidation.addValidation(mOperateurSpinner, new OperateurValidation(this), new SpinnerErrorCallback(this),
        new SpinnerErrorReset(this), getString(R.string.inscription_erreur_operateur));
    mValidation.addValidation(mAgeSpinner, new AgeSelectionValidation(this), new AgeErrorCallback(this),
        new AgeErrorReset(this), getString(R.string.inscription_erreur_age));
    mValidation.addValidation(mProfessionSpinner, new ProfessionValidation(this), new ProfessionErrorCallback(this),
        new ProfessionErrorReset(this), getString(R.string.inscription_erreur_profession));
  }

  /**
   * Posts the new consumer. The password goes as md5, as sign-in sends it; sexe is 2 for the
   * chosen female image, 1 for the male one.
   */
  void sendCreatedUser() {
    Client newClient = new Client();
    // The trimmed number is both gsm and login, so the account signs in with those digits.
    String tel = mTelEdt.getText().toString().trim();
    newClient.setNom(mNomEdt.getText().toString().trim());
    newClient.setPrenom(mPrenomEdt.getText().toString().trim());
    newClient.setGsm(tel);
    newClient.setLogin(tel);
    newClient.setEmail(mMailEdt.getText().toString().trim());
    // The password is hashed as typed, without trim, so leading or trailing spaces change the
    // hash.
    newClient.setPasswd(Md5Utils.md5(mPasswordEdt.getText().toString()));
    newClient.setSexe(mFemmeImg.isActivated() ? 2 : 1);
    newClient.setIdOperateur(mOperateur.getId());
    newClient.setLibelleOperateur(mOperateur.getLibelle());
    newClient.setIdTrancheAge(mTrancheAge.getId());
    newClient.setLibelleTrancheAge(mTrancheAge.getLibelle());
    newClient.setIdProfession(mProfession.getId());
    newClient.setLibelleProfession(mProfession.getLibelle());
    newClient.setImei(AppUtils.getDeviceImei(context));
    newClient.setVersionApp("OLA_GO_A_V.1.0.8");
    // AppConstants.configValue is sent as idEntreprise.
    newClient.setIdEntreprise(AppConstants.configValue);
    newClient.setType(2);
    // The request is asynchronous, and SendUserCallback handles the reply.
    ApiClient.createService().addConsommateurFinal(newClient).enqueue(new SendUserCallback(this));
  }

  /**
   * Empties the form. The submit button keeps its state: after a success it stays disabled.
   */
  void resetForm() {
    // Clears the error marks drawn by the last validation.
    mValidation.clear();
    mNomEdt.setText("");
    mPrenomEdt.setText("");
    mTelEdt.setText("");
    mMailEdt.setText("");
    mPasswordEdt.setText("");
    mConfirmPasswordEdt.setText("");
    // The spinners go back to the placeholder entry. The value strings and entities are reset by
    // hand below, so the next validation sees the placeholders again.
    mOperateurSpinner.setSelectedIndex(0);
    mAgeSpinner.setSelectedIndex(0);
    mProfessionSpinner.setSelectedIndex(0);
    mOperateurValue = "Opérateur";
    mAgeValue = "Age";
    mProfessionValue = "Profession";
    mOperateur = null;
    mTrancheAge = null;
    mProfession = null;
    mFemmeSelected = false;
    mHommeSelected = false;
    // The images' activated state is what sendCreatedUser reads for sexe, so it is reset with the
    // flags.
    mFemmeImg.setActivated(false);
    mHommeImg.setActivated(false);
  }

  /**
   * Leaving the form is confirmed through a dialog first.
   */
  @Override
  public void onBackPressed() {
    // Inflated with no parent; the dialog supplies the window through setView.
    View dialogView = getLayoutInflater().inflate(R.layout.popup_inscription_quitter, null);
    quitDialog = new AlertDialog.Builder(this).setView(dialogView).create();
    // The yes and no buttons each get a listener that holds this dialog instance.
    dialogView.findViewById(R.id.popup_inscription_btn_oui).setOnClickListener(new DialogConfirmListener(this, quitDialog));
    dialogView.findViewById(R.id.popup_inscription_btn_non).setOnClickListener(new DialogCancelListener(this, quitDialog));
    quitDialog.show();
  }

  /**
   * Dismissing before finish avoids leaking the dialog's window when the activity is destroyed.
   */
  void onDialogConfirmed() {
    quitDialog.dismiss();
    finish();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The toolbar up arrow behaves like the back button.
    if (item.getItemId() == android.R.id.home) {
      // This calls the overridden onBackPressed, not super, so the up arrow also asks for
      // confirmation.
      onBackPressed();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }
}
