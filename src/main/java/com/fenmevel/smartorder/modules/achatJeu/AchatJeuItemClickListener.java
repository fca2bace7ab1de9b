/*
 * Opens another screen for a tapped row of the fragment's achats list; long presses only write a
 * debug log.
 */
package com.fenmevel.smartorder.modules.achatJeu;

import android.content.Intent;
import android.view.View;

import app.core.common.ui.RecyclerItemClickListener;

import com.fenmevel.smartorder.utils.AppLogger;

class AchatJeuItemClickListener implements RecyclerItemClickListener.OnItemClickListener {
  final AchatJeuFragment fragment;
  final Intent intent;

  AchatJeuItemClickListener(AchatJeuFragment fragment, Intent intent) {
    this.fragment = fragment;
    this.intent = intent;
  }

  @Override
  public void onItemClick(View view, int position) {
    // The one intent is reused for every tap, so this extra is overwritten each time; position
    // must be valid in fragment.achats.
    intent.putExtra(
        "ACHAT_COMMANDE_EXTRA",
        fragment.achats.get(position));
    fragment.startActivity(intent);
  }

  @Override
  public void onItemLongClick(View view, int position) {
    AppLogger.logDebug("onLongClick", "onLongClick");
  }
}
