package com.fenmevel.smartorder.modules.jeu;

/**
 * Posted 1000 ms after a response; calls exitCatalogue(true) on the callback's activity.
 */
class SendAchatSuccessRunnable implements Runnable {
    final SendAchatCallback outer;

    SendAchatSuccessRunnable(SendAchatCallback callback) {
        this.outer = callback;
    }

    @Override
    public void run() {
        this.outer.activity.exitCatalogue(true);
    }
}
