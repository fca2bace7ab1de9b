/*
 * Posted one second after the server answers a creation request, whatever the answer, it passes
 * the callback's silo to finishWithSilo.
 */
package com.fenmevel.smartorder.modules.gestionSilos;

class SiloResponseRunnable implements Runnable {
        final SiloCreationCallback2 owner;

        SiloResponseRunnable(SiloCreationCallback2 siloCreationCallback2) {
            this.owner = siloCreationCallback2;
        }

        @Override
        public void run() {
            this.owner.activity.finishWithSilo(this.owner.silo);
        }
    }
