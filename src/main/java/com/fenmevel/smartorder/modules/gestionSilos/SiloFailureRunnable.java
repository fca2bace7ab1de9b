/*
 * Posted one second after a failed creation request, it passes the callback's silo to the
 * activity's finishWithSilo.
 */
package com.fenmevel.smartorder.modules.gestionSilos;

class SiloFailureRunnable implements Runnable {
        final SiloCreationCallback2 owner;

        SiloFailureRunnable(SiloCreationCallback2 siloCreationCallback2) {
            this.owner = siloCreationCallback2;
        }

        @Override
        public void run() {
            this.owner.activity.finishWithSilo(this.owner.silo);
        }
    }
