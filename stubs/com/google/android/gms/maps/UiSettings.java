// Stand-in for com.google.android.gms.maps.UiSettings (Google Play services maps).
package com.google.android.gms.maps;

public final class UiSettings {

    /**
     * Ignored here, unlike the real map's toolbar setting.
     */
    public void setMapToolbarEnabled(boolean enabled) {
    }
}
