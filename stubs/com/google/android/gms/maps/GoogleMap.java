// Stand-in for com.google.android.gms.maps.GoogleMap (Google Play services maps), whose real map only
// draws through Google Play services on a device. Written from the callers: markers, camera and UI
// settings keep the state they are given, and the owning SupportMapFragment draws them plainly.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public final class GoogleMap {
    private final List<Marker> markers = new ArrayList<>();
    private final Map<Marker, MarkerOptions> options = new IdentityHashMap<>();
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 2f);
    private final Runnable redraw;

    GoogleMap(Runnable redraw) {
        this.redraw = redraw;
    }

    /** Removes every marker from the map. */
    public void clear() {
        markers.clear();
        options.clear();
        redraw.run();
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /** Adds a marker described by options and returns it. */
    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, redraw);
        markers.add(marker);
        this.options.put(marker, options);
        redraw.run();
        return marker;
    }

    /** Moves the camera at once to the update's target and zoom. */
    public void moveCamera(CameraUpdate update) {
        cameraPosition = new CameraPosition(update.target, update.zoom);
        redraw.run();
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    /**
     * The markers on the map, in the order they were added. The real GoogleMap has no such getter:
     * it is the stand-in's own, so that what the map holds can be looked at.
     */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(markers);
    }

    /** The markers on the map, in the order they were added (read by the stand-in's surface). */
    List<Marker> markers() {
        return markers;
    }

    /** The options a marker was added with (its icon is read by the stand-in's surface). */
    MarkerOptions optionsOf(Marker marker) {
        return options.get(marker);
    }
}
