// Stand-in for com.google.android.gms.maps.model.Marker (Google Play services maps).
package com.google.android.gms.maps.model;

public final class Marker {
    private final MarkerOptions options;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public String getTitle() {
        return options.title;
    }

    /**
     * The tag is dropped, unlike the real marker, which keeps it for getTag.
     */
    public void setTag(Object tag) {
    }
}
