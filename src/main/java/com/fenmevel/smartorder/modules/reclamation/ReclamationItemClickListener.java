/*
 * Opens a reclamation's details for result when a list row is clicked; long clicks are only
 * logged.
 */
package com.fenmevel.smartorder.modules.reclamation;

import android.content.Intent;
import android.view.View;

import com.fenmevel.smartorder.utils.AppLogger;

import app.core.common.ui.RecyclerItemClickListener;

class ReclamationItemClickListener implements RecyclerItemClickListener.OnItemClickListener {

    final ReclamationFragment fragment;
    final Intent intent;

    ReclamationItemClickListener(ReclamationFragment fragment, Intent intent) {
        this.fragment = fragment;
        this.intent = intent;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The same Intent is reused for every click, so this extra replaces the one from the
        // previous click; position must be a valid index into the fragment's reclamations.
        intent.putExtra("EXTRA_RECLAMATION_CONSOMMATEUR", fragment.reclamations.get(position));
        fragment.startActivityForResult(intent, 13300);
    }

    @Override
    public void onItemLongClick(View view, int position) {
        AppLogger.logDebug("onLongClick", "onLongClick");
    }
}
