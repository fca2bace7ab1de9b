/*
 * Posted by CycleDeleteCallback one second after a failed delete; running it has no effect.
 */
package com.fenmevel.smartorder.modules.gestionCycles;

class RetryNoopRunnable implements Runnable {

    final CycleDeleteCallback host;

    @Override
    public void run() {
    }

    RetryNoopRunnable(final CycleDeleteCallback host) {
        this.host = host;
    }
}
