/*
 * Wires PointDeVenteGameActivity's view fields to the views in its layout and clears them again.
 * ButterKnife.bind(this) in onCreate finds this class by the activity's name and passes the root
 * view as source. The constructor then looks up each id and assigns the view to the matching
 * field. unbind nulls every field and drops the target, so any later call fails.
 */
package com.fenmevel.smartorder.modules.jeu;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fenmevel.smartorder.R;

public class PointDeVenteGameActivity_ViewBinding implements Unbinder {
  private  PointDeVenteGameActivity target;

  /**
   * findRequiredViewAsType throws when an id is absent from the layout or the view has another
   * type, with the quoted field name in the message. A layout that drops or retypes one of these
   * ids therefore fails during onCreate at bind time.
   */
  public PointDeVenteGameActivity_ViewBinding( PointDeVenteGameActivity target,  View source) {
    this.target = target;

    target.mPvtLibelle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.activity_point_vente_pvt_libelle, "field 'mPvtLibelle'", TextView.class);
    target.mPvtLocation = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.activity_point_vente_location, "field 'mPvtLocation'", TextView.class);
    target.mPvtCode = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.activity_point_vente_pvt_code, "field 'mPvtCode'", TextView.class);
    target.mValiderAchatBtn = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.activity_point_vente_pvt_valider_achat_btn, "field 'mValiderAchatBtn'", Button.class);
    target.mPrendrePhotoBtn = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.activity_point_vente_pvt_prendre_photo_btn, "field 'mPrendrePhotoBtn'", Button.class);
    target.mTerminerBtn = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.activity_point_vente_pvt_terminer_btn, "field 'mTerminerBtn'", Button.class);
    target.mChronometer = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.simpleChronometer, "field 'mChronometer'", Chronometer.class);
    target.mTotalBonus = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.item_panier_total_bonus, "field 'mTotalBonus'", AppCompatTextView.class);
    target.mBonusSpecialLabel = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.activity_point_vente_bonus_special, "field 'mBonusSpecialLabel'", AppCompatTextView.class);
    target.mImgBonus = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.activity_point_vente_pvt_img_bonus, "field 'mImgBonus'", ImageView.class);
    target.mToolbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.activity_details_commande_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toolbar_txv_title, "field 'mToolbarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
     PointDeVenteGameActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so unbind runs at most once per binding.
    this.target = null;

    // Every field set in the constructor is reset here; a view field added to the constructor
    // needs a matching line.
    target.mPvtLibelle = null;
    target.mPvtLocation = null;
    target.mPvtCode = null;
    target.mValiderAchatBtn = null;
    target.mPrendrePhotoBtn = null;
    target.mTerminerBtn = null;
    target.mChronometer = null;
    target.mTotalBonus = null;
    target.mBonusSpecialLabel = null;
    target.mImgBonus = null;
    target.mToolbar = null;
    target.mToolbarTitle = null;
  }
}
