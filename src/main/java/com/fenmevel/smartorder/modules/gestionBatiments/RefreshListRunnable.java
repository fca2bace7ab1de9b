/*
 * Calls the fragment's refreshList; SyncBatimentsTask posts it to the UI thread after it has
 * written the synced rows.
 */
package com.fenmevel.smartorder.modules.gestionBatiments;

class RefreshListRunnable implements Runnable {
    final SyncBatimentsCallback callback;
    RefreshListRunnable(SyncBatimentsCallback cb) { this.callback = cb; }
    @Override public void run() { this.callback.fragment.refreshList(); }
}
