/*
 * When run, passes the holder's silo to its activity's returnUpdatedSilo, reading both from the
 * holder at that moment.
 */
package com.fenmevel.smartorder.modules.gestionSilos;

/** Finalizes the silo save. */
class SendSiloRunnable implements Runnable {

    private final SiloCreationCallback holder;

    SendSiloRunnable(SiloCreationCallback holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.activity.returnUpdatedSilo(holder.silo);
    }
}
