/*
 * Receives any broadcast it is registered for and queues work for SynchEventAndNewsService with a
 * fresh explicit intent, so the received intent's action and extras are not passed on.
 */
package com.fenmevel.smartorder.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

@SuppressWarnings({"WeakerAccess", "RedundantSuppression"})
public class SynchEventAndNewsReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        SynchEventAndNewsService.enqueueWork(context, new Intent(context, SynchEventAndNewsService.class));
    }
}
