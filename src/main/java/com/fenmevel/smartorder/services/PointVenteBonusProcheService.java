/*
 * Background job that, for a signed-in client, finds the device's last known position. When any
 * locally stored point of sale flagged as a supplement lies within 1000 metres, it posts a
 * notification and plays a beep. onHandleWork calls notifyNearbyPointsOfSale, which calls
 * isLocationAvailable. That method sets the location manager field and may refresh the latitude
 * and longitude fields that distanceToPointOfSale then measures from. onCreate must run first to
 * set the context used throughout.
 */
package com.fenmevel.smartorder.services;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.JobIntentService;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import app.network.ApiClient;
import app.network.SmartOrderApi;
import app.repository.PointDeVenteRepository;

import com.google.android.gms.maps.model.LatLng;
import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.data.models.Client;
import com.fenmevel.smartorder.data.models.PointDeVente;
import com.fenmevel.smartorder.modules.main.MainAcivity;
import com.fenmevel.smartorder.utils.AppLogger;
import com.fenmevel.smartorder.utils.AppPreferences;
import com.fenmevel.smartorder.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class PointVenteBonusProcheService extends JobIntentService {

    private static String LOG_TAG = "SynchDataService ** PointVenteBonusProcheService ";
    private SmartOrderApi store = ApiClient.createService();
    private Context context;
    private LocationManager locationManager;
    /**
     * A zero in either field means no usable position to isLocationAvailable. These fields are
     * overwritten only when updateLastKnownLocation runs.
     */
    private double latitude = 0.0, longitude = 0.0;

    public PointVenteBonusProcheService() {

    }

    public static void enqueueWork(Context context,Intent intent) {
        // Job id 128, distinct from the 127 used by the conversion service.
        enqueueWork(context,PointVenteBonusProcheService.class, 128, intent);
    }

    private Client getCurrentClient() {
        AppPreferences preferences = AppPreferences.getInstance(context);
        return preferences.getClient();
    }

    private void updateLastKnownLocation() {
        // Either the fine or the coarse location permission is enough to read last known
        // positions.
        boolean bAcces = (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) || (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED);
        if (bAcces) {
            // All three providers are queried, but the first non-null one in the order network,
            // GPS, passive wins. For example, a network fix is used even when a GPS fix also
            // exists.
            Location netLoc = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            Location gpsLoc = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            Location passiveLoc = locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);

            if (netLoc != null) {
                latitude = netLoc.getLatitude();
                longitude = netLoc.getLongitude();
                AppLogger.logInfo("Your current location is" + "\nLattitude = "
                        + latitude + "\nLongitude = " + longitude);
            }

            else if (gpsLoc != null) {
                latitude = gpsLoc.getLatitude();
                longitude = gpsLoc.getLongitude();
                AppLogger.logInfo("Your current location is" + "\nLattitude = "
                        + latitude + "\nLongitude = " + longitude);
            }

            else if (passiveLoc != null) {
                latitude = passiveLoc.getLatitude();
                longitude = passiveLoc.getLongitude();
                AppLogger.logInfo("Your current location is" + "\nLattitude = "
                        + latitude + "\nLongitude = " + longitude);
            }  else {
                AppLogger.logInfo("Unble to Trace your location", Toast.LENGTH_SHORT);
            }
        } else {
            // Without either permission the position is reset to zero, which makes the
            // availability check fail.
            latitude = 0.0;
            longitude = 0.0;
        }
    }


    private void notifyNearbyPointsOfSale() {
        PointDeVenteRepository localPointVenteRepository = new PointDeVenteRepository(context);
        List<PointDeVente> allPointsOfSale = localPointVenteRepository.findAll();
        boolean isLocationAvailable = isLocationAvailable();
        if (isLocationAvailable) {
            List<PointDeVente> pointDeVentesBonus = new ArrayList<>();
            // An empty or missing list leaves the bonus list empty, so nothing is posted.
            if (CollectionUtils.isNotEmpty(allPointsOfSale)) {
                for (PointDeVente pointDeVente : allPointsOfSale) {
                    try {
                        // If a point's coordinates fail to convert or measure, the exception is
                        // logged and only that point is skipped; the loop continues.
                        Double latitude = Double.valueOf(pointDeVente.getLatitude());
                        Double longitude = Double.valueOf(pointDeVente.getLongitude());
                        LatLng coordinates = new LatLng(latitude, longitude);
                        float distanceToPointOfSale = distanceToPointOfSale(coordinates);
                        // Both conditions must hold: within 1000 metres inclusive, and flagged as
                        // a supplement. Example: a supplement point 999.6 m away qualifies, while
                        // one 1000.4 m away does not.
                        if (distanceToPointOfSale <= 1000 && pointDeVente.isSupplement()) {
                            pointDeVentesBonus.add(pointDeVente);
                        }
                    } catch (Exception e) {
                        AppLogger.logError("Exception covertion double ", e.getMessage());
                    }
                }
            }
            // One notification covers any number of matching points, since the list is only tested
            // for emptiness.
            if (CollectionUtils.isNotEmpty(pointDeVentesBonus)) {
                showBonusNotification(context.getResources().getString(R.string.reponse_point_vente_notif_titre), context.getResources().getString(R.string.reponse_point_vente_notif));
                playBeep();
            }
        }
    }

    private boolean isLocationAvailable() {
        // The manager is stored in the field before updateLastKnownLocation reads it, so this
        // order matters. The position is refreshed only when GPS is enabled, though the refresh
        // may then use a network or passive fix.
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (gps) {
            updateLastKnownLocation();
        }
        // Both coordinates must be non-zero. Example: a latitude of 0.0 with any longitude counts
        // as no position.
        return longitude != 0.0 && latitude != 0.0;
    }

    private void playBeep() {
        MediaPlayer mp = MediaPlayer.create(this, R.raw.beep);
        mp.start();
    }

    @Override
    public boolean onStopCurrentWork() {
        AppLogger.logDebug(LOG_TAG, "SynchDataService ** PointVenteBonusProcheService onStopCurrentWork");
        return super.onStopCurrentWork();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.context = this;
        AppLogger.logDebug(LOG_TAG, "SynchDataService ** PointVenteBonusProcheService onCreate");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppLogger.logDebug(LOG_TAG, "SynchDataService ** PointVenteBonusProcheService onDestroy");
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        AppLogger.logDebug(LOG_TAG, "SynchDataService ** PointVenteBonusProcheService onHandleWork");
        if (getCurrentClient() != null) {
            notifyNearbyPointsOfSale();
        }
        if (isStopped()) {
            return;
        }
    }

    /**
     * distanceTo returns approximate metres on the WGS84 ellipsoid as a float. The provider
     * strings given to the two Location objects are only labels.
     */
    private float distanceToPointOfSale(LatLng coordinates) {
        Location pointA = new Location("point A");
        pointA.setLatitude(latitude);
        pointA.setLongitude(longitude);
        Location pointB = new Location("point B");
        pointB.setLatitude(coordinates.latitude);
        pointB.setLongitude(coordinates.longitude);
        return pointA.distanceTo(pointB);
    }

    private void showBonusNotification(String title, String message) {
        // The truncated clock value is the request code, giving each notification its own
        // PendingIntent.
        int iUniqueId = (int) System.currentTimeMillis();
        Intent intent = new Intent(this, MainAcivity.class);
        intent.putExtra("From", "bonusNotifyFragment");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        PendingIntent pendingIntent = PendingIntent.getActivity(this, iUniqueId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // From Android O a high-importance channel is created before posting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ID = "my_channel_08";
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID,
                    "bonus",
                    NotificationManager.IMPORTANCE_HIGH);

            Notification notification = new Notification.Builder(context)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setSmallIcon(R.drawable.icon_notif)
                    .setChannelId(CHANNEL_ID)
                    .setContentIntent(pendingIntent)
                    .build();
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(notificationChannel);
            // The fixed id 8 makes a new bonus notification replace the previous one.
            notificationManager.notify(8, notification);
        } else {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext());
            builder.setAutoCancel(true);
            builder.setDefaults(Notification.DEFAULT_ALL);
            builder.setWhen(System.currentTimeMillis());
            builder.setSmallIcon(R.drawable.icon_notif);
            builder.setContentTitle(title);
            builder.setTicker(title); // set tickerText here
            builder.setContentText(message);
            builder.setContentIntent(pendingIntent);
            builder.setChannelId("INFO");

            NotificationManager notificationManagerCompat = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManagerCompat.notify(8, builder.build());
        }
    }
}
