/*
 * A Runnable holding a ClientSyncCallback; run() reaches through it to call activity.syncImages
 * and does nothing else.
 */
package com.fenmevel.smartorder.modules.synchronization;

class SyncRetryFailureRunnable implements Runnable {
    final ClientSyncCallback callback;

    SyncRetryFailureRunnable(final ClientSyncCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.syncImages();
    }
}
