/*
 * Posted two seconds after any server reply to a cycle send, shows the creation success message
 * and closes the creation screen with the callback's cycle.
 */
package com.fenmevel.smartorder.modules.gestionCycles;

import android.widget.Toast;

import com.fenmevel.smartorder.R;

class CycleCreatedSuccessRunnable implements Runnable {

    final CreateSiloCallback callback;

    @Override
    public void run() {
        Toast.makeText(callback.activity.activity, callback.activity.getResources().getString(R.string.msg_cycle_cree_success), Toast.LENGTH_LONG).show();
        callback.activity.finishWithResult(callback.production);
    }

    CycleCreatedSuccessRunnable(final CreateSiloCallback callback) {
        this.callback = callback;
    }
}
