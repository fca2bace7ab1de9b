/*
 * Turns any received broadcast into a queued conversion-service job, without reading the incoming
 * intent.
 */
package com.fenmevel.smartorder.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ConverionReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ConversionService.enqueueWork(context,new Intent(context, ConversionService.class));
    }
}
