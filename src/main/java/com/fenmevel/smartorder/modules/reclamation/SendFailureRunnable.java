/*
 * Runs after a failed send and returns the callback's complaint, unchanged by the failure, to
 * DetailsReclamationActivity through returnResult.
 */
package com.fenmevel.smartorder.modules.reclamation;

class SendFailureRunnable implements Runnable {
    final SendReclamationCallback callback;

    SendFailureRunnable(SendReclamationCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.returnResult(callback.client);
    }
}
