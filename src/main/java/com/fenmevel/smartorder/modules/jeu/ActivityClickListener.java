/*
 * Click handler that passes any click on its view to the activity's takePhoto with the fixed
 * argument 100, whichever view was clicked.
 */
package com.fenmevel.smartorder.modules.jeu;

import android.view.View;

class ActivityClickListener implements View.OnClickListener {
    final PointDeVenteGameActivity activity;

    ActivityClickListener(PointDeVenteGameActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.takePhoto(100);
    }
}
