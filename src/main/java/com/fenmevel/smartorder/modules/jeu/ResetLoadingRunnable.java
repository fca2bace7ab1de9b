package com.fenmevel.smartorder.modules.jeu;

/**
 * Posted with a delay; calls exitCatalogue(true) on the listener's activity.
 */
class ResetLoadingRunnable implements Runnable {
    final ConfirmAchatClickListener listener;

    ResetLoadingRunnable(ConfirmAchatClickListener confirmAchatClickListener) {
        this.listener = confirmAchatClickListener;
    }

    @Override
    public void run() {
        this.listener.activity.exitCatalogue(true);
    }
}
