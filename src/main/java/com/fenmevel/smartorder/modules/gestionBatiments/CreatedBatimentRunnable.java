/*
 * Finishes the creation screen, handing back the batiment currently held by the listener's
 * activity as the result.
 */
package com.fenmevel.smartorder.modules.gestionBatiments;

class CreatedBatimentRunnable implements Runnable {
    final CreerBatimentClickListener listener;

    CreatedBatimentRunnable(CreerBatimentClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.finishWithResult(listener.activity.batiment);
    }
}
