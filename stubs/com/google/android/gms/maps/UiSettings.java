// Stand-in for com.google.android.gms.maps.UiSettings (Google Play services maps). Written from the
// callers: they turn the map toolbar off. The stand-in draws no toolbar; it keeps the setting.
package com.google.android.gms.maps;

public final class UiSettings {
    private boolean mapToolbarEnabled = true;

    UiSettings() {
    }

    public void setMapToolbarEnabled(boolean enabled) {
        mapToolbarEnabled = enabled;
    }

    public boolean isMapToolbarEnabled() {
        return mapToolbarEnabled;
    }
}
