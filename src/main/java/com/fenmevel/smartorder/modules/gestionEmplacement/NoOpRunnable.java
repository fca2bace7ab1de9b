/*
 * An empty task posted after a failed delete call; running it changes nothing.
 */
package com.fenmevel.smartorder.modules.gestionEmplacement;

class NoOpRunnable implements Runnable {
    final DeleteEmplacementCallback parent;

    NoOpRunnable(DeleteEmplacementCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {

    }
}
