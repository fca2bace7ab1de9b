/*
 * Background job that checks the signed-in client's stored score and, when it exceeds 10000, posts
 * a notification that opens the main activity and plays a beep. Work arrives through enqueueWork
 * under a fixed job id. onCreate must run first because it sets the context that every helper uses
 * to reach preferences, the repository and resources. The client is taken from preferences, but
 * the score is read from the local repository record with the same id.
 */
package com.fenmevel.smartorder.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.JobIntentService;
import android.support.v4.app.NotificationCompat;

import app.network.ApiClient;
import app.network.SmartOrderApi;
import app.repository.ClientRepository;

import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.data.models.Client;
import com.fenmevel.smartorder.modules.main.MainAcivity;
import com.fenmevel.smartorder.utils.AppLogger;
import com.fenmevel.smartorder.utils.AppPreferences;

public class ConversionService extends JobIntentService {
    private static String LOG_TAG = "SynchDataService ** ConversionService ";
    private SmartOrderApi store = ApiClient.createService();
    private Context context;


    public ConversionService() {

    }

    public static void enqueueWork(Context context,Intent intent) {
        // Job id 127 ties all work to this service and differs from the 128 used by the
        // nearby-points service.
        enqueueWork(context, ConversionService.class, 127, intent);
    }

    /**
     * Reads preferences on every call, so each caller gets whatever client is stored at that
     * moment; null means no client.
     */
    private Client getCurrentClient() {
        AppPreferences preferences = AppPreferences.getInstance(context);
        return preferences.getClient();
    }

    private void playBeep() {
        MediaPlayer mp = MediaPlayer.create(this, R.raw.beep);
        mp.start();
    }

    /**
     * The preferences client supplies only the id; the score comes from the repository record
     * found by that id.
     */
    private void checkConversionBonus() {
        ClientRepository clientRepository = new ClientRepository(context);
        if (getCurrentClient() != null) {
            Client client = clientRepository.findSupplierById(getCurrentClient().getId());

            if (client != null) {
                Double scoreTotal = client.getScoreTotal();
                // The comparison is strict: a score of exactly 10000 posts nothing, while 10000.5
                // does. A null score is skipped.
                if (scoreTotal != null && scoreTotal > 10000) {
                    showConversionNotification(context.getResources().getString(R.string.reponse_conversion_notif_titre), context.getResources().getString(R.string.reponse_conversion_notif));
                    playBeep();
                }
            }
        }
    }

    @Override
    public boolean onStopCurrentWork() {
        AppLogger.logDebug(LOG_TAG, "SynchDataService ** ConversionService onStopCurrentWork");
        return super.onStopCurrentWork();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any work is handled, since the helpers reach system services and resources
        // through this field.
        this.context = this;
        AppLogger.logDebug(LOG_TAG, "SynchDataService ** ConversionService onCreate");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppLogger.logDebug(LOG_TAG, "SynchDataService ** ConversionService onDestroy");
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        AppLogger.logDebug(LOG_TAG, "SynchDataService ** ConversionService onHandleWork");
        // onHandleWork runs on JobIntentService's background thread. The client is checked here
        // and again inside checkConversionBonus.
        if (getCurrentClient() != null) {
            checkConversionBonus();
        }
        if (isStopped()) {
            return;
        }
    }

    private void showConversionNotification(String title, String message) {
        // The millisecond clock truncated to int serves as the request code, so notifications
        // posted at different times get separate PendingIntents.
        int iUniqueId = (int) System.currentTimeMillis();
        Intent intent = new Intent(this, MainAcivity.class);
        // The extra tells the main activity where it was opened from. The flags start it in a new
        // task and clear any existing one.
        intent.putExtra("From", "conversionNotifyFragment");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        PendingIntent pendingIntent = PendingIntent.getActivity(this, iUniqueId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // From Android O a channel is needed, so one is created with high importance before
        // posting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ID = "my_channel_07";
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID,
                    "conversion",
                    NotificationManager.IMPORTANCE_HIGH);

            Notification notification = new Notification.Builder(context)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setSmallIcon(R.drawable.icon_notif)
                    .setChannelId(CHANNEL_ID)
                    .setContentIntent(pendingIntent)
                    .build();
            // Auto-cancel removes the notification when it is tapped.
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(notificationChannel);
            // The fixed id 7 makes a new conversion notification replace the previous one instead
            // of stacking.
            notificationManager.notify(7, notification);
        } else {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext());
            builder.setAutoCancel(true);
            // Before O, the default sound, vibration and lights all come from DEFAULT_ALL.
            builder.setDefaults(Notification.DEFAULT_ALL);
            builder.setWhen(System.currentTimeMillis());
            builder.setSmallIcon(R.drawable.icon_notif);
            builder.setContentTitle(title);
            builder.setTicker(title); // set tickerText here
            builder.setContentText(message);
            builder.setContentIntent(pendingIntent);
            builder.setChannelId("INFO");

            NotificationManager notificationManagerCompat = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManagerCompat.notify(7, builder.build());
        }
    }

}
