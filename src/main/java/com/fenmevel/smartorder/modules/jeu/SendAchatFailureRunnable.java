package com.fenmevel.smartorder.modules.jeu;

/**
 * Posted 1000 ms after a failed call; calls exitCatalogue(true) on the activity.
 */
class SendAchatFailureRunnable implements Runnable {
    final SendAchatCallback outer;

    SendAchatFailureRunnable(SendAchatCallback callback) {
        this.outer = callback;
    }

    @Override
    public void run() {
        this.outer.activity.exitCatalogue(true);
    }
}
