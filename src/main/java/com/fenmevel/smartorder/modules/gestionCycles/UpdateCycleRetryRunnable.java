/*
 * Runs one second after a failed cycle update call and finishes the activity with the callback's
 * cycle, without a toast.
 */
package com.fenmevel.smartorder.modules.gestionCycles;

class UpdateCycleRetryRunnable implements Runnable {
    final UpdateCycleCallback callback;
    UpdateCycleRetryRunnable(UpdateCycleCallback c) { this.callback = c; }
    @Override public void run() { this.callback.activity.finishWithResult(this.callback.cycle); }
}
