package com.fenmevel.smartorder.modules.gestionSilos;

/** Offline path: finalizes the save after a delay. */
class DelayedSaveRunnable implements Runnable {

    private final SaveSiloClickListener2 owner;

    DelayedSaveRunnable(SaveSiloClickListener2 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Reads activity.currentSilo when it runs, two seconds after the click.
        owner.activity.returnUpdatedSilo(owner.activity.currentSilo);
    }
}
