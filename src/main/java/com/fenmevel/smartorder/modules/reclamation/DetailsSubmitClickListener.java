/*
 * Holds one DetailsReclamationActivity for its lifetime and shares its handler with
 * DetailsSaveClickListener, making submit and save clicks identical in effect.
 */
package com.fenmevel.smartorder.modules.reclamation;

import android.view.View;

/**
 * Clicks only forward to performLikeActionn on the activity.
 */
class DetailsSubmitClickListener implements View.OnClickListener {
    final DetailsReclamationActivity activity;

    DetailsSubmitClickListener(DetailsReclamationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.performLikeActionn();
    }
}
