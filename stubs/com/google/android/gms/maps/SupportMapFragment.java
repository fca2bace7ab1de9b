// Stand-in for com.google.android.gms.maps.SupportMapFragment (Google Play services maps), whose real
// map only draws through Google Play services on a device. Written from the callers: a support
// Fragment (usable from a <fragment> tag) whose view draws the markers of its one GoogleMap plainly on
// a Web-Mercator projection around the camera target; tapping a titled marker shows its title, as
// the real info window does. Every getMapAsync call delivers the map to onMapReady on the main thread
// once the view exists.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {
    private final List<OnMapReadyCallback> pending = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private MapSurface surface;
    private final GoogleMap map = new GoogleMap(new Runnable() {
        @Override
        public void run() {
            if (surface != null) {
                surface.invalidate();
            }
        }
    });

    public SupportMapFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        surface = new MapSurface(inflater.getContext(), map);
        return surface;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        for (OnMapReadyCallback callback : pending) {
            deliver(callback);
        }
        pending.clear();
    }

    @Override
    public void onDestroyView() {
        surface = null;
        super.onDestroyView();
    }

    /** Hands the map to callback on the main thread, now if the view exists, else once it does. */
    public void getMapAsync(OnMapReadyCallback callback) {
        if (surface == null) {
            pending.add(callback);
        } else {
            deliver(callback);
        }
    }

    private void deliver(final OnMapReadyCallback callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (surface != null) {
                    callback.onMapReady(map);
                }
            }
        });
    }

    /** The map surface: a plain background, the markers at their projected places, one info window. */
    static final class MapSurface extends View {
        private final GoogleMap map;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float density;
        private Marker shown;

        MapSurface(Context context, GoogleMap map) {
            super(context);
            this.map = map;
            this.density = context.getResources().getDisplayMetrics().density;
            setClickable(true);
        }

        private double worldSize() {
            return 256 * density * Math.pow(2, map.getCameraPosition().zoom);
        }

        private static double mercatorX(LatLng p) {
            return (p.longitude + 180) / 360;
        }

        private static double mercatorY(LatLng p) {
            double sin = Math.sin(Math.toRadians(p.latitude));
            sin = Math.max(-0.9999, Math.min(0.9999, sin));
            return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
        }

        float screenX(LatLng p) {
            CameraPosition camera = map.getCameraPosition();
            return (float) (getWidth() / 2.0 + (mercatorX(p) - mercatorX(camera.target)) * worldSize());
        }

        float screenY(LatLng p) {
            CameraPosition camera = map.getCameraPosition();
            return (float) (getHeight() / 2.0 + (mercatorY(p) - mercatorY(camera.target)) * worldSize());
        }

        private Bitmap iconOf(Marker marker) {
            MarkerOptions options = map.optionsOf(marker);
            if (options == null) {
                return null;
            }
            BitmapDescriptor icon = options.getIcon() != null
                    ? options.getIcon() : BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED);
            return icon.toBitmap(getContext());
        }

        /** Where the marker's icon is drawn: anchored at the middle of its bottom edge. */
        private RectF iconBounds(Marker marker, Bitmap icon) {
            float x = screenX(marker.getPosition());
            float y = screenY(marker.getPosition());
            return new RectF(x - icon.getWidth() / 2f, y - icon.getHeight(), x + icon.getWidth() / 2f, y);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(Color.rgb(0xE8, 0xEE, 0xE0));
            for (Marker marker : map.markers()) {
                if (marker.getPosition() == null) {
                    continue;
                }
                Bitmap icon = iconOf(marker);
                if (icon != null) {
                    RectF bounds = iconBounds(marker, icon);
                    canvas.drawBitmap(icon, bounds.left, bounds.top, paint);
                }
            }
            if (shown != null && shown.isInfoWindowShown() && map.markers().contains(shown)
                    && shown.getTitle() != null) {
                drawInfoWindow(canvas, shown);
            }
        }

        private void drawInfoWindow(Canvas canvas, Marker marker) {
            paint.setTextSize(14 * density);
            float pad = 6 * density;
            float textWidth = paint.measureText(marker.getTitle());
            float x = screenX(marker.getPosition());
            Bitmap icon = iconOf(marker);
            float top = screenY(marker.getPosition()) - (icon != null ? icon.getHeight() : 0) - pad;
            RectF box = new RectF(x - textWidth / 2 - pad, top - paint.getTextSize() - 2 * pad,
                    x + textWidth / 2 + pad, top);
            paint.setColor(Color.WHITE);
            canvas.drawRoundRect(box, 4 * density, 4 * density, paint);
            paint.setColor(Color.rgb(0x21, 0x21, 0x21));
            canvas.drawText(marker.getTitle(), box.left + pad, box.bottom - pad - paint.descent(), paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                Marker hit = null;
                for (Marker marker : map.markers()) {
                    if (marker.getPosition() == null) {
                        continue;
                    }
                    Bitmap icon = iconOf(marker);
                    if (icon != null && iconBounds(marker, icon).contains(event.getX(), event.getY())) {
                        hit = marker; // the last one drawn is on top
                    }
                }
                if (shown != null) {
                    shown.hideInfoWindow();
                }
                shown = hit;
                if (hit != null) {
                    hit.showInfoWindow();
                }
                invalidate();
                performClick();
            }
            return true;
        }

        @Override
        public boolean performClick() {
            return super.performClick();
        }
    }
}
