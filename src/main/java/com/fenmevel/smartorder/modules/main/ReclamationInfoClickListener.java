/*
 * Opens MainAcivity.showReclamationInfoPopup when the toolbar info image, wired in setupToolbar,
 * is tapped.
 */
package com.fenmevel.smartorder.modules.main;

import android.view.View;

class ReclamationInfoClickListener implements View.OnClickListener {
    final MainAcivity activity;

    ReclamationInfoClickListener(MainAcivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showReclamationInfoPopup();
    }
}
