/*
 * Binds and releases the eight views of one complaint list row. The constructor looks each view up
 * by id in the row's root view and stores it in the matching ViewHolder field, and unbind later
 * sets all eight back to null. A binding can be undone once: unbind drops its own target reference
 * before clearing, so a second call throws IllegalStateException.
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

public class ReclamationConsommateurAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReclamationConsommateurAdapter.ViewHolder target;

  public ReclamationConsommateurAdapter$ViewHolder_ViewBinding(ReclamationConsommateurAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // given class, and the quoted field name appears in that error message.
    target.mTxvMsg = Utils.findRequiredViewAsType(source, R.id.item_reclamation_client_txv_msg, "field 'mTxvMsg'", TextView.class);
    target.mFrameColor = Utils.findRequiredViewAsType(source, R.id.item_reclamation_client_frame_color, "field 'mFrameColor'", FrameLayout.class);
    target.mTxvEtat = Utils.findRequiredViewAsType(source, R.id.item_reclamation_client_txv_etat, "field 'mTxvEtat'", TextView.class);
    target.mTxvMotif = Utils.findRequiredViewAsType(source, R.id.item_reclamation_client_txv_motif, "field 'mTxvMotif'", TextView.class);
    target.mImgvReact = Utils.findRequiredViewAsType(source, R.id.item_reclamation_client_imgv_react, "field 'mImgvReact'", ImageView.class);
    target.mTxvDate = Utils.findRequiredViewAsType(source, R.id.item_reclamation_client_txv_date, "field 'mTxvDate'", TextView.class);
    target.mLottieAnimationResponse = Utils.findRequiredViewAsType(source, R.id.item_reclamation_lottie_response, "field 'mLottieAnimationResponse'", LottieAnimationView.class);
    target.mConstConyainer = Utils.findRequiredViewAsType(source, R.id.item_reclamation_const_container, "field 'mConstConyainer'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ReclamationConsommateurAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the row's views from the holder even while the holder object
    // itself is still referenced.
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
