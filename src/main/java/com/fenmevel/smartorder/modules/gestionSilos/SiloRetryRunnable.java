/*
 * Posted two seconds after an offline save, it reads activity.silo when it runs, not when it was
 * posted, and passes it to finishWithSilo.
 */
package com.fenmevel.smartorder.modules.gestionSilos;

class SiloRetryRunnable implements Runnable {
    final SaveSiloClickListener listener;

    SiloRetryRunnable(SaveSiloClickListener saveSiloClickListener) {
        this.listener = saveSiloClickListener;
    }

    @Override
    public void run() {
        this.listener.activity.finishWithSilo(this.listener.activity.silo);
    }
}
