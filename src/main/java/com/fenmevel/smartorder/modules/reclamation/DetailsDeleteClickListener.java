/*
 * Keeps a single DetailsReclamationActivity reference for its lifetime, and its handler is the one
 * DetailsCloseClickListener also calls, so both buttons act identically.
 */
package com.fenmevel.smartorder.modules.reclamation;

import android.view.View;

/**
 * Clicks only forward to performDislikeActionn on the activity.
 */
class DetailsDeleteClickListener implements View.OnClickListener {
    final DetailsReclamationActivity activity;

    DetailsDeleteClickListener(DetailsReclamationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.performDislikeActionn();
    }
}
