package com.fenmevel.smartorder.modules.reclamation;

/**
 * Reads the activity's client complaint when run, not when created.
 */
class PasserEtatRefreshRunnable implements Runnable {
    final SubmitReclamationListener adapter;

    PasserEtatRefreshRunnable(SubmitReclamationListener adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        PasserReclamationActivity activity = adapter.activity;
        activity.finishWithClient(activity.reclamationClient);
    }
}
