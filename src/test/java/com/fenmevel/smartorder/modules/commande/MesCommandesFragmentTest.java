/*
 * Checks the "my orders" screen end to end against the test server. Orders are posted through the
 * app's own API client, and the list reached from the drawer is expected to pick them up: first
 * when it opens, then again after a pull to refresh. The test then taps a row, builds the details
 * activity from the intent that the tap started, and reads its texts. Last, it checks the orders
 * the sync stored in the local repository. The server, sign-in, drawer, wait and layout helpers
 * all come from AppTestCase.
 */
package com.fenmevel.smartorder.modules.commande;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.network.ApiClient;
import app.network.request.CommandeParam;
import app.repository.CommandeRepository;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.data.models.Commande;
import com.fenmevel.smartorder.modules.main.MainAcivity;
import com.fenmevel.smartorder.testing.AppTestCase;
import com.squareup.picasso.PicassoProvider;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** My orders: the list synced from the server, pull to refresh, and the details of an order. */
@RunWith(RobolectricTestRunner.class)
public class MesCommandesFragmentTest extends AppTestCase {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void ordersSyncRefreshAndDetails() throws Exception {
        startServer();
        signIn();
        // Order 5001 is posted with state id 2, a total of 12.5 and one line of quantity 3; the
        // row and details assertions below read these same values back.
        postOrder("5001", "12.5", "Choco Crunch Classique", 3);
        // Registers Picasso's content provider under Robolectric, because the list and details
        // screens use Picasso.
        Robolectric.setupContentProvider(PicassoProvider.class);

        MainAcivity main = (MainAcivity) openFromDrawer(R.id.menu_mes_commandes).getActivity();
        final RecyclerView list = main.findViewById(R.id.fragment_mes_commandes_rcv_commandes);
        // The sync runs off the test thread, so the item count is polled rather than asserted at
        // once.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        View row = laidOut(list).getChildAt(0);
        assertEquals("5001", text(row, R.id.item_commande_txtv_libelle_commande));
        // The raw total 12.5 is shown with " DT" appended and no reformatting.
        assertEquals("12.5 DT", text(row, R.id.item_commande_txtv_montantt_tc));
        assertEquals("Livrée", text(row, R.id.item_commande_txtv_etat_commande));

        // An order added on the server comes in on a pull to refresh.
        postOrder("5002", "4", "Fruity Ice Citron", 2);
        pullToRefresh((SwipeRefreshLayout) main.findViewById(R.id.swipe_container_commandes));
        // Still one row until the refresh sync brings in order 5002.
        waitFor(() -> list.getAdapter().getItemCount() == 2);

        // Position 0 must still hold order 5001 after the refresh, because the details checks
        // below expect its single line with quantity 3.
        tap(list, 0);
        // The tap does not start the activity under Robolectric; the intent it started is taken
        // from the shadow and used to build the details screen by hand.
        Intent details = shadowOf(main).getNextStartedActivity();
        DetailsCommandeActivity activity = Robolectric.buildActivity(DetailsCommandeActivity.class, details).setup().get();
        assertEquals("Détails de la commande", text(activity.getWindow().getDecorView(), R.id.toolbar_txv_title));
        assertEquals("Livrée", text(activity.getWindow().getDecorView(), R.id.activity_details_commande_txv_etat));
        View line = laidOut((RecyclerView) activity.findViewById(R.id.activity_details_commande_rcv)).getChildAt(0);
        assertEquals("Choco Crunch Classique", text(line, R.id.item_details_commande_libelle));
        assertEquals("Qté : ", text(line, R.id.item_details_commande_txv_forme));
        // The integer quantity 3 comes back as the double 3.0, followed by the unit.
        assertEquals("3.0 tonnes", text(line, R.id.item_details_commande_txv_forme_valeur));
        // Each stored line keeps the company code that the server sent.
        for (Commande order : new CommandeRepository(context).findAll()) {
            assertEquals("OLAGO", order.getListLignesCommandes().iterator().next().getCodeEntreprise());
        }
    }

    // ---- helpers ----

    /** An order of the signed-in consumer, in the state "Livrée", put on the server through its API. */
    private void postOrder(String id, String amount, String article, int quantity) throws Exception {
        // The line id is the order id with "1" appended, so 5001 gives 50011, and the article code
        // becomes "ART-5001".
        String json = "{\"id\":" + id + ",\"dateCommande\":\"1790000000000\",\"id_Client\":1001,\"id_EtatCommande\":2,"
                + "\"montantTTC\":" + amount + ",\"suppCmd\":false,\"detailCommandes\":[{\"id\":" + id + "1,\"libelle\":\""
                + article + "\",\"codeArticle\":\"ART-" + id + "\",\"codeEntreprise\":\"OLAGO\",\"quantite\":" + quantity + ",\"supprimer\":false}]}";
        CommandeParam order = new ObjectMapper().readValue(json, CommandeParam.class);
        // Posts a one-element list and requires HTTP 200; any other status fails the test at this
        // point.
        assertEquals(200, ApiClient.createService().addCommandes(Arrays.asList(order)).execute().code());
    }

    /**
     * Throws ClassCastException if the id names a view that is not a TextView, and
     * NullPointerException if no view has that id.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
