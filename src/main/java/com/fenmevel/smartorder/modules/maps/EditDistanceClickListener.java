/*
 * Opens the activity's distance popup when the edit-distance icon is tapped, but only once both
 * coordinates are non-zero and at least one point of sale is loaded; otherwise the tap does
 * nothing.
 */
package com.fenmevel.smartorder.modules.maps;

import android.view.View;

import com.fenmevel.smartorder.utils.CollectionUtils;

class EditDistanceClickListener implements View.OnClickListener {
  final PointVenteMapActivity activity;

  EditDistanceClickListener(PointVenteMapActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    if(activity.mLongitude != 0.0 && activity.mLatitude != 0.0) {
      if (CollectionUtils.isNotEmpty(activity.mPointsOfSale)) {
        activity.showEditDistanceDialog();
      }

    }    }
}
