/*
 * Binds the views of the reclamation entry screen to fields of PasserReclamationActivity by
 * resource id, checking each against the field's type. The constructor assigns all twenty fields,
 * covering spinners, text inputs, five photo views and their container. unbind nulls the same set,
 * so any field added to one list must be added to the other.
 */
package com.fenmevel.smartorder.modules.reclamation;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.fenmevel.smartorder.R;

public class PasserReclamationActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null on unbind; that null is what makes a repeated unbind throw.
   */
  private PasserReclamationActivity target;

  /**
   * Called with the activity and the view that contains its layout; every id below must exist in
   * that view or construction throws.
   */
  public PasserReclamationActivity_ViewBinding(PasserReclamationActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.activity_passer_reclamation_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_txv_title, "field 'mToolbarTitle'", TextView.class);
    // The spinners are bound as MaterialSpinner, so the layout must declare that class at these
    // ids or the type check fails.
    target.mMotifsSpinner = Utils.findRequiredViewAsType(source, R.id.activity_passer_reclamation_spinner_motifs, "field 'mMotifsSpinner'", MaterialSpinner.class);
    target.mTypeSpinner = Utils.findRequiredViewAsType(source, R.id.activity_passer_reclamation_spinner_types, "field 'mTypeSpinner'", MaterialSpinner.class);
    target.mBtnConfirmer = Utils.findRequiredViewAsType(source, R.id.activity_passer_reclamation_btn_confirmer, "field 'mBtnConfirmer'", Button.class);
    target.mEdtMessage = Utils.findRequiredViewAsType(source, R.id.activity_passer_reclamation_edt_description, "field 'mEdtMessage'", EditText.class);
    // Photo slots are bound out of numeric order; the lookups do not depend on one another.
    target.mPhotos1 = Utils.findRequiredViewAsType(source, R.id.fragment_veille_imgv_getPhotos1, "field 'mPhotos1'", AppCompatImageView.class);
    target.mPhotos5 = Utils.findRequiredViewAsType(source, R.id.fragment_veille_imgv_getPhotos5, "field 'mPhotos5'", AppCompatImageView.class);
    target.mPhotos4 = Utils.findRequiredViewAsType(source, R.id.fragment_veille_imgv_getPhotos4, "field 'mPhotos4'", AppCompatImageView.class);
    target.mPhotos3 = Utils.findRequiredViewAsType(source, R.id.fragment_veille_imgv_getPhotos3, "field 'mPhotos3'", AppCompatImageView.class);
    target.mPhotos2 = Utils.findRequiredViewAsType(source, R.id.fragment_veille_imgv_getPhotos2, "field 'mPhotos2'", AppCompatImageView.class);
    target.mPhotosView = Utils.findRequiredViewAsType(source, R.id.activity_passer_reclamation_photos_view, "field 'mPhotosView'", ConstraintLayout.class);
    target.mUserInfoContainer = Utils.findRequiredViewAsType(source, R.id.activity_passer_reclamation_user_info_container, "field 'mUserInfoContainer'", ConstraintLayout.class);
    target.mEdtUserFullname = Utils.findRequiredViewAsType(source, R.id.activity_passer_reclamation_edt_fullname, "field 'mEdtUserFullname'", EditText.class);
    target.mEdtUserEmail = Utils.findRequiredViewAsType(source, R.id.activity_passer_reclamation_edt_email, "field 'mEdtUserEmail'", EditText.class);
    target.mEdtUserTel = Utils.findRequiredViewAsType(source, R.id.activity_passer_reclamation_edt_tel, "field 'mEdtUserTel'", EditText.class);
    target.mEdtUserCin = Utils.findRequiredViewAsType(source, R.id.activity_passer_reclamation_edt_cin, "field 'mEdtUserCin'", EditText.class);
    target.mSpinnerArticles = Utils.findRequiredViewAsType(source, R.id.activity_passer_reclamation_spinner_articles, "field 'mSpinnerArticles'", MaterialSpinner.class);
    // Typed as AppCompatEditText, unlike the other inputs, so the field must be declared with that
    // type or a supertype of it.
    target.mEdtNumFacture = Utils.findRequiredViewAsType(source, R.id.activity_passer_reclamation_edt_num_facture, "field 'mEdtNumFacture'", AppCompatEditText.class);
    // Bound without a type check: any view at this id is accepted, and the field must accept a
    // plain View.
    target.mViewArticles = Utils.findRequiredView(source, R.id.activity_passer_reclamation_view_articles, "field 'mViewArticles'");
  }

  @Override
  public void unbind() {
    // Kept in a local so the fields can be cleared after this binding has dropped its reference.
    PasserReclamationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same twenty fields set in the constructor, so the activity no longer refers to
    // those views.
    target.mToolbar = null;
    target.mToolbarTitle = null;
    target.mMotifsSpinner = null;
    target.mTypeSpinner = null;
    target.mBtnConfirmer = null;
    target.mEdtMessage = null;
    target.mPhotos1 = null;
    target.mPhotos5 = null;
    target.mPhotos4 = null;
    target.mPhotos3 = null;
    target.mPhotos2 = null;
    target.mPhotosView = null;
    target.mUserInfoContainer = null;
    target.mEdtUserFullname = null;
    target.mEdtUserEmail = null;
    target.mEdtUserTel = null;
    target.mEdtUserCin = null;
    target.mSpinnerArticles = null;
    target.mEdtNumFacture = null;
    target.mViewArticles = null;
  }
}
