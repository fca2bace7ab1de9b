/*
 * Covers the events screen: an empty state until events exist, pull to refresh from the test
 * server, a live search over titles and descriptions in French and Arabic, and the details
 * activity opened from a row. The first test goes through the drawer and the server. The second
 * saves events straight into EventsRepository and starts MainAcivity with a "From" extra naming
 * the events fragment, so it needs no server. Search results are read from the adapter count right
 * after setText, with no wait in between.
 */
package com.fenmevel.smartorder.modules.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.remote.model.CompanyResponse;
import app.repository.EventsRepository;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.data.models.Events;
import com.fenmevel.smartorder.modules.main.MainAcivity;
import com.fenmevel.smartorder.testing.AppTestCase;
import com.squareup.picasso.PicassoProvider;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Events: the list, pull to refresh from the server, the search, and the details of an event. */
@RunWith(RobolectricTestRunner.class)
public class EventsFragmentTest extends AppTestCase {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void eventsRefreshSearchAndDetails() throws Exception {
        startServer();
        Robolectric.setupContentProvider(PicassoProvider.class);
        MainAcivity main = (MainAcivity) openFromDrawer(R.id.menu_event).getActivity();
        RecyclerView list = main.findViewById(R.id.fragment_events_rcv_events);
        // Nothing has been stored or fetched yet, so the empty layout shows.
        assertEquals(View.VISIBLE, main.findViewById(R.id.event_empty_layout).getVisibility());

        // A pull brings the server's events into the list.
        SwipeRefreshLayout swipe = main.findViewById(R.id.swipe_container_events);
        pullToRefresh(swipe);
        // The server holds two events; the pull must bring both in.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // The refresh indicator is cleared once loading ends.
        assertFalse(swipe.isRefreshing());
        assertEquals(View.GONE, main.findViewById(R.id.event_empty_layout).getVisibility());

        // A search, then a tap opens the event that the row shows.
        ((EditText) main.findViewById(R.id.fragment_events_edt_search)).setText("ennasr");
        // Counted at once, so the filter must apply as soon as the text changes.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Dégustation gratuite à Ennasr", text(laidOut(list).getChildAt(0), R.id.item_news_title));
        tap(list, 0);
        Intent intent = shadowOf(main).getNextStartedActivity();
        DetailsEventsActivity details = Robolectric.buildActivity(DetailsEventsActivity.class, intent).setup().get();
        assertEquals("Dégustation gratuite à Ennasr", text(details.getWindow().getDecorView(), R.id.activity_detail_news_txv_libelle));
        assertEquals("Venez goûter le nouveau Choco Crunch Amande à l'Épicerie Ennasr.",
                text(details.getWindow().getDecorView(), R.id.activity_detail_news_txv_desc));
        assertFalse(text(details.getWindow().getDecorView(), R.id.activity_detail_news_txv_date).isEmpty());

        // Offline, a pull only says so.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        pullToRefresh(swipe);
        assertEquals("Pas de connexion Internet", ShadowToast.getTextOfLatestToast());
        // Offline, the indicator still has to stop.
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void searchMatchesTitleOrDescriptionInBothLanguages() throws Exception {
        // Two events built to split the search. The first has "GLACES" in its French description.
        // The second has, inside its Arabic description, the same Arabic word that makes up the
        // first one's Arabic title. Both have an empty photo.
        storeEvents("{\"id\":1,\"libelle\":\"Fête du Lac\",\"libelleArb\":\"عيد البحيرة\",\"description\":\"Concert et GLACES\","
                        + "\"descriptionArb\":\"حفل\",\"dateDebut\":\"1799485200000\",\"photo\":\"\",\"supprimer\":false,\"active\":true}",
                "{\"id\":2,\"libelle\":\"Jeu Ola\",\"libelleArb\":\"لعبة\",\"description\":\"Gagnez des points\","
                        + "\"descriptionArb\":\"اربح نقاط مع عيد\",\"dateDebut\":\"1799485200000\",\"photo\":\"\",\"supprimer\":false,\"active\":true}");
        // The "From" value names the fragment the main activity opens, here the events one.
        MainAcivity main = startMain("eventNotifyFragment");
        RecyclerView list = main.findViewById(R.id.fragment_events_rcv_events);
        EditText search = main.findViewById(R.id.fragment_events_edt_search);
        assertEquals(2, list.getAdapter().getItemCount());

        search.setText("glaces");      // French description, any case
        assertEquals(1, list.getAdapter().getItemCount());
        search.setText("FÊTE");        // French title
        assertEquals(1, list.getAdapter().getItemCount());
        search.setText("عيد");          // Arabic title of one, Arabic description of the other
        assertEquals(2, list.getAdapter().getItemCount());
        search.setText("aucun");
        assertEquals(0, list.getAdapter().getItemCount());
        // An empty query brings back the full list.
        search.setText("");
        assertEquals(2, list.getAdapter().getItemCount());

        // An event without a photo shows in the list and opens with the section title.
        tap(list, 1);
        DetailsEventsActivity details = Robolectric.buildActivity(DetailsEventsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("Jeu Ola", text(details.getWindow().getDecorView(), R.id.activity_detail_news_txv_libelle));
        // The action bar shows the section's title, not the event's.
        assertEquals("Événements", details.getSupportActionBar().getTitle().toString());
    }

    // ---- helpers ----

    private void storeEvents(String... json) throws Exception {
        List<Events> events = new ArrayList<>();
        for (String e : json) {
            // Each JSON string is read into CompanyResponse, the type the Events constructor
            // takes.
            events.add(new Events(new ObjectMapper().readValue(e, CompanyResponse.class)));
        }
        new EventsRepository(context).insertAll(events);
    }

    private MainAcivity startMain(String from) throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class);
        MainAcivity main = Robolectric.buildActivity(MainAcivity.class, new Intent(context, MainAcivity.class).putExtra("From", from)).setup().get();
        // Lets the started screens settle before the list is read.
        waitFor(() -> true);
        return main;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
