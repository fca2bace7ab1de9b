/*
 * Finishes PasserReclamationActivity through finishWithClient, passing the reclamationClient the
 * activity holds when run executes rather than when this was constructed.
 */
package com.fenmevel.smartorder.modules.reclamation;

class PasserEtatRefreshRunnable implements Runnable {
    final SubmitReclamationListener listener;

    PasserEtatRefreshRunnable(SubmitReclamationListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        PasserReclamationActivity activity = listener.activity;
        activity.finishWithClient(activity.reclamationClient);
    }
}
