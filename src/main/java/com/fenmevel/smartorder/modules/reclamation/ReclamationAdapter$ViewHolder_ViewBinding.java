/*
 * Binds the eight views of one reclamation list row to the fields of ReclamationAdapter$ViewHolder
 * by resource id, checking each against its field type, and clears them again on unbind.
 */
package com.fenmevel.smartorder.modules.reclamation;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.fenmevel.smartorder.R;

public class ReclamationAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, after which a further unbind throws.
   */
  private ReclamationAdapter$ViewHolder target;

  /**
   * source is the row's root view; each id must be present in it or construction throws.
   */
  public ReclamationAdapter$ViewHolder_ViewBinding(ReclamationAdapter$ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field text appears in the error raised when a lookup fails.
    target.mTxvMsg = Utils.findRequiredViewAsType(source, R.id.item_reclamation_client_txv_msg, "field 'mTxvMsg'", TextView.class);
    target.mFrameColor = Utils.findRequiredViewAsType(source, R.id.item_reclamation_client_frame_color, "field 'mFrameColor'", FrameLayout.class);
    target.mTxvEtat = Utils.findRequiredViewAsType(source, R.id.item_reclamation_client_txv_etat, "field 'mTxvEtat'", TextView.class);
    target.mTxvMotif = Utils.findRequiredViewAsType(source, R.id.item_reclamation_client_txv_motif, "field 'mTxvMotif'", TextView.class);
    target.mImgvReact = Utils.findRequiredViewAsType(source, R.id.item_reclamation_client_imgv_react, "field 'mImgvReact'", ImageView.class);
    target.mTxvDate = Utils.findRequiredViewAsType(source, R.id.item_reclamation_client_txv_date, "field 'mTxvDate'", TextView.class);
    target.mLottieAnimationResponse = Utils.findRequiredViewAsType(source, R.id.item_reclamation_lottie_response, "field 'mLottieAnimationResponse'", LottieAnimationView.class);
    // Bound as ConstraintLayout, so the view at this id must be that class or a subclass.
    target.mConstConyainer = Utils.findRequiredViewAsType(source, R.id.item_reclamation_const_container, "field 'mConstConyainer'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ReclamationAdapter$ViewHolder target = this.target;
    // Unbinding twice throws here, since the first call left the reference null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each of the eight fields is reset so the holder drops its row views.
    target.mTxvMsg = null;
    target.mFrameColor = null;
    target.mTxvEtat = null;
    target.mTxvMotif = null;
    target.mImgvReact = null;
    target.mTxvDate = null;
    target.mLottieAnimationResponse = null;
    target.mConstConyainer = null;
  }
}
