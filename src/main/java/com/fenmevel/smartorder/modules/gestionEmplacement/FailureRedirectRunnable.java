/*
 * Runs after a failed create call and closes the form by passing the callback's emplacement to
 * finishWithResult.
 */
package com.fenmevel.smartorder.modules.gestionEmplacement;

class FailureRedirectRunnable implements Runnable {
    final CreateEmplacementCallback owner;

    FailureRedirectRunnable(CreateEmplacementCallback createEmplacementCallback) {
        owner = createEmplacementCallback;
    }

    @Override
    public void run() {
        owner.activity.finishWithResult(owner.emplacement);
    }
}
