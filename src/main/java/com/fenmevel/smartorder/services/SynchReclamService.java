/*
 * A JobIntentService that, when a network is available, downloads complaints newer than a locally
 * stored sync date. For a stored client flagged as a consumer, it fetches by client id into one
 * repository. Otherwise, with no stored client or with a non-consumer client, it fetches by the
 * consumer email kept in preferences into another repository. Both paths run synchronously through
 * SynchEventAndNewsService.executeBlocking, each with its own callback. playBeep and
 * showNotification are package-visible and are not called from this class's own code.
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
import android.support.v4.app.JobIntentService;
import android.support.v4.app.NotificationCompat;

import app.network.ApiClient;
import app.network.SmartOrderApi;
import app.repository.ReclamationClientRepository;
import app.repository.ReclamationConsommateurRepository;

import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.data.models.Client;
import com.fenmevel.smartorder.modules.main.MainAcivity;
import com.fenmevel.smartorder.utils.AppLogger;
import com.fenmevel.smartorder.utils.AppPreferences;
import com.fenmevel.smartorder.utils.NetworkUtils;

@SuppressWarnings({"WeakerAccess", "RedundantSuppression"})
public class SynchReclamService extends JobIntentService {

    private static String TAG = "SynchDataService ** SynchReclamService ";

    // Set to this service in onCreate. getClient and the email lookup read preferences through it.
    Context context ;

    private final SmartOrderApi apiService = ApiClient.createService() ;

    private Client getClient() {
        AppPreferences appPreferences = AppPreferences.getInstance(this.context);
        return appPreferences.getClient() ;
    }

    final void playBeep() {
        MediaPlayer mp = MediaPlayer.create(SynchReclamService.this, R.raw.beep);
        mp.start();
    }

    // Used only when the stored client is a consumer. clientId falls back to 0 only if no client
    // is stored, which onHandleWork rules out.
    private void synchroniserReclamationsOnline() {
        long clientId = getClient() != null? getClient().getId() : 0 ;
        SmartOrderApi apiService = ApiClient.createService() ;
        ReclamationClientRepository reclamationClientRepository = new ReclamationClientRepository(this);
        Long lastSynchronisationDate = reclamationClientRepository.getLastSynchroDate();
        SynchEventAndNewsService.executeBlocking(apiService.syncReclamationsClient(clientId, lastSynchronisationDate), new ReclamationClientSyncCallback(this, reclamationClientRepository));
    }

    // Sends only the stored email and the last sync date, with no client id, so it can run without
    // a stored client.
    private void synchroniserReclamationsOffline() {
        String consumerEmail = AppPreferences.getInstance(this.context).getConsumerEmail();
        SmartOrderApi apiService = ApiClient.createService() ;
        ReclamationConsommateurRepository reclamationConsommateurRepository = new ReclamationConsommateurRepository(this);
        Long lastSynchronisationDate = reclamationConsommateurRepository.getLastSynchroDate();
        SynchEventAndNewsService.executeBlocking(apiService.syncReclamationsConsommateur(consumerEmail, lastSynchronisationDate), new ReclamationConsommateurSyncCallback(this, reclamationConsommateurRepository));
    }

    @Override
    public void onCreate() {
        super.onCreate();

        this.context = this;

        AppLogger.logDebug(TAG, "SynchDataService ** SynchReclamService onCreate") ;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        AppLogger.logDebug(TAG, "SynchDataService ** SynchReclamService onDestroy") ;
    }

    // Sync work request
    public static void enqueueWork(Context context, Intent work) {
        JobIntentService.enqueueWork(context, SynchReclamService.class, 123, work);
    }

    @Override
    public boolean onStopCurrentWork() {
        AppLogger.logDebug(TAG, "SynchDataService ** SynchReclamService onStopCurrentWork") ;
        return super.onStopCurrentWork();
    }

    @Override
    protected void onHandleWork(Intent intent) {
        AppLogger.logDebug(TAG, "SynchDataService ** SynchReclamService onHandleWork");

        // Without a network nothing runs. A client flagged as a consumer takes the client-id path.
        // A non-consumer client, or no stored client at all, takes the email path.
        if(NetworkUtils.isNetworkAvailable(context)) {
            if(getClient() != null) {
                boolean consumer = AppPreferences.getInstance(context).isConsumer();//identifier si l'utilisateur est de type consommateur
                if(consumer){
                    this.synchroniserReclamationsOnline();
                }
                else{
                    this.synchroniserReclamationsOffline();
                }
            }
            else{
                this.synchroniserReclamationsOffline();
            }
        }

        if (isStopped()) return;
    }

    // Posts a notification that opens MainAcivity with the extra "From" set to
    // "reclamationNotifyFragment". It uses channel "my_channel_03" and the fixed id 3, so a new
    // complaint notification replaces the previous one, while event notifications (id 5) are kept
    // separately.
    final void showNotification(final String titre, final String messageNotifi) {
        // The int cast keeps the low 32 bits of the time. It only needs to give each PendingIntent
        // a distinct request code.
        final int notifyCode = (int) System.currentTimeMillis(); // unique requestCode based on current time
        Intent notifyIntent = new Intent(this, MainAcivity.class);
        notifyIntent.putExtra("From", "reclamationNotifyFragment");
        // NEW_TASK is required when starting an activity from a service. CLEAR_TASK makes
        // MainAcivity start in a fresh task.
        notifyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent notifyContentIntent = PendingIntent.getActivity(this, notifyCode, notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        final String CHANNEL_ID = "my_channel_03";
        final String CHANNEL_NAME = "reclamation";
        // Android 8.0 (API 26) and later need the channel to exist before notify. Creating it
        // again with the same id leaves the existing channel in place.
        if (Build.VERSION.SDK_INT >= 26) {
            final int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, importance);
            Notification notification = new Notification.Builder(context)
                    .setContentTitle(titre)
                    .setContentText(messageNotifi)
                    .setSmallIcon(R.drawable.icon_notif)
                    .setChannelId(CHANNEL_ID)
                    .setContentIntent(notifyContentIntent)
                    .build();
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            mNotificationManager.createNotificationChannel(mChannel);
            mNotificationManager.notify(3, notification);
        } else {
            // On older versions, DEFAULT_ALL applies the default sound, vibration and lights, and
            // auto-cancel dismisses the notification when it is tapped.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext());
            builder.setAutoCancel(true);
            builder.setDefaults(Notification.DEFAULT_ALL);
            builder.setWhen(System.currentTimeMillis());
            builder.setSmallIcon(R.drawable.icon_notif);
            builder.setContentTitle(titre);
            builder.setTicker(titre);
            builder.setContentText(messageNotifi);
            builder.setContentIntent(notifyContentIntent);
            builder.setContentInfo("INFO");
            NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.notify(3, builder.build());
        }
    }
}
