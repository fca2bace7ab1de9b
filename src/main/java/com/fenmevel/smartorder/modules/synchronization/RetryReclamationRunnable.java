/*
 * Runnable that SendReclamationCallback posts one second after a failed send; it holds that
 * callback.
 */
package com.fenmevel.smartorder.modules.synchronization;

class RetryReclamationRunnable implements Runnable {
    final SendReclamationCallback callback;

    RetryReclamationRunnable(SendReclamationCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // no retry is performed
    }
}
