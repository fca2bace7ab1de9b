// Stand-in for com.google.android.gms.maps.model.Marker (Google Play services maps). Written from the
// callers: a marker added by GoogleMap.addMarker, keeping its position, title, tag and whether its
// info window (the title shown on tap) is open.
package com.google.android.gms.maps.model;

public final class Marker {
    private final LatLng position;
    private final String title;
    private final Runnable redraw;
    private Object tag;
    private boolean infoWindowShown;

    /** Made by the stand-in GoogleMap; redraw repaints the map after a visible change. */
    public Marker(MarkerOptions options, Runnable redraw) {
        this.position = options.getPosition();
        this.title = options.getTitle();
        this.redraw = redraw;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }

    /** Opens the title window, as tapping the marker does; a marker without a title shows none. */
    public void showInfoWindow() {
        infoWindowShown = title != null;
        redraw.run();
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
        redraw.run();
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }
}
