/*
 * Runs one second after CreateBatimentCallback's onFailure and finishes the activity with the
 * callback's batiment.
 */
package com.fenmevel.smartorder.modules.gestionBatiments;

class DelayedFailureRunnable implements Runnable {
    final CreateBatimentCallback callback;
    DelayedFailureRunnable(CreateBatimentCallback c) { this.callback = c; }
    @Override public void run() { callback.activity.finishWithResult(callback.batiment); }
}
