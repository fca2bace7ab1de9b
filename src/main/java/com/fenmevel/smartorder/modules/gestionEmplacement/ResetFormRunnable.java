/*
 * Runs after an offline creation and finishes the form with the activity's emplacement field, read
 * when the task runs rather than when it was posted.
 */
package com.fenmevel.smartorder.modules.gestionEmplacement;

class ResetFormRunnable implements Runnable {
    final CreerEmplacementClickListener owner;

    ResetFormRunnable(CreerEmplacementClickListener creerEmplacementClickListener) {
        owner = creerEmplacementClickListener;
    }

    @Override
    public void run() {
        owner.activity.finishWithResult(owner.activity.emplacement);
    }
}
