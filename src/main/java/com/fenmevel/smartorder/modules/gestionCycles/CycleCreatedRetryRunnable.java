/*
 * Posted one second after a failed send, it only closes the creation screen with the callback's
 * cycle.
 */
package com.fenmevel.smartorder.modules.gestionCycles;

class CycleCreatedRetryRunnable implements Runnable {

    final CreateSiloCallback callback;

    @Override
    public void run() {
        callback.activity.finishWithResult(callback.production);
    }

    CycleCreatedRetryRunnable(final CreateSiloCallback callback) {
        this.callback = callback;
    }
}
