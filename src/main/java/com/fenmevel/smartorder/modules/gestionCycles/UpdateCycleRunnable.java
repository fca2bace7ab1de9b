package com.fenmevel.smartorder.modules.gestionCycles;

import com.fenmevel.smartorder.data.models.CycleProduction;

class UpdateCycleRunnable implements Runnable {

    final CycleProduction cycle;
    final CycleUpdateClickListener host;

    @Override
    public void run() {
        // Saves the cycle captured when this runnable was created, not any later value held by the
        // host, then closes the screen with it like every other offline path.
        host.updateActivity.saveCycleInDb(cycle);
        host.updateActivity.finishWithResult(cycle);
    }

    UpdateCycleRunnable(final CycleUpdateClickListener host, final CycleProduction cycle) {
        this.host = host;
        this.cycle = cycle;
    }
}
