/*
 * Receives any broadcast it is registered for and queues work for SynchReclamService with a fresh
 * explicit intent, so the received intent's action and extras are not forwarded.
 */
package com.fenmevel.smartorder.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

@SuppressWarnings({"WeakerAccess", "RedundantSuppression"})
public class SynchReclamReciever extends BroadcastReceiver {
    @Override
    public void onReceive(final Context context, final Intent intent) {
        SynchReclamService.enqueueWork(context, new Intent(context, SynchReclamService.class));
    }
}
