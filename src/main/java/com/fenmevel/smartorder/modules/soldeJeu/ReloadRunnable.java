/*
 * Delayed task posted by initListeners that starts one server ranking load with no result toast.
 */
package com.fenmevel.smartorder.modules.soldeJeu;

class ReloadRunnable implements Runnable {

    final SoldeFragment fragment;

    ReloadRunnable(SoldeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.loadClassementFromServer(false);
    }
}
