/*
 * Connects the eight view fields of GestionCompteFragment to views found by id under a source
 * view, and clears them again. The constructor keeps the target, then looks up each required view
 * and casts it to the field's type. unbind drops the target first and then nulls every field, so a
 * second unbind call finds no target and throws.
 */
package com.fenmevel.smartorder.modules.gestion_compte;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmevel.smartorder.R;

public class GestionCompteFragment_ViewBinding implements Unbinder {
  private GestionCompteFragment target;

  /**
   * Each Utils.findRequiredViewAsType call throws when source has no view with that id or the view
   * is of another type; the quoted field name goes into that error message.
   */
  public GestionCompteFragment_ViewBinding(GestionCompteFragment target, View source) {
    this.target = target;

    target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.fragment_gestion_compte_total_pt_fid_value, "field 'mEdtSearch'", TextView.class);
    target.mImgDisconnect = Utils.findRequiredViewAsType(source, R.id.fragment_gestion_compte_img_disconnect, "field 'mImgDisconnect'", FloatingActionButton.class);
    target.mChangerLangueBtn = Utils.findRequiredViewAsType(source, R.id.fragment_gestionc_ompte_btn_changer_langue, "field 'mChangerLangueBtn'", AppCompatImageView.class);
    target.mUserEmail = Utils.findRequiredViewAsType(source, R.id.user_email, "field 'mUserEmail'", TextView.class);
    target.mUserGsm = Utils.findRequiredViewAsType(source, R.id.user_gsm, "field 'mUserGsm'", TextView.class);
    target.mUserEntreprise = Utils.findRequiredViewAsType(source, R.id.user_entreprise, "field 'mUserEntreprise'", TextView.class);
    target.mLangueLabel = Utils.findRequiredViewAsType(source, R.id.fragment_gestion_compte_langue_label, "field 'mLangueLabel'", AppCompatTextView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
  }

  @Override
  public void unbind() {
    GestionCompteFragment target = this.target;
    // A null target means unbind already ran, so a repeated call is rejected instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binder holds no reference to the fragment once unbind
    // returns.
    this.target = null;

    target.mEdtSearch = null;
    target.mImgDisconnect = null;
    target.mChangerLangueBtn = null;
    target.mUserEmail = null;
    target.mUserGsm = null;
    target.mUserEntreprise = null;
    target.mLangueLabel = null;
    target.mUserName = null;
  }
}
