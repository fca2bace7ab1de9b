/*
 * Runs SynchronizeActivity end to end against the test server and the local ORMLite database. A
 * signed-in user pulls every table, a guest gets only operators, catalogue, events and news, and
 * an offline run goes straight to MainAcivity. Table sizes are checked through count and the
 * alarms left behind through alarmReceivers. The offline case also fires every alarm and checks
 * that each schedules its job. seedUserRowsOnServer posts a purchase and a complaint over the
 * server's HTTP API first, so the user-specific pulls have rows to return.
 */
package com.fenmevel.smartorder.modules.synchronization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import app.repository.ClientRepository;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fenmevel.smartorder.data.database.manager.DatabaseManager;
import com.fenmevel.smartorder.data.models.AchatJeu;
import com.fenmevel.smartorder.data.models.Article;
import com.fenmevel.smartorder.data.models.Categorie;
import com.fenmevel.smartorder.data.models.ClassementJoueurs;
import com.fenmevel.smartorder.data.models.Client;
import com.fenmevel.smartorder.data.models.Events;
import com.fenmevel.smartorder.data.models.News;
import com.fenmevel.smartorder.data.models.Operateur;
import com.fenmevel.smartorder.data.models.PointDeVente;
import com.fenmevel.smartorder.data.models.PointsAConvertir;
import com.fenmevel.smartorder.data.models.ReclamationConsommateur;
import com.fenmevel.smartorder.data.models.TypeReclamation;
import com.fenmevel.smartorder.modules.main.MainAcivity;
import com.fenmevel.smartorder.testing.AppTestCase;
import com.fenmevel.smartorder.utils.AppPreferences;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

/** The full synchronisation for a signed-in user and for a guest, and the alarms it leaves. */
@RunWith(RobolectricTestRunner.class)
public class SynchronizeActivityTest extends AppTestCase {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void signedInSyncPullsEveryTableThenOpensMainWithFiveAlarms() throws Exception {
        startServer();
        // Seeded before signIn so the pulls for user 1001 find a purchase and a complaint.
        seedUserRowsOnServer();
        signIn();
        Client outdated = new ClientRepository(context).findById(1001);
        // A local score below the server's, so the later 12500 check proves the pulled client row
        // overwrote the local one.
        outdated.setScoreTotal(900.0);
        new ClientRepository(context).save(outdated);

        // The intent the activity starts when synchronisation is done.
        Intent next = synchronize();

        assertEquals(MainAcivity.class.getName(), next.getComponent().getClassName());
        assertFalse(AppPreferences.getInstance(context).isFirstTimeLaunch());
        // A signed-in sync fills every table, each with the number of rows the test server holds
        // for it.
        assertEquals(3, count(Operateur.class));
        assertEquals(3, count(PointsAConvertir.class));
        assertEquals(3, count(PointDeVente.class));
        assertEquals(8, count(ClassementJoueurs.class));
        assertEquals(1, count(AchatJeu.class));
        assertEquals(9, count(Categorie.class));
        assertEquals(12, count(Article.class));
        assertEquals(3, count(TypeReclamation.class));
        assertEquals(1, count(ReclamationConsommateur.class));
        assertEquals(2, count(Events.class));
        assertEquals(2, count(News.class));
        assertEquals(Double.valueOf(12500), new ClientRepository(context).findById(1001).getScoreTotal());
        // Receiver simple names are sorted, so the check does not depend on the order the alarms
        // were set. The spellings are the class names as declared.
        assertEquals("[ConverionReceiver, PointVenteBonusProcheReceiver, SynchDataReceiver, "
                + "SynchEventAndNewsReceiver, SynchReclamReciever]", alarmReceivers().toString());
    }

