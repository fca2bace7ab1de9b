/*
 * Reloads the fragment's list through the callback that created it, when posted to the UI thread.
 */
package com.fenmevel.smartorder.modules.reclamation;

class RefreshRunnable implements Runnable {

    final ReclamationSyncCallback outer;

    RefreshRunnable(ReclamationSyncCallback outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        outer.fragment.reloadList();
    }
}
