// Stand-in for com.google.android.gms.maps.model.BitmapDescriptorFactory (Google Play services maps).
// Written from the callers: defaultMarker(hue), fromResource(resId) and HUE_RED.
package com.google.android.gms.maps.model;

public final class BitmapDescriptorFactory {
    public static final float HUE_RED = 0.0f;

    private BitmapDescriptorFactory() {
    }

    /** The default pin in the given hue (0 to 360, HUE_RED = 0). */
    public static BitmapDescriptor defaultMarker(float hue) {
        return new BitmapDescriptor(0, hue);
    }

    /** An icon from a drawable resource of the app. */
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId, 0f);
    }
}
