// Stand-in for com.google.android.gms.maps.model.BitmapDescriptor (Google Play services maps). Written
// from the callers: an icon made by BitmapDescriptorFactory, either a drawable resource or the
// default pin in a given hue. toBitmap is the stand-in's own way for its map surface to draw it.
package com.google.android.gms.maps.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

public final class BitmapDescriptor {
    private final int resourceId;
    private final float hue;
    private Bitmap bitmap;

    BitmapDescriptor(int resourceId, float hue) {
        this.resourceId = resourceId;
        this.hue = hue;
    }

    /** The icon as a bitmap: the drawable resource, or a round pin of the hue with a white rim. */
    public Bitmap toBitmap(Context context) {
        if (bitmap != null) {
            return bitmap;
        }
        float density = context.getResources().getDisplayMetrics().density;
        if (resourceId != 0) {
            Drawable drawable = ContextCompat.getDrawable(context, resourceId);
            int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : Math.round(32 * density);
            int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : Math.round(32 * density);
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            drawable.setBounds(0, 0, w, h);
            drawable.draw(new Canvas(bitmap));
        } else {
            int size = Math.round(24 * density);
            bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.WHITE);
            canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
            paint.setColor(Color.HSVToColor(new float[]{hue, 1f, 0.9f}));
            canvas.drawCircle(size / 2f, size / 2f, size / 2f - 3 * density, paint);
        }
        return bitmap;
    }
}
