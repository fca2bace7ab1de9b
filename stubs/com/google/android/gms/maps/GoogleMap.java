// Stand-in for com.google.android.gms.maps.GoogleMap (Google Play services maps): it keeps the
// markers and the camera it is given.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition cameraPosition;

    public void clear() {
        markers.clear();
    }

    public UiSettings getUiSettings() {
        return new UiSettings();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.position;
    }

    /**
     * Gives null until moveCamera is called, unlike the real map, which always reports its current
     * camera.
     */
    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    /** The stand-in's own getter (the real map has none), so tests can see the markers. */
    public List<Marker> getMarkers() {
        return markers;
    }
}
