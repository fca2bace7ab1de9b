/*
 * Tests the real pre-order flow: a pre-order put straight into the test server's "preCommandes"
 * table is synced into the drawer list, and its commander button opens the basket. In the basket,
 * plus, minus and delete change both the displayed lines and the stored quantities. Commander
 * turns the remaining lines into orders that are stored locally and posted to the server's
 * "commandes" table. Offline, the orders are only stored, one per domain of the lines, and the
 * pre-order is marked done either way. Pre-orders are seeded either on the server, as the back
 * office would enter them, or directly in the local database.
 */
package com.fenmevel.smartorder.modules.preCommandeReelles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.network.request.PreCommandeReelleParam;
import app.repository.CommandeRepository;
import app.repository.PreCommandeReelleRepository;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.data.database.manager.DatabaseManager;
import com.fenmevel.smartorder.data.models.Commande;
import com.fenmevel.smartorder.data.models.LignePreCommandeReelle;
import com.fenmevel.smartorder.data.models.PreCommandeReelle;
import com.fenmevel.smartorder.modules.main.MainAcivity;
import com.fenmevel.smartorder.testing.AppTestCase;
import com.j256.ormlite.dao.Dao;
import com.squareup.picasso.PicassoProvider;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Real pre-orders: the list synced from the server and the basket that turns one into orders. */
@RunWith(RobolectricTestRunner.class)
public class MesPreCommandesReelleFragmentTest extends AppTestCase {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void preOrderSyncBasketAndCommander() throws Exception {
        startServer();
        signInConsumer();
        // Three lines with quantities 2, 1.5 and 1, which gives the 4.5 T basket total checked
        // below.
        putPreOrderOnServer("[{\"id\":90011,\"libelle\":\"Pot Gourmand Vanille 1 L\",\"codeArticle\":\"ART-108\",\"codeEntreprise\":\"OLAGO\",\"quantite\":2,\"supprimer\":false},"
                + "{\"id\":90012,\"libelle\":\"Cornet Royal Vanille\",\"quantite\":1.5,\"supprimer\":false},"
                + "{\"id\":90013,\"libelle\":\"Jus d'orange 25 cl\",\"quantite\":1,\"supprimer\":false}]");

        // The list, synced from the server, with the badge of pre-orders still to order.
        MainAcivity main = (MainAcivity) openFromDrawer(R.id.menu_pre_commandes).getActivity();
        RecyclerView list = main.findViewById(R.id.fragment_mes_commandes_rcv_commandes);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // The toolbar badge counts the pre-orders not yet ordered: just 9001.
        assertEquals("1", ((TextView) main.findViewById(R.id.toolbar_txv_total_notif_nbr)).getText().toString());
        View row = laidOut(list).getChildAt(0);
        assertEquals(View.GONE, row.findViewById(R.id.item_notification_img_done).getVisibility());
        row.findViewById(R.id.item_notification_btn_commander).performClick();

        // The basket: its lines and total; plus and minus store the quantity.
        Intent intent = shadowOf(main).getNextStartedActivity();
        PanierPrecommandeReelleActivity basket = Robolectric.buildActivity(PanierPrecommandeReelleActivity.class, intent).setup().get();
        RecyclerView lines = basket.findViewById(R.id.fragment_panier_rcv_articles);
        assertEquals(3, laidOut(lines).getAdapter().getItemCount());
        assertEquals("4.5 T", text(basket, R.id.fragment_panier_qte_total_value));
        // The first line goes from 2 to 3, so the total becomes 5.5.
        lines.getChildAt(0).findViewById(R.id.incrementor_txv_add).performClick();
        assertEquals("3.0", ((TextView) lines.getChildAt(0).findViewById(R.id.incrementor_edt_value)).getText().toString());
        assertEquals("5.5 T", text(basket, R.id.fragment_panier_qte_total_value));
        // The second line goes from 1.5 to 0.5, taking the total back to 4.5.
        lines.getChildAt(1).findViewById(R.id.incrementor_txv_minus).performClick();
        assertEquals("4.5 T", text(basket, R.id.fragment_panier_qte_total_value));
        // Plus and minus write each new quantity to the local line at once.
        assertEquals(3.0, storedQuantity("90011"), 0);
        assertEquals(0.5, storedQuantity("90012"), 0);

        // Deleting a line asks first, then takes it off the basket and the order.
        lines.getChildAt(2).findViewById(R.id.item_panier_const_delete_container).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.popup_info_btn_yes).performClick();
        assertFalse(confirm.isShowing());
        // The third line is gone, so two lines are ordered.
        assertEquals(2, laidOut(lines).getAdapter().getItemCount());

