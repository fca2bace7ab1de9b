package com.fenmevel.smartorder.modules.gestionSilos;

import android.view.View;

/** Reloads the silo on click. */
class RefreshSiloClickListener implements View.OnClickListener {

    private final MiseAJourSiloActivity activity;

    RefreshSiloClickListener(MiseAJourSiloActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Reads activity.currentSilo at click time, not at construction.
        activity.showDeleteSiloDialog(activity.currentSilo);
    }
}
