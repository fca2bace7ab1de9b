/*
 * Runs one second after CreateBatimentCallback's onResponse and finishes CreerBatimentActivity
 * with the callback's batiment.
 */
package com.fenmevel.smartorder.modules.gestionBatiments;

class DelayedFinishRunnable implements Runnable {
    final CreateBatimentCallback callback;
    DelayedFinishRunnable(CreateBatimentCallback c) { this.callback = c; }
    @Override public void run() { callback.activity.finishWithResult(callback.batiment); }
}
