/*
 * A JobIntentService that, when a client is stored and a network is available, fetches events
 * newer than the locally stored sync date and passes the response to EventSyncCallback. Calls go
 * through executeBlocking, which runs the request synchronously on the worker thread, so the
 * response is handled before onHandleWork returns. Other services in this package reuse
 * executeBlocking. synchroniserNews, playBeep and showNotification are package-visible and are not
 * called from this class's own code. The context field is set in onCreate.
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
import app.repository.EventsRepository;
import app.repository.NewsRepository;

import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.data.models.Client;
import com.fenmevel.smartorder.modules.main.MainAcivity;
import com.fenmevel.smartorder.utils.AppLogger;
import com.fenmevel.smartorder.utils.AppPreferences;
import com.fenmevel.smartorder.utils.NetworkUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressWarnings({"WeakerAccess", "RedundantSuppression"})
public class SynchEventAndNewsService extends JobIntentService {

    private static String TAG = "SynchDataService ** SynchEventAndNewsService";

    // Set to this service in onCreate. getClient reads preferences through it.
    Context context ;

    private final SmartOrderApi apiService = ApiClient.createService() ;

    private long getEntrepriseId(Client client) {
        long id = client != null? client.getIdEntreprise() : 0 ;

        return id ;
    }

    private Client getClient() {
        AppPreferences appPreferences = AppPreferences.getInstance(this.context);
        return appPreferences.getClient() ;
    }

    // Runs the call on the calling thread. Any exception from execute, whether I/O or runtime,
    // goes to onFailure and stops there. Otherwise onResponse gets the response whatever its
    // status code, including non-2xx. An exception thrown inside onResponse is not caught here
    // because it sits outside the try. This must run off the main thread, as onHandleWork does.
    static <T> void executeBlocking(Call<T> call, Callback<T> callback) {
        Response<T> response;
        try {
            response = call.execute();
        } catch (Exception e) {
            callback.onFailure(call, e);
            return;
        }
        callback.onResponse(call, response);
    }

    // Creates a new player from the raw beep resource on each call and starts it.
    final void playBeep() {
        MediaPlayer mp = MediaPlayer.create(SynchEventAndNewsService.this, R.raw.beep);
        mp.start();
    }

    // Builds the request from the stored client. siteId is always 0.
    private void synchroniserEvents() {
        final Client client = this.getClient();
        long clientId = 0;
        long idEntreprise = 0;
        // Type 2 and ids of 0 are used only when no client is stored. onHandleWork calls this
        // method only when a client is stored.
        int clientType = 2;
        if (client != null) {
            clientType = client.getType();
            clientId = client.getId();
            idEntreprise = this.getEntrepriseId(client);
        }
        final long siteId = 0;


        final SmartOrderApi apiService = ApiClient.createService() ;
        final EventsRepository evenementRepository = new EventsRepository(this); ;
        // Only events newer than this stored date are requested. The same repository is handed to
        // the callback.
        Long lastSyncDate = evenementRepository.getLastSyncDate();

        executeBlocking(apiService.syncEvenements(clientType, lastSyncDate, clientId, siteId, idEntreprise), new EventSyncCallback(this, evenementRepository));
    }

    // Same defaults as the event sync, but no client id is sent. The afficherNotifi flag is passed
    // unchanged to NewsSyncCallback.
    final void synchroniserNews(boolean afficherNotifi) {
        int clientType = 2;
        final Client client = this.getClient();
        long idEntreprise = 0;
        if (client != null) {
            clientType = client.getType();
            idEntreprise = this.getEntrepriseId(client);
        }

        final SmartOrderApi apiService = ApiClient.createService() ;
        final NewsRepository newsRepository = new NewsRepository(this) ;
        Long lastSyncDate = newsRepository.findLastSyncDate();

        executeBlocking(apiService.syncActualites(clientType, lastSyncDate, idEntreprise), new NewsSyncCallback(this, newsRepository, afficherNotifi));
    }

    @Override
    public void onCreate() {
        super.onCreate();

        this.context = this;

        AppLogger.logDebug(TAG, "SynchDataService ** SynchEventAndNewsService onCreate") ;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        AppLogger.logDebug(TAG, "SynchDataService ** SynchEventAndNewsService onDestroy") ;
    }

    // Sync work request
    public static void enqueueWork(Context context, Intent work) {
        JobIntentService.enqueueWork(context, SynchEventAndNewsService.class, 125, work);
    }

    @Override
    public boolean onStopCurrentWork() {
        AppLogger.logDebug(TAG, "SynchDataService ** SynchEventAndNewsService onStopCurrentWork") ;
        return super.onStopCurrentWork();
    }

    @Override
    protected void onHandleWork(Intent intent) {
        AppLogger.logDebug(TAG, "SynchDataService ** SynchEventAndNewsService onHandleWork");

        // Only the event sync runs from here; news is not fetched in this method.
        if( (this.getClient() != null) && NetworkUtils.isNetworkAvailable(context)) {
            this.synchroniserEvents();
        }

        if (isStopped()) return;
    }

    // Posts a notification that opens MainAcivity with the extra "From" set to
    // "eventNotifyFragment". The notification id is fixed at 5, so each new one replaces the
    // previous one from this service. The channel id is fixed, while its name comes from source.
    final void showNotification(final String titre, final String messageNotifi, final boolean sound, final String source) {
        // The cast keeps the low 32 bits of the millisecond time, so the value can be negative. It
        // only serves to give each PendingIntent a distinct request code.
        final int notifyCode = (int) System.currentTimeMillis(); // unique requestCode based on current time
        Intent notifyIntent;
        // Both branches build the same intent, so the sound flag does not change the result here.
        if (sound) {
            notifyIntent = new Intent(this, MainAcivity.class);
            notifyIntent.putExtra("From", "eventNotifyFragment");
        } else {
            notifyIntent = new Intent(this, MainAcivity.class);
            notifyIntent.putExtra("From", "eventNotifyFragment");
        }

        // NEW_TASK is needed to start an activity from a service context. CLEAR_TASK clears the
        // existing task, so MainAcivity starts fresh.
        notifyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // If a PendingIntent with the same request code already exists, UPDATE_CURRENT replaces
        // its extras with these.
        PendingIntent notifyContentIntent = PendingIntent.getActivity(this, notifyCode, notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        final String CHANNEL_ID = "my_channel_05";
        final String CHANNEL_NAME = source;

        // Android 8.0 (API 26) and later require a channel. Creating a channel whose id already
        // exists only updates its name, so a different source renames the one shared channel.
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
            mNotificationManager.notify(5, notification);
        } else {
            // On older versions, DEFAULT_ALL applies the system default sound, vibration and
            // lights, and the ticker shows the title.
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
            notificationManager.notify(5, builder.build());
        }
    }
}
