/*
 * Opens the company page from the drawer and checks both of its parts. The information panel must
 * show the company name. The child map fragment, once ready, must hold exactly one marker at the
 * company's coordinates, with the camera centred on it at zoom 12. The map comes through
 * getMapAsync into a one-element array, which lets the callback pass it out of the lambda.
 */
package com.fenmevel.smartorder.modules.coordonneeEntreprise;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.testing.AppTestCase;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The company page: its information panel over a map showing where the company is. */
@RunWith(RobolectricTestRunner.class)
public class CoordonneeEntrepriseTest extends AppTestCase {

    @Test
    public void companyPanelAndMapMarker() throws Exception {
        Fragment page = openFromDrawer(R.id.menu_entreprise_details);

        View panel = page.getView().findViewById(R.id.fragment_coordonnee_entraprise_information);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals("Example Company", ((TextView) panel.findViewById(R.id.catalogue_entreprise_nom)).getText().toString());

        SupportMapFragment mapFragment = (SupportMapFragment) page.getChildFragmentManager().findFragmentById(R.id.fragment_coordonnee_map);
        final GoogleMap[] map = new GoogleMap[1];
        mapFragment.getMapAsync(m -> map[0] = m);
        // Both the map and its marker arrive asynchronously, so waiting for a single marker covers
        // both.
        waitFor(() -> map[0] != null && map[0].getMarkers().size() == 1);
        Marker marker = map[0].getMarkers().get(0);
        assertEquals("Example Company", marker.getTitle());
        // Coordinates are doubles, compared within 1e-9 degrees.
        assertEquals(36.6809815, marker.getPosition().latitude, 1e-9);
        assertEquals(10.4223157, marker.getPosition().longitude, 1e-9);
        assertEquals(marker.getPosition(), map[0].getCameraPosition().target);
        // Zoom is a float compared exactly, with no tolerance.
        assertEquals(12f, map[0].getCameraPosition().zoom, 0);
    }
}