        // Commander: the lines become an order, kept and sent to the server.
        basket.findViewById(R.id.fragment_panier_btn_commander).performClick();
        waitFor(() -> server.rows("commandes").size() == 1);
        Map<String, Object> sent = server.rows("commandes").get(0);
        // The order refers to pre-order 9001, and only the two remaining lines are sent.
        assertEquals(9001, ((Number) sent.get("idCommandeReel")).intValue());
        assertEquals(1001, ((Number) sent.get("id_Client")).intValue());
        assertEquals(2, ((List<?>) sent.get("detailCommandes")).size());
        Map<?, ?> firstLine = (Map<?, ?>) ((List<?>) sent.get("detailCommandes")).get(0);
        assertEquals("ART-108", firstLine.get("codeArticle"));
        assertEquals("OLAGO", firstLine.get("codeEntreprise"));
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Commande envoyée avec succès", ShadowToast.getTextOfLatestToast());
        List<Commande> orders = new CommandeRepository(context).findAll();
        assertEquals(1, orders.size());
        // Ordering marks the pre-order done, and the now empty basket shows its empty message.
        assertTrue(new PreCommandeReelleRepository(context).findNotDone().isEmpty());
        assertEquals(View.VISIBLE, basket.findViewById(R.id.fragment_panier_txv_empty_msg).getVisibility());
    }

    @Test
    public void commanderOfflineKeepsOneOrderPerDomain() throws Exception {
        startServer();
        signInConsumer();
        PreCommandeReelle preOrder = storePreOrder("[{\"id\":90021,\"libelle\":\"Pot Gourmand Vanille 1 L\",\"quantite\":2,\"supprimer\":false},"
                + "{\"id\":90022,\"libelle\":\"Eau minérale 0,5 L\",\"quantite\":6,\"supprimer\":false},"
                + "{\"id\":90023,\"libelle\":\"Jus d'orange 25 cl\",\"quantite\":4,\"supprimer\":false}]", 1L, 2L, 2L);
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // The basket is opened directly from the stored pre-order, without going through the list.
        Intent intent = new Intent(context, PanierPrecommandeReelleActivity.class).putExtra("PRECOMMANDE_REELLE_EXTRA", preOrder);
        PanierPrecommandeReelleActivity basket = Robolectric.buildActivity(PanierPrecommandeReelleActivity.class, intent).setup().get();

        basket.findViewById(R.id.fragment_panier_btn_commander).performClick();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());

        List<Commande> orders = new CommandeRepository(context).findAll();
        // One order per distinct domain, 2 in all, sharing the 3 lines between them.
        assertEquals(2, orders.size());
        int lines = 0;
        for (Commande order : orders) {
            assertEquals(9001, order.getIdCommandeReel());
            lines += order.getListLignesCommandes().size();
        }
        assertEquals(3, lines);
        // Offline, nothing reaches the server, yet the pre-order is still marked done.
        assertTrue(server.rows("commandes").isEmpty());
        assertTrue(new PreCommandeReelleRepository(context).findNotDone().isEmpty());
    }

    // ---- helpers ----

    /**
     * A pre-order of the signed-in consumer with the given lines, stored by the stand-in server. Nothing in the
     * app posts pre-orders and the server has no endpoint that takes them, so the row is entered as the back office would.
     */
    @SuppressWarnings("unchecked")
    private void putPreOrderOnServer(String lines) throws Exception {
        server.put("preCommandes", new ObjectMapper().readValue("{\"id\":9001,\"dateCommande\":\"1790000000000\",\"id_Client\":1001,"
                + "\"libelleClient\":\"Amira Ben Salah\",\"id_EtatCommande\":1,\"suppCmd\":false,\"idEntreprise\":384351,"
                + "\"detailCommandes\":" + lines + "}", Map.class));
    }

    /**
     * A pre-order stored as the app's sync stores it, its lines then given the domains (in order) that the
     * wire format of a line cannot carry.
     */
    private PreCommandeReelle storePreOrder(String lines, Long... domains) throws Exception {
        // Unlike the server copy, this JSON has no client label, no company id and no per-line
        // article or company codes.
        PreCommandeReelleParam param = new ObjectMapper().readValue("{\"id\":9001,\"dateCommande\":\"1790000000000\","
                + "\"id_Client\":1001,\"id_EtatCommande\":1,\"suppCmd\":false,\"detailCommandes\":" + lines + "}", PreCommandeReelleParam.class);
        PreCommandeReelle preOrder = new PreCommandeReelle(param);
        Dao<LignePreCommandeReelle, String> dao = new DatabaseManager().getHelper(context).getLignePreCommandeReelleDao();
        int i = 0;
        for (LignePreCommandeReelle line : preOrder.getListLignesCommandes()) {
            // Each line needs its parent set before it is created, so that it is stored under
            // pre-order 9001.
            line.setCommande(preOrder);
            dao.create(line);
            // The domains are matched to the lines by position, so fewer domains than lines throws
            // ArrayIndexOutOfBoundsException.
            dao.updateRaw("UPDATE LignePreCommandeReelle SET idDomaine = ? WHERE id = ?", String.valueOf(domains[i++]), line.getId());
        }
        new PreCommandeReelleRepository(context).insertAll(Arrays.asList(preOrder));
        // Reloaded from the database so the lines carry their domains; get(0) assumes this is the
        // only stored pre-order.
        return new PreCommandeReelleRepository(context).findAll().get(0);
    }

    private double storedQuantity(String lineId) throws Exception {
        // Reads the quantity stored for the line, not the one on screen.
        return new DatabaseManager().getHelper(context).getLignePreCommandeReelleDao().queryForId(lineId).getQuantite();
    }

    private void signInConsumer() throws Exception {
        signIn();
        // Registers Picasso's content provider under Robolectric, because the list and the basket
        // use Picasso.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
