package com.fenmevel.smartorder.modules.gestionSilos;

/**
 * Runs only returnUpdatedSilo with the holder's silo; no request is made here.
 */
class SendSiloRetryRunnable implements Runnable {

    private final SiloCreationCallback holder;

    SendSiloRetryRunnable(SiloCreationCallback holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.activity.returnUpdatedSilo(holder.silo);
    }
}
