/*
 * Runs on the UI thread after SyncEmplacementsTask has written the received rows, and asks the
 * fragment to reload its list.
 */
package com.fenmevel.smartorder.modules.gestionEmplacement;

class UiRefreshRunnable implements Runnable {
    private final SyncEmplacementsCallback parent;

    UiRefreshRunnable(SyncEmplacementsCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.fragment.refreshEmplacements();
    }
}