    @Test
    public void guestSyncPullsTheCatalogueOnlyAndSetsTheEventAlarm() throws Exception {
        startServer();
        // The user rows exist on the server here too, yet the zero counts below show a guest sync
        // does not pull them.
        seedUserRowsOnServer();

        Intent next = synchronize();

        assertEquals(MainAcivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, count(Operateur.class));
        assertEquals(9, count(Categorie.class));
        assertEquals(12, count(Article.class));
        assertEquals(2, count(Events.class));
        assertEquals(2, count(News.class));
        assertEquals(0, count(PointsAConvertir.class));
        assertEquals(0, count(PointDeVente.class));
        assertEquals(0, count(ClassementJoueurs.class));
        assertEquals(0, count(AchatJeu.class));
        assertEquals(0, count(ReclamationConsommateur.class));
        assertEquals(0, count(Client.class));
        assertEquals("[SynchEventAndNewsReceiver]", alarmReceivers().toString());
    }

    @Test
    public void offlineSyncOpensMainAtOnceAndEachOfItsAlarmsStartsItsJob() throws Exception {
        // Signs in with a client parsed from JSON and starts no server; offline, none is reached.
        signIn(new ObjectMapper().readValue("{\"id\":1001,\"type\":2,\"actif\":true,\"idEntreprise\":384351}", Client.class));
        ConnectivityManager network = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Offline, the activity finishes during setup itself, so no waiting is needed before the
        // checks.
        shadowOf(network).setActiveNetworkInfo(null);

        SynchronizeActivity activity = Robolectric.buildActivity(SynchronizeActivity.class).setup().get();

        assertTrue(activity.isFinishing());
        assertEquals(MainAcivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, count(Operateur.class));
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Iterates over a copy, so a receiver that sets an alarm while firing cannot change the
        // list under the loop.
        for (ScheduledAlarm alarm : new ArrayList<>(shadowOf(alarms).getScheduledAlarms())) {
            shadowOf(alarms).fireAlarm(alarm);
        }
        // Runs the receivers' main-looper work before the pending jobs are read.
        shadowOf(Looper.getMainLooper()).idle();
        JobScheduler jobs = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        List<String> services = new ArrayList<>();
        // Each job id is looked up in turn, so the expected string follows the id order, not the
        // name order. A missing job fails on getService.
        for (int id : new int[]{123, 125, 127, 128, 129}) {
            services.add(jobs.getPendingJob(id).getService().getShortClassName());
        }
        assertEquals("[.services.SynchReclamService, .services.SynchEventAndNewsService, .services.ConversionService, "
                + ".services.PointVenteBonusProcheService, .services.SynchDataService]", services.toString());
    }

    /**
     * For each scheduled alarm, reads the saved intent of its PendingIntent and keeps the class
     * name after the last dot; "a.b.SynchDataReceiver" gives "SynchDataReceiver". Sorting makes
     * the result independent of scheduling order.
     */
    private List<String> alarmReceivers() {
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        List<String> names = new ArrayList<>();
        for (ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            String name = shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName();
            names.add(name.substring(name.lastIndexOf('.') + 1));
        }
        Collections.sort(names);
        return names;
    }

    /** A purchase and an answered complaint of the seeded consumer, both kept by the server. */
    private void seedUserRowsOnServer() throws Exception {
        post("ajouterAchatsJeuxConsommateur", "[{\"id\":0,\"idConsommateur\":1001,\"numero\":\"A-1\",\"nbPointsTotal\":300}]");
        post("ajouterReclamationConsommateur", "{\"id\":0,\"message\":\"Produit fondu\",\"etatReclamation\":1,"
                + "\"emailConsommateur\":\"amira.bensalah@example.com\"}");
    }

    /**
     * Counts the rows of the table mapped to the given model class, through the DAO of
     * DatabaseManager's helper.
     */
    private long count(Class<?> table) throws Exception {
        return new DatabaseManager().getHelper(context).getDao(table).countOf();
    }

    /**
     * Posts raw JSON to an endpoint under the server's base URL and the fixed REST path, and fails
     * unless the reply is 200. The body stream is closed before getResponseCode, which completes
     * the request.
     */
    private void post(String endpoint, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.getBaseUrl() + "/ss/faces/rest/SmartOrderWS/" + endpoint).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
    }
}
