/*
 * Stores the offer picked in the dialog's points spinner into fragment.selectedPoints, which
 * convertPoints reads later.
 */
package com.fenmevel.smartorder.modules.soldeJeu;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.fenmevel.smartorder.data.models.PointsAConvertir;

import java.util.List;

class SpinnerSelectListener implements MaterialSpinner.OnItemSelectedListener<String> {

    final SoldeFragment fragment;
    final List points;

    SpinnerSelectListener(SoldeFragment fragment, List points) {
        this.fragment = fragment;
        this.points = points;
    }

    @Override
    public void onItemSelected(final MaterialSpinner spinner, final int position, final long id, final String item) {
        // The position indexes points directly, because populatePointsSpinner builds its labels
        // from that list in the same order. For example, position 2 picks the third offer.
        fragment.selectedPoints = (PointsAConvertir) points.get(position);
    }
}
