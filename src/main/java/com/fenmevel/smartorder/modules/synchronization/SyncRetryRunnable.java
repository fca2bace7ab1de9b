/*
 * Same as SyncRetryFailureRunnable: run() calls syncImages on the activity of the held
 * ClientSyncCallback.
 */
package com.fenmevel.smartorder.modules.synchronization;

class SyncRetryRunnable implements Runnable {
    final ClientSyncCallback callback;

    SyncRetryRunnable(final ClientSyncCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.syncImages();
    }
}
