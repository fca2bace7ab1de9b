/*
 * Binds the views of the reclamation details screen to fields of DetailsReclamationActivity. Each
 * view is looked up by resource id in a source view and checked against the field's declared type.
 * The constructor fills every field at once, and unbind clears them all and detaches the binding,
 * so unbind must come after construction and at most once.
 */
package com.fenmevel.smartorder.modules.reclamation;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmevel.smartorder.R;

public class DetailsReclamationActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which sets it to null and uses that null to detect a second call.
   */
  private DetailsReclamationActivity target;

  /**
   * The target's fields must be visible from this package, since they are assigned directly here.
   */
  public DetailsReclamationActivity_ViewBinding(DetailsReclamationActivity target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with the id or the view is of another type; the
    // quoted field text goes into that error message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.activity_details_reclamation_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_txv_title, "field 'mToolbarTitle'", TextView.class);
    target.mTxvMotif = Utils.findRequiredViewAsType(source, R.id.activity_details_reclamation_txv_motif, "field 'mTxvMotif'", AppCompatTextView.class);
    target.mTxvMessage = Utils.findRequiredViewAsType(source, R.id.activity_details_reclamation_txv_message, "field 'mTxvMessage'", AppCompatTextView.class);
    target.mTxvReponse = Utils.findRequiredViewAsType(source, R.id.activity_details_reclamation_txv_reponse, "field 'mTxvReponse'", AppCompatTextView.class);
    target.mImgDislike = Utils.findRequiredViewAsType(source, R.id.activity_details_reclamation_img_dislike, "field 'mImgDislike'", AppCompatImageView.class);
    target.mImgLike = Utils.findRequiredViewAsType(source, R.id.activity_details_reclamation_img_like, "field 'mImgLike'", AppCompatImageView.class);
    target.mTxvNoReponse = Utils.findRequiredViewAsType(source, R.id.activity_details_reclamation_txv_no, "field 'mTxvNoReponse'", AppCompatTextView.class);
    target.mTxvYesReponse = Utils.findRequiredViewAsType(source, R.id.activity_details_reclamation_txv_yes, "field 'mTxvYesReponse'", AppCompatTextView.class);
    target.mQuestionView = Utils.findRequiredViewAsType(source, R.id.activity_details_reclamation_txv_question_label, "field 'mQuestionView'", AppCompatTextView.class);
    target.mLikeView = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'mLikeView'", ConstraintLayout.class);
    // The five photo views are bound in the order 1, 5, 4, 3, 2; each lookup is independent, so
    // the order has no effect.
    target.mPhotos1 = Utils.findRequiredViewAsType(source, R.id.fragment_veille_imgv_getPhotos1, "field 'mPhotos1'", AppCompatImageView.class);
    target.mPhotos5 = Utils.findRequiredViewAsType(source, R.id.fragment_veille_imgv_getPhotos5, "field 'mPhotos5'", AppCompatImageView.class);
    target.mPhotos4 = Utils.findRequiredViewAsType(source, R.id.fragment_veille_imgv_getPhotos4, "field 'mPhotos4'", AppCompatImageView.class);
    target.mPhotos3 = Utils.findRequiredViewAsType(source, R.id.fragment_veille_imgv_getPhotos3, "field 'mPhotos3'", AppCompatImageView.class);
    target.mPhotos2 = Utils.findRequiredViewAsType(source, R.id.fragment_veille_imgv_getPhotos2, "field 'mPhotos2'", AppCompatImageView.class);
    target.mPhotosView = Utils.findRequiredViewAsType(source, R.id.activity_details_reclamation_photos_view, "field 'mPhotosView'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    // Read into a local first so the fields can still be cleared after the binding drops its own
    // reference.
    DetailsReclamationActivity target = this.target;
    // A second call to unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mToolbarTitle = null;
    target.mTxvMotif = null;
    target.mTxvMessage = null;
    target.mTxvReponse = null;
    target.mImgDislike = null;
    target.mImgLike = null;
    target.mTxvNoReponse = null;
    target.mTxvYesReponse = null;
    target.mQuestionView = null;
    target.mLikeView = null;
    target.mPhotos1 = null;
    target.mPhotos5 = null;
    target.mPhotos4 = null;
    target.mPhotos3 = null;
    target.mPhotos2 = null;
    target.mPhotosView = null;
  }
}
