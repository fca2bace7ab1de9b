/*
 * Receives clicks on the achat detail list: a tap does nothing and a long press only writes a
 * debug log; it keeps the DetailsAchatActivity it was built with.
 */
package com.fenmevel.smartorder.modules.achatJeu;

import android.view.View;

import app.core.common.ui.RecyclerItemClickListener;

import com.fenmevel.smartorder.utils.AppLogger;

class DetailsAchatClickListener implements RecyclerItemClickListener.OnItemClickListener {
  final DetailsAchatActivity activity;

  DetailsAchatClickListener(DetailsAchatActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(View view, int position) {}

  @Override
  public void onItemLongClick(View view, int position) {
    AppLogger.logDebug("onLongClick", "onLongClick");
  }
}
