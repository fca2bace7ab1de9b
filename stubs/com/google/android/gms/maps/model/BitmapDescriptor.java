// Stand-in for com.google.android.gms.maps.model.BitmapDescriptor (Google Play services maps).
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
}
