/*
 * Holds the row views of a reclamation list item, filled in by its ViewBinding; the fields are
 * package-private so that class can assign them directly.
 */
package com.fenmevel.smartorder.modules.reclamation;

import android.support.constraint.ConstraintLayout;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.fenmevel.smartorder.bases.BaseViewHolder;

public class ReclamationAdapter$ViewHolder extends BaseViewHolder {

    TextView mTxvMsg;
    FrameLayout mFrameColor;
    TextView mTxvEtat;
    TextView mTxvMotif;
    ImageView mImgvReact;
    TextView mTxvDate;
    LottieAnimationView mLottieAnimationResponse;
    ConstraintLayout mConstConyainer;

    /**
     * Passes null to the superclass; the fields stay null until a binding assigns them.
     */
    protected ReclamationAdapter$ViewHolder() {
        super(null);
    }
}
