/*
 * Shows the cycle-modified toast, then finishes MiseAJourCycleActivity with the cycle.
 * UpdateCycleCallback posts it two seconds after any response, successful or not.
 */
package com.fenmevel.smartorder.modules.gestionCycles;

import android.widget.Toast;

import com.fenmevel.smartorder.R;

class UpdateCycleSuccessRunnable implements Runnable {
    final UpdateCycleCallback callback;
    UpdateCycleSuccessRunnable(UpdateCycleCallback c) { this.callback = c; }

    @Override
    public void run() {
        Toast.makeText(this.callback.activity.activity, this.callback.activity.getResources().getString(R.string.msg_cycle_modifie_succes), Toast.LENGTH_LONG).show();
        this.callback.activity.finishWithResult(this.callback.cycle);
    }
}
