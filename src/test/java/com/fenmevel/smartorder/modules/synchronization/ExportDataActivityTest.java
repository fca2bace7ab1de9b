/*
 * Drives the manual export. The signed-in test stores one pending row of each exported kind:
 * client score, game purchase, complaint, recharge code and selfie. It taps the refresh icon in
 * MainAcivity, first offline and then online, and runs the ExportDataActivity that starts. It then
 * checks that the server holds each row, that nothing is pending locally and that the export hands
 * over to SynchronizeActivity. The guest test checks that without a signed-in user only the
 * complaint leaves.
 */
package com.fenmevel.smartorder.modules.synchronization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import app.repository.AchatJeuRepository;
import app.repository.ClientRepository;
import app.repository.HistoriqueCodeRechargeRepository;
import app.repository.ReclamationConsommateurRepository;
import app.repository.SelfieUserPointVenteRepository;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.data.models.AchatJeu;
import com.fenmevel.smartorder.data.models.Client;
import com.fenmevel.smartorder.data.models.HistoriqueCodeRecharge;
import com.fenmevel.smartorder.data.models.ReclamationConsommateur;
import com.fenmevel.smartorder.data.models.SelfieUserPointVente;
import com.fenmevel.smartorder.modules.main.MainAcivity;
import com.fenmevel.smartorder.testing.AppTestCase;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The manual export from the toolbar's refresh icon: pending rows go to the server and are flagged sent. */
@RunWith(RobolectricTestRunner.class)
public class ExportDataActivityTest extends AppTestCase {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Jackson mapper that builds models from JSON literals, so ids and fields are set in one
     * expression.
     */
    private final ObjectMapper json = new ObjectMapper();

    @Test
    public void refreshIconSendsEveryPendingRowFlagsItThenSyncsAgain() throws Exception {
        startServer();
        signIn();
        ClientRepository clients = new ClientRepository(context);
        Client client = clients.findById(1001);
        client.setScoreTotal(13100.0);
        // Flagging the client unsynchronised makes its 13100.0 score pending; the same value is
        // then expected on the server row of consumer 1001.
        client.setSynchroniser(false);
        clients.save(client);
        AchatJeu achat = json.readValue("{\"id\":91,\"idUser\":1001,\"numero\":\"A-91\",\"nbPointsTotal\":600}", AchatJeu.class);
        achat.setSynchronised(false);
        new AchatJeuRepository(context).save(achat);
        savePendingComplaint();
        HistoriqueCodeRecharge code = json.readValue("{\"id\":77,\"idConsommateur\":1001,\"codeRechgage\":\"1234 5678\"}", HistoriqueCodeRecharge.class);
        code.setSynchroniser(false);
        new HistoriqueCodeRechargeRepository(context).insertOrUpdate(code);
        SelfieUserPointVente selfie = json.readValue("{\"id\":31,\"idConsommateur\":1001,\"idClient\":502,\"photo\":\"selfie_31.jpg\"}", SelfieUserPointVente.class);
        selfie.setSynchroniser(false);
        new SelfieUserPointVenteRepository(context).insertOrUpdate(selfie);
        ConnectivityManager network = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept before going offline so the same network info can be restored for the second tap.
        NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        MainAcivity main = Robolectric.buildActivity(MainAcivity.class).setup().get();

        main.findViewById(R.id.tootlbar_img_refresh).performClick();
        // Runs the queued main-looper work so the warning dialog exists before its message is
        // read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("Pas de connexion Internet",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.pop_up_warning_txv_msg)).getText().toString());
        // Offline, the tap must start nothing, so no export activity.
        assertNull(shadowOf(main).getNextStartedActivity());

        shadowOf(network).setActiveNetworkInfo(online);
        main.findViewById(R.id.tootlbar_img_refresh).performClick();
        // Online, the tap starts ExportDataActivity and finishes MainAcivity. That intent is
        // reused to build the export activity, so it runs with the extras the main screen set.
        Intent export = shadowOf(main).getNextStartedActivity();
        assertEquals(ExportDataActivity.class.getName(), export.getComponent().getClassName());
        assertTrue(main.isFinishing());

        final ExportDataActivity activity = Robolectric.buildActivity(ExportDataActivity.class, export).setup().get();
        // The export works in the background. The activity finishing marks the end, after which
        // the server rows and local flags can be checked.
        waitFor(() -> activity.isFinishing());

        assertEquals(13100.0, ((Number) row("consommateurs", 1001).get("scoreTotal")).doubleValue(), 0.001);
        assertEquals("A-91", row("achatsJeux", 91).get("numero"));
        // The complaint is read as the server's first complaint row rather than through row, being
        // the only one sent.
        assertEquals("Produit fondu", server.rows("reclamations").get(0).get("message"));
        assertEquals("1234 5678", row("codesRecharge", 77).get("codeRechgage"));
        assertEquals(502, ((Number) row("selfies", 31).get("idClient")).intValue());
        // Every repository's pending query must now be empty or null, which shows each row was
        // flagged sent after upload.
        assertNull(clients.findFirstUnsynchronized());
        assertTrue(new AchatJeuRepository(context).findNonSynchronized().isEmpty());
        assertNull(new ReclamationConsommateurRepository(context).findFirstNonSynchronized());
        assertNull(new HistoriqueCodeRechargeRepository(context).findNonSynchronized());
        assertTrue(new SelfieUserPointVenteRepository(context).findNonSynchronized().isEmpty());
        assertEquals(SynchronizeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void guestExportSendsTheComplaintOnly() throws Exception {
        startServer();
        // A purchase with idUser 0 and no signed-in user, which the guest export is expected to
        // leave unsent.
        AchatJeu achat = json.readValue("{\"id\":92,\"idUser\":0,\"numero\":\"A-92\"}", AchatJeu.class);
        achat.setSynchronised(false);
        new AchatJeuRepository(context).save(achat);
        savePendingComplaint();

        // Built without an intent, unlike the signed-in test, which reuses the one MainAcivity
        // started.
        final ExportDataActivity activity = Robolectric.buildActivity(ExportDataActivity.class).setup().get();
        waitFor(() -> activity.isFinishing());

        assertEquals(1, server.rows("reclamations").size());
        assertTrue(server.rows("achatsJeux").isEmpty());
        // The purchase is still pending locally, so the guest export keeps it for a later run.
        assertFalse(new AchatJeuRepository(context).findNonSynchronized().isEmpty());
        assertNull(new ReclamationConsommateurRepository(context).findFirstNonSynchronized());
    }

    /**
     * Stores one unsynchronised complaint with a fixed string id and the message "Produit fondu",
     * which both tests look for on the server.
     */
    private void savePendingComplaint() {
        ReclamationConsommateur complaint = new ReclamationConsommateur();
        complaint.setId("1765800000001");
        complaint.setMessage("Produit fondu");
        complaint.setEmailConsommateur("amira.bensalah@example.com");
        complaint.setSynchronized(false);
        new ReclamationConsommateurRepository(context).insertOrUpdate(complaint);
    }

    /**
     * Scans the server's rows of the given type for a numeric id, reading id as Number so int and
     * long JSON values both match. If there is no match it throws an AssertionError naming the
     * type and id, so a missing upload fails with a readable message instead of a null pointer.
     */
    private Map<String, Object> row(String type, long id) {
        for (Map<String, Object> row : server.rows(type)) {
            if (((Number) row.get("id")).longValue() == id) return row;
        }
        throw new AssertionError("no " + type + " " + id + " on the server");
    }
}
