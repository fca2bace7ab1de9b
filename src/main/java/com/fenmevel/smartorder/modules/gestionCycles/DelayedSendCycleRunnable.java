/*
 * Posted two seconds after an offline save, closes the creation screen with the activity's current
 * cycle without sending it.
 */
package com.fenmevel.smartorder.modules.gestionCycles;

class DelayedSendCycleRunnable implements Runnable {

    final CreateCycleClickListener host;

    @Override
    public void run() {
        host.activity.finishWithResult(host.activity.cycleProduction);
    }

    DelayedSendCycleRunnable(final CreateCycleClickListener host) {
        this.host = host;
    }
}
