/*
 * Runs each background job service directly through onHandleWork and checks what it stores, what
 * it sends and which notification it shows. shown reads a notification's title and the "From"
 * extra of its tap intent, and count counts local rows. settled detects when asynchronous answers
 * have stopped arriving after a job returns. Most tests start the server and sign in.
 * signInWithoutServer signs in a client with a 12500 score, for jobs that need no network or to
 * check behaviour when nothing answers. post seeds server rows before a job pulls them.
 */
package com.fenmevel.smartorder.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import app.repository.AchatJeuRepository;
import app.repository.ClientRepository;
import app.repository.PointDeVenteRepository;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fenmevel.smartorder.data.database.manager.DatabaseManager;
import com.fenmevel.smartorder.data.models.AchatJeu;
import com.fenmevel.smartorder.data.models.ClassementJoueurs;
import com.fenmevel.smartorder.data.models.Client;
import com.fenmevel.smartorder.data.models.Events;
import com.fenmevel.smartorder.data.models.News;
import com.fenmevel.smartorder.data.models.PointDeVente;
import com.fenmevel.smartorder.data.models.ReclamationClient;
import com.fenmevel.smartorder.data.models.ReclamationConsommateur;
import com.fenmevel.smartorder.testing.AppTestCase;
import com.fenmevel.smartorder.utils.AppPreferences;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The background jobs the alarms start: what each pulls or sends, and when it notifies and where the notification leads. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest extends AppTestCase {

    private final Application context = RuntimeEnvironment.getApplication();
    /**
     * Its shadow records every notification posted, keyed by id.
     */
    private final NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

    @Before
    public void beep() {
        // Gives every media source empty media info, since Robolectric's ShadowMediaPlayer throws
        // for sources it has no info for. This keeps a notification sound from failing the job.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    @Test
    public void eventsAndNewsJobStoresThemAndNotifiesTowardsTheEvents() throws Exception {
        startServer();
        signIn();
        SynchEventAndNewsService job = Robolectric.buildService(SynchEventAndNewsService.class).create().get();

        job.onHandleWork(new Intent());
        assertEquals(2, count(News.class)); // stored before the job returns

        // Events are checked as well, and the notification with id 5 leads to the events route.
        assertEquals(2, count(Events.class));
        assertEquals("Actualités|eventNotifyFragment", shown(5));
        // The second run sees the same server data and must not notify again. It waits for settled
        // because the check is for something that must not appear, so a late answer has to be
        // given time.
        notifications.cancelAll();
        job.onHandleWork(new Intent());
        waitFor(this::settled);
        assertNull(shadowOf(notifications).getNotification(5));
    }

    @Test
    public void complaintsJobNotifiesWhenAComplaintIsAnswered() throws Exception {
        startServer();
        signIn();
        // Seeds client complaint 41 of client 1001, with etatReclamation 2, and consumer complaint
        // 42 for the consumer email set below.
        post("modifierReclamationClient", "{\"id\":41,\"idClient\":1001,\"etatReclamation\":2,\"suppReclamation\":false}");
        post("ajouterReclamationConsommateur", "{\"id\":42,\"etatReclamation\":1,\"emailConsommateur\":\"amira.bensalah@example.com\"}");
        SynchReclamService job = Robolectric.buildService(SynchReclamService.class).create().get();

        // As the signed-in client, the job pulls the client complaint and notifies with id 3.
        job.onHandleWork(new Intent());
        assertEquals(1, count(ReclamationClient.class));
        assertEquals("Réclamation|reclamationNotifyFragment", shown(3));

        notifications.cancelAll();
        // User type 1 plus a consumer email makes the same job query the consumer complaints. It
        // stores complaint 42 and notifies again with id 3.
        AppPreferences.getInstance(context).setUserType(1);
        AppPreferences.getInstance(context).setConsumerEmail("amira.bensalah@example.com");
        job.onHandleWork(new Intent());
        assertEquals(1, count(ReclamationConsommateur.class));
        assertEquals("Réclamation|reclamationNotifyFragment", shown(3));
    }

    @Test
    public void conversionJobNotifiesAboveTenThousandPointsOnly() throws Exception {
        signInWithoutServer();
        ConversionService job = Robolectric.buildService(ConversionService.class).create().get();

        // The seeded score of 12500 is above 10000, so notification 7 appears.
        job.onHandleWork(new Intent());
        assertEquals("Conversion|conversionNotifyFragment", shown(7));

        notifications.cancelAll();
        Client client = new ClientRepository(context).findById(1001);
        // Exactly 10000 gives no notification, so the threshold is strictly greater than ten
        // thousand.
        client.setScoreTotal(10000.0);
        new ClientRepository(context).save(client);
        job.onHandleWork(new Intent());
        assertNull(shadowOf(notifications).getNotification(7));
    }

    @Test
    public void nearbyBonusJobNotifiesWithinOneKilometreOfABonusPointOfSale() throws Exception {
        signInWithoutServer();
        ObjectMapper json = new ObjectMapper();
        // Point of sale 501 has no bonus and 502 has one.
        new PointDeVenteRepository(context).createAll(Arrays.asList(
                json.readValue("{\"id\":501,\"latitude\":\"36.8425\",\"longitude\":\"10.1610\",\"isSupplement\":false}", PointDeVente.class),
                json.readValue("{\"id\":502,\"latitude\":\"36.8453\",\"longitude\":\"10.2744\",\"isSupplement\":true}", PointDeVente.class)));
        // Location permission and an enabled GPS provider let the job read the simulated position.
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        PointVenteBonusProcheService job = Robolectric.buildService(PointVenteBonusProcheService.class).create().get();

        // About 0.2 km from 501, which has no bonus, and about 10 km from 502, so no notification
        // 8.
        shadowOf(locations).simulateLocation(at(36.8440, 10.1620));
        job.onHandleWork(new Intent());
        assertNull(shadowOf(notifications).getNotification(8));

        // About 0.5 km from 502 (0.0017° of latitude is about 190 m, 0.0056° of longitude about
        // 500 m), which is within one kilometre, so the bonus notification appears.
        shadowOf(locations).simulateLocation(at(36.8470, 10.2800));
        job.onHandleWork(new Intent());
        assertEquals("Bonus à proximité|bonusNotifyFragment", shown(8));
    }

    @Test
    public void dataJobPullsPointsOfSaleAndRankingThenSendsPendingRows() throws Exception {
        startServer();
        signIn();
        Client client = new ClientRepository(context).findById(1001);
        client.setScoreTotal(13100.0);
        client.setSynchroniser(false);
        new ClientRepository(context).save(client);
        AchatJeu achat = new ObjectMapper().readValue("{\"id\":93,\"idUser\":1001,\"numero\":\"A-93\"}", AchatJeu.class);
        achat.setSynchronised(false);
        new AchatJeuRepository(context).save(achat);
        SynchDataService job = Robolectric.buildService(SynchDataService.class).create().get();

        job.onHandleWork(new Intent());
        // Pending rows are sent asynchronously after onHandleWork returns, so the test waits until
        // both pending queries are clear.
        waitFor(() -> new AchatJeuRepository(context).findNonSynchronized().isEmpty()
                && new ClientRepository(context).findFirstUnsynchronized() == null);

        assertEquals(3, count(PointDeVente.class));
        assertEquals(8, count(ClassementJoueurs.class));
        // The server holds exactly one purchase: the one just sent.
        assertEquals(1, server.rows("achatsJeux").size());
        // Only consumer 1001 is checked; if that row is absent, the loop asserts nothing.
        for (Map<String, Object> row : server.rows("consommateurs")) {
            if (((Number) row.get("id")).longValue() == 1001) assertEquals(13100.0, ((Number) row.get("scoreTotal")).doubleValue(), 0.001);
        }
    }

    @Test
    public void syncJobsEndQuietlyWhenTheServerCannotBeReached() throws Exception {
        signInWithoutServer(); // nothing listens at the app's server address
        SynchEventAndNewsService events = Robolectric.buildService(SynchEventAndNewsService.class).create().get();
        SynchReclamService complaints = Robolectric.buildService(SynchReclamService.class).create().get();

        events.onHandleWork(new Intent());
        // The complaints job runs first as a client, then, after the switch below, as a consumer,
        // so both request branches meet an unreachable server.
        complaints.onHandleWork(new Intent());
        AppPreferences.getInstance(context).setUserType(1);
        AppPreferences.getInstance(context).setConsumerEmail("amira.bensalah@example.com");
        complaints.onHandleWork(new Intent());

        // Failed requests leave no notification and no stored rows.
        assertEquals(0, shadowOf(notifications).size());
        assertEquals(0, count(Events.class) + count(ReclamationClient.class) + count(ReclamationConsommateur.class));
    }

    /**
     * Builds a position for simulateLocation, stamped with the current time.
     */
    private static Location at(double latitude, double longitude) {
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    /** The title of notification {@code id} and the "From" route its tap opens in MainAcivity. */
    private String shown(int id) {
        // A missing notification makes this line throw, which fails the test. The result looks
        // like "Conversion|conversionNotifyFragment".
        Notification notification = shadowOf(notifications).getNotification(id);
        return notification.extras.getString(Notification.EXTRA_TITLE) + "|"
                + shadowOf(notification.contentIntent).getSavedIntent().getStringExtra("From");
    }

    private long count(Class<?> table) throws Exception {
        return new DatabaseManager().getHelper(context).getDao(table).countOf();
    }

    /**
     * Start of the current idle stretch in milliseconds, or 0 while the main looper has work.
     */
    private long quietSince;

    /** True once the main looper has had nothing to run for 300 ms (the answers of the last job are in). */
    private boolean settled() {
        // Each call resets quietSince when the looper is busy, or records the first idle moment.
        // It returns true once idle for over 300 ms without a break. For example, idle first seen
        // at 1000 and still idle at 1350 gives true, while a busy poll at 1200 restarts the count.
        // It only works when polled repeatedly.
        if (!shadowOf(android.os.Looper.getMainLooper()).isIdle()) quietSince = 0;
        else if (quietSince == 0) quietSince = System.currentTimeMillis();
        return quietSince != 0 && System.currentTimeMillis() - quietSince > 300;
    }

    private static void signInWithoutServer() throws Exception {
        // Client 1001 with a 12500 score, stored by signIn without any server request.
        signIn(new ObjectMapper().readValue("{\"id\":1001,\"type\":2,\"actif\":true,\"idEntreprise\":384351,\"scoreTotal\":12500}", Client.class));
    }

    private void post(String endpoint, String body) throws Exception {
        // Posts raw JSON under the fixed REST path of the test server and fails unless the reply
        // is 200. Closing the body stream before getResponseCode completes the request.
        HttpURLConnection c = (HttpURLConnection) new URL(server.getBaseUrl() + "/ss/faces/rest/SmartOrderWS/" + endpoint).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
    }
}
