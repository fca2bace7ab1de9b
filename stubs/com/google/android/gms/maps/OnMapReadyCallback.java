// Stand-in for com.google.android.gms.maps.OnMapReadyCallback (Google Play services maps), which no
// registry here serves in a form that runs without Google Play services. Written from the callers.
package com.google.android.gms.maps;

/** Receives the map once it is ready to be used. */
public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
