package com.fenmevel.smartorder.modules.reclamation;

/**
 * Reads the activity's consumer complaint when run, not when created.
 */
class PasserFormRefreshRunnable implements Runnable {
    final SubmitReclamationListener adapter;

    PasserFormRefreshRunnable(SubmitReclamationListener adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        PasserReclamationActivity activity = adapter.activity;
        activity.finishWithConsommateur(activity.reclamationConsommateur);
    }
}
