/*
 * Touch listener for the emplacements list: a tap does nothing, and a long press only writes a
 * debug log line.
 */
package com.fenmevel.smartorder.modules.gestionEmplacement;

import android.view.View;

import app.core.common.ui.RecyclerItemClickListener;

import com.fenmevel.smartorder.utils.AppLogger;

class RecyclerItemListener implements RecyclerItemClickListener.OnItemClickListener {
    final MesEmplacementsFragment fragment;

    RecyclerItemListener(MesEmplacementsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void onItemLongClick(View view, int position) {
        AppLogger.logDebug("onLongClick", "onLongClick");
    }
}
