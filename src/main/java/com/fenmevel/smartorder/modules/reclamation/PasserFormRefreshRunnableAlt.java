/*
 * Has the same effect as PasserFormRefreshRunnable: reaches the activity through the
 * SubmitReclamationListener and finishes it with its reclamationConsommateur read at run time.
 */
package com.fenmevel.smartorder.modules.reclamation;

class PasserFormRefreshRunnableAlt implements Runnable {
    final SubmitReclamationListener listener;

    PasserFormRefreshRunnableAlt(SubmitReclamationListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        PasserReclamationActivity activity = listener.activity;
        activity.finishWithConsommateur(activity.reclamationConsommateur);
    }
}
