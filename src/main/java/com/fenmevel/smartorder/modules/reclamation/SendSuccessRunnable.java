/*
 * Runs after any server response and hands the callback's complaint, saved locally only when the
 * response succeeded, to the activity's returnResult.
 */
package com.fenmevel.smartorder.modules.reclamation;

class SendSuccessRunnable implements Runnable {
    final SendReclamationCallback callback;

    SendSuccessRunnable(SendReclamationCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.returnResult(callback.client);
    }
}
