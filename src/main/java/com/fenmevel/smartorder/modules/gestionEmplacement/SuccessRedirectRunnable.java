/*
 * Runs one second after any create response and finishes the form with the callback's emplacement,
 * whether or not the server accepted it.
 */
package com.fenmevel.smartorder.modules.gestionEmplacement;

class SuccessRedirectRunnable implements Runnable {
    final CreateEmplacementCallback owner;

    SuccessRedirectRunnable(CreateEmplacementCallback createEmplacementCallback) {
        owner = createEmplacementCallback;
    }

    @Override
    public void run() {
        owner.activity.finishWithResult(owner.emplacement);
    }
}
