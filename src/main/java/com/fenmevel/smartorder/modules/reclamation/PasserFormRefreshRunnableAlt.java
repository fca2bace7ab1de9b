package com.fenmevel.smartorder.modules.reclamation;

/**
 * Takes the same action as PasserFormRefreshRunnable; the consumer complaint is read when run.
 */
class PasserFormRefreshRunnableAlt implements Runnable {
    final SubmitReclamationListener adapter;

    PasserFormRefreshRunnableAlt(SubmitReclamationListener adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        PasserReclamationActivity activity = adapter.activity;
        activity.finishWithConsommateur(activity.reclamationConsommateur);
    }
}
