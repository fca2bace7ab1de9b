/*
 * Turns any received broadcast into a queued SynchDataService job, passing a new intent aimed at
 * that class rather than the incoming one.
 */
package com.fenmevel.smartorder.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class SynchDataReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        SynchDataService.enqueueWork(context,new Intent(context, SynchDataService.class));
    }
}
