/*
 * Drives the purchases screen from start to finish. After sign-in and sync, a purchase is posted
 * to the server through the API. The screen, opened from the navigation drawer, brings it into its
 * list. A tap on the row opens DetailsAchatActivity with that purchase's lines. The purchase is
 * read from JSON with Jackson, so it carries the server's field names, with one line of two units
 * of article 104.
 */
package com.fenmevel.smartorder.modules.achatJeu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.network.ApiClient;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.data.models.AchatJeu;
import com.fenmevel.smartorder.testing.AppTestCase;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** My purchases: the list, its sync with the server and a purchase's details. */
@RunWith(RobolectricTestRunner.class)
public class AchatJeuFragmentTest extends AppTestCase {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void purchasesSyncAndDetails() throws Exception {
        // idConsommateur 1001 in the purchase below matches the account id that the sign-in test
        // asserts for LOGIN.
        signInAndSync();
        // A purchase made on another phone since this one synchronised.
        AchatJeu achat = new ObjectMapper().readValue("{\"id\":10019001,\"numero\":\"10019001\",\"idConsommateur\":1001,"
                + "\"dateAchat\":1790000000000,\"idPointDeVente\":502,\"libellePVT\":\"Kiosque Lac 2\",\"montantHT\":2.4,"
                + "\"nbPointsTotal\":240,\"idEntreprise\":384351,\"supprimer\":false,\"lignesAchatJeux\":[{\"id\":110019001,"
                + "\"idAchatJeux\":10019001,\"suppDetail\":false,\"idArticle\":104,\"libelleArticle\":\"Fruity Ice Fraise\",\"quantite\":2,"
                + "\"prixUnitaireHT\":1.2,\"bonusSurAchat\":240}]}", AchatJeu.class);
        // Posted after the sync has already run, so the list can only show it if the screen
        // fetches from the server when opened.
        ApiClient.createService().addAchatsJeuxConsommateur(Arrays.asList(achat)).execute();

        AchatJeuFragment fragment = openFromDrawer(R.id.menu_mes_achat);
        RecyclerView list = fragment.mRcvAchats;
        // Exactly one row is expected: the purchase posted above and nothing else.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, fragment.mEmptyLayout.getVisibility());

        // The row label is the purchase's numero, not the article name.
        assertEquals(Arrays.asList("10019001"), texts(list, R.id.item_achat_txtv_libelle_achat));
        tap(list, 0);
        // Robolectric records the intent instead of starting the activity, so the details screen
        // is built by hand from that same intent.
        Intent toDetails = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(DetailsAchatActivity.class.getName(), toDetails.getComponent().getClassName());
        DetailsAchatActivity details = Robolectric.buildActivity(DetailsAchatActivity.class, toDetails).setup().get();
        assertEquals(Arrays.asList("Fruity Ice Fraise"), texts(details.mRcvCommandes, R.id.item_details_commande_libelle));
        // The quantity 2 of the purchase's only line.
        assertEquals(Arrays.asList("2"), texts(details.mRcvCommandes, R.id.item_details_commande_txv_forme_valeur));
    }
}
