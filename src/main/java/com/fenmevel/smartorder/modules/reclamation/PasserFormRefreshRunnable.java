/*
 * Finishes PasserReclamationActivity via finishWithConsommateur with whatever
 * reclamationConsommateur the activity holds at the moment run executes.
 */
package com.fenmevel.smartorder.modules.reclamation;

class PasserFormRefreshRunnable implements Runnable {
    final SubmitReclamationListener listener;

    PasserFormRefreshRunnable(SubmitReclamationListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        PasserReclamationActivity activity = listener.activity;
        activity.finishWithConsommateur(activity.reclamationConsommateur);
    }
}
