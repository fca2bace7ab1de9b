/*
 * Reloads the fragment's points of sale, asks for its map again so onMapReady redraws the markers,
 * and then dismisses its progress dialog if it is still showing.
 */
package com.fenmevel.smartorder.modules.maps;

class LoadingDismissRunnable implements Runnable {
  final MapLoadClickListener listener;

  LoadingDismissRunnable(MapLoadClickListener listener) {
    this.listener = listener;
  }

  @Override public void run() {
    listener.fragment.loadPointsOfSale();
    listener.fragment.setupMap();
    if(listener.fragment.mProgressDialog.isShowing()) {
      listener.fragment.mProgressDialog.dismiss();
    }
  }
}
