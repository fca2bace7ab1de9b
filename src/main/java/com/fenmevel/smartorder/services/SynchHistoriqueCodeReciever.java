/*
 * Receives any broadcast it is registered for and queues work for SynchHistoriqueCodeService with
 * a fresh explicit intent, so the received action and extras are not passed on.
 */
package com.fenmevel.smartorder.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

@SuppressWarnings({"WeakerAccess", "RedundantSuppression"})
public class SynchHistoriqueCodeReciever extends BroadcastReceiver {
    @Override
    public void onReceive(final Context context, final Intent intent) {
        SynchHistoriqueCodeService.enqueueWork(context, new Intent(context, SynchHistoriqueCodeService.class));
    }
}
