/*
 * Turns any received broadcast into a queued job for the nearby bonus point-of-sale service. The
 * incoming intent's contents are not passed on.
 */
package com.fenmevel.smartorder.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PointVenteBonusProcheReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        PointVenteBonusProcheService.enqueueWork(context,new Intent(context, PointVenteBonusProcheService.class));
    }
}
