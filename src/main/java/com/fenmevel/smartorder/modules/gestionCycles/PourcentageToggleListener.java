/*
 * Toggles whether the male total on the creation screen is typed as a percentage or as a count. It
 * flips the activity's flag and restyles the toggle, label and input length to match.
 */
package com.fenmevel.smartorder.modules.gestionCycles;

import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.view.View;

import com.fenmevel.smartorder.R;

class PourcentageToggleListener implements View.OnClickListener {

    final CreerCycleActivity activity;

    @Override
    public void onClick(View view) {
        InputFilter filters[];
        if (activity.isMaleValueInPercent) {
            activity.isMaleValueInPercent = false;
            activity.mTxvIsEnPourcentage.setTextColor(ContextCompat.getColor(activity.context, R.color.black_color));
            activity.mTxvIsEnPourcentage.setBackground(ContextCompat.getDrawable(activity.context, R.drawable.btn_is_en_pourcentage_desactivated));
            activity.mTxvTotalMaleLabel.setText(activity.getResources().getString(R.string.total_males_label_nbr));
            // The field is cleared on each switch so a value typed in one mode is never read in
            // the other, for example 45 meant as percent being taken as a count of 45.
            activity.mEdtTotalMaleValue.setText("");
            // An absolute count accepts up to 6 digits
            filters = (new InputFilter[]{
                    new android.text.InputFilter.LengthFilter(6)
            });
            // setFilters replaces the field's earlier filters, so the two-digit limit from percent
            // mode is dropped here.
            activity.mEdtTotalMaleValue.setFilters(filters);
            return;
        } else {
            activity.isMaleValueInPercent = true;
            activity.mTxvIsEnPourcentage.setTextColor(ContextCompat.getColor(activity.context, R.color.white_color));
            activity.mTxvIsEnPourcentage.setBackground(ContextCompat.getDrawable(activity.context, R.drawable.btn_is_en_pourcentage_activated));
            activity.mTxvTotalMaleLabel.setText(activity.getResources().getString(R.string.total_males_label_pourcentage));
            activity.mEdtTotalMaleValue.setText("");
            // A percentage accepts up to 2 digits
            filters = (new InputFilter[]{
                    new android.text.InputFilter.LengthFilter(2)
            });
            // With two characters the highest percentage that can be typed is 99, so 100 cannot be
            // entered.
            activity.mEdtTotalMaleValue.setFilters(filters);
        }
    }

    PourcentageToggleListener(final CreerCycleActivity activity) {
        this.activity = activity;
    }
}
