/*
 * On click, asks the cycle update screen to show its stop confirmation for the cycle it currently
 * holds.
 */
package com.fenmevel.smartorder.modules.gestionCycles;

import android.view.View;

class UpdateCycleClickListener implements View.OnClickListener {

    final MiseAJourCycleActivity activity;

    @Override
    public void onClick(View view) {
        activity.showStopConfirmation(activity.cycle);
    }

    UpdateCycleClickListener(final MiseAJourCycleActivity activity) {
        this.activity = activity;
    }
}
