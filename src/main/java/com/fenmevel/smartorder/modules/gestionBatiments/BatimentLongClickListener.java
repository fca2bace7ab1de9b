/*
 * Handles taps and long presses on items of the Batiment list in MesBatimentsFragment; a tap has
 * no effect and a long press only writes a debug log entry.
 */
package com.fenmevel.smartorder.modules.gestionBatiments;

import android.view.View;

import com.fenmevel.smartorder.utils.AppLogger;

import app.core.common.ui.RecyclerItemClickListener;

/**
 * Simple click listener that handles item long clicks.
 */
class BatimentLongClickListener implements RecyclerItemClickListener.OnItemClickListener {
        final MesBatimentsFragment fragment;

        BatimentLongClickListener(MesBatimentsFragment f) { this.fragment = f; }

        /**
         * The body is empty, so a short tap on a Batiment row has no effect.
         */
        @Override public void onItemClick(View view, int position) {
        }

        @Override public void onItemLongClick(View view, int position) {
                AppLogger.logDebug("onLongClick", "onLongClick");
        }
}
