/*
 * Tests of the nearby points-of-sale map: a GPS fix is placed through Robolectric's
 * LocationManager shadow, the map screen is opened from the drawer, and the GoogleMap markers are
 * read back as a sorted list of titles, with untitled markers as "". Sorting both sides makes the
 * comparisons ignore marker order. The second test grants location but gives no fix and checks the
 * warning and the fall back to the catalogue.
 */
package com.fenmevel.smartorder.modules.maps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.modules.catalogueProduits.AfficheGammeFragment;
import com.fenmevel.smartorder.testing.AppTestCase;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The map of nearby points of sale (drawer "menu_map_go"). */
@RunWith(RobolectricTestRunner.class)
public class ReadyToGoFragmentTest extends AppTestCase {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void nearbyPointsWithBonusPinsAndReload() throws Exception {
        // Signs in and syncs before the fix is placed and the map is opened.
        signInAndSync();
        // Between El Manar (501, no bonus) and Ennasr (503, "+1000"); Lac 2 (502, "*2") is 10 km away.
        at(36.8500, 10.1630);
        ReadyToGoFragment fragment = openFromDrawer(R.id.menu_map_go);
        GoogleMap map = map(fragment);
        // Two nearby points (untitled and "+1000") plus one current-position marker; the point 10
        // km away is not shown.
        assertEquals(titles("", "+1000", context.getString(R.string.position_courante)), titles(map));
        assertEquals(36.8500, map.getCameraPosition().target.latitude, 1e-9);
        // The camera is centred on the fix at zoom 15.
        assertEquals(15f, map.getCameraPosition().zoom, 0f);

        // Moved to Lac 2, the reload adds the points near the new position to the markers already shown.
        at(36.8460, 10.2750);
        // The reload shows a dialog and finishes after three seconds of looper time have been
        // idled.
        fragment.mEditDistance.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The two earlier points stay and "*2" is added, and a second current-position marker
        // joins the first, five in all.
        assertEquals(titles("", "+1000", "*2", context.getString(R.string.position_courante),
                context.getString(R.string.position_courante)), titles(map(fragment)));
    }

    @Test
    public void withoutPositionWarnsThenShowsTheCatalogue() throws Exception {
        signInAndSync();
        // Permission and GPS are enabled, but no last known location is set, so the screen has no
        // position to use.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        FragmentActivity main = openFromDrawer(R.id.menu_map_go).getActivity();
        assertEquals(context.getString(R.string.warning_get_gps),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.pop_up_warning_txv_msg)).getText().toString());
        // Nine seconds of looper time pass before the content frame holds the catalogue fragment.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.flContent) instanceof AfficheGammeFragment);
    }

    // ---- helpers ----

    /** A GPS fix on the location shadow, with the location permission granted. */
    private void at(double latitude, double longitude) {
        // The permission is granted on every call, so a test can call this without any other
        // setup.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setAccuracy(10);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    private static GoogleMap map(ReadyToGoFragment fragment) {
        SupportMapFragment mapFragment = (SupportMapFragment) fragment.getChildFragmentManager().findFragmentById(R.id.activity_point_vente_map);
        GoogleMap[] map = new GoogleMap[1];
        // The one-element array lets the callback hand the map out of the lambda; idling the
        // looper makes the callback run before the array is read.
        mapFragment.getMapAsync(m -> map[0] = m);
        shadowOf(Looper.getMainLooper()).idle();
        return map[0];
    }

    private static List<String> titles(GoogleMap map) {
        List<String> titles = new ArrayList<>();
        for (Marker marker : map.getMarkers()) {
            // Null titles become "" because sorting a list that holds null throws.
            titles.add(marker.getTitle() == null ? "" : marker.getTitle());
        }
        Collections.sort(titles);
        return titles;
    }

    private static List<String> titles(String... titles) {
        // Sorted the same way as the marker titles, so the expected values can be listed in any
        // order.
        List<String> list = new ArrayList<>(Arrays.asList(titles));
        Collections.sort(list);
        return list;
    }
}
