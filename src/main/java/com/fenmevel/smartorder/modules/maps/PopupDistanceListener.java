/*
 * Applies the radius chosen in the distance popup. It maps the checked radio button to 5, 10 or 20
 * km in activity.mDistanceKm, refilters the points, asks for the map again so markers are redrawn,
 * and hides the dialog.
 */
package com.fenmevel.smartorder.modules.maps;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.fenmevel.smartorder.R;

class PopupDistanceListener implements View.OnClickListener {
  final PointVenteMapActivity activity;
  final RadioGroup group;
  final View view;
  final AlertDialog dialog;

  PopupDistanceListener(PointVenteMapActivity activity, RadioGroup group, View view,
      AlertDialog dialog) {
    this.activity = activity;
    this.group = group;
    this.view = view;
    this.dialog = dialog;
  }

  @Override public void onClick(View v) {
    int selectId = group.getCheckedRadioButtonId();
    // With no button checked, getCheckedRadioButtonId returns -1 and no branch matches.
    // mDistanceKm then keeps its previous value, but the refresh below still runs.
    if( selectId == ((RadioButton) view.findViewById(R.id.cinqkm)).getId()) {

      activity.mDistanceKm = 5;

    } else if ( selectId == ((RadioButton) view.findViewById(R.id.dixkm)).getId()) {
      activity.mDistanceKm = 10;
    } else if ( selectId == ((RadioButton) view.findViewById(R.id.vingtkm)).getId()) {

      activity.mDistanceKm = 20;
    }

    // The order matters: refreshPoints clears the map and rebuilds mPointsOfSale, and only then
    // does setupMap's onMapReady draw markers from the new list.
    activity.refreshPoints();
    activity.setupMap();
    dialog.hide();
  }
}
