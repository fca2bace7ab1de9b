/*
 * Connects SoldeFragment's package-private view fields to the views of its layout, and clears them
 * again later. The constructor looks up each of the 13 views by id in the given root and assigns
 * it straight into the target. unbind nulls the same fields and drops the target, so a binding can
 * be released only once. SoldeFragment keeps the Unbinder from onCreateView and calls unbind in
 * onDestroyView.
 */
package com.fenmevel.smartorder.modules.soldeJeu;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.fenmevel.smartorder.R;

public class SoldeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind detects that.
   */
  private SoldeFragment target;

  public SoldeFragment_ViewBinding(SoldeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException when the id is missing from the
    // layout or the view has another type. The quoted field text is used in that message.
    target.mUserScoreTv = Utils.findRequiredViewAsType(source, R.id.fragment_solde_score, "field 'mUserScoreTv'", TextView.class);
    target.mUserRangTv = Utils.findRequiredViewAsType(source, R.id.fragment_solde_rang, "field 'mUserRangTv'", TextView.class);
    target.mConvertirBtn = Utils.findRequiredViewAsType(source, R.id.convertirBtn, "field 'mConvertirBtn'", Button.class);
    target.mScoreAtteint = Utils.findRequiredViewAsType(source, R.id.fragment_solde_score_atteint, "field 'mScoreAtteint'", TextView.class);
    target.mClassementRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_solde_recyclerView, "field 'mClassementRecyclerView'", RecyclerView.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.fragment_solde_empty, "field 'mEmpty'", TextView.class);
    target.mPremierRangImg = Utils.findRequiredViewAsType(source, R.id.premierRangImg, "field 'mPremierRangImg'", ImageView.class);
    target.mDeuxRangImg = Utils.findRequiredViewAsType(source, R.id.deuxRangImg, "field 'mDeuxRangImg'", ImageView.class);
    target.mTroisRangImg = Utils.findRequiredViewAsType(source, R.id.troisRangImg, "field 'mTroisRangImg'", ImageView.class);
    target.mPremierRang = Utils.findRequiredViewAsType(source, R.id.premierRang, "field 'mPremierRang'", TextView.class);
    target.mDeuxRang = Utils.findRequiredViewAsType(source, R.id.deuxRang, "field 'mDeuxRang'", TextView.class);
    target.mTroisRang = Utils.findRequiredViewAsType(source, R.id.troisRang, "field 'mTroisRang'", TextView.class);
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipe_container_classement, "field 'swipeContainer'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SoldeFragment target = this.target;
    // A second call on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the destroyed view hierarchy be garbage-collected while the
    // fragment instance lives on.
    target.mUserScoreTv = null;
    target.mUserRangTv = null;
    target.mConvertirBtn = null;
    target.mScoreAtteint = null;
    target.mClassementRecyclerView = null;
    target.mEmpty = null;
    target.mPremierRangImg = null;
    target.mDeuxRangImg = null;
    target.mTroisRangImg = null;
    target.mPremierRang = null;
    target.mDeuxRang = null;
    target.mTroisRang = null;
    target.swipeContainer = null;
  }
}
