/*
 * Turns a drawable loaded by Coil into a bitmap and sets it as the map marker's icon through
 * BitmapDescriptorFactory. A drawable backed by a bitmap gives that bitmap directly. Any other
 * drawable is painted onto a new ARGB bitmap at its own size.
 */
package com.is.android.views.userjourneys.navigation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.calberio.maps.model.BitmapDescriptorFactory;
import com.calberio.maps.model.Marker;

import coil.target.Target;

/**
 * A Coil target that puts the loaded image on a map marker as its icon. The marker keeps its
 * previous icon when the load fails.
 */
public class CoilMarker implements Target {

    private final Marker marker;

    public CoilMarker(Marker marker) {
        this.marker = marker;
    }

    /**
     * Lets callers reach the marker this target updates.
     */
    public Marker getMarker() {
        return marker;
    }

    @Override
    public void onSuccess(@NonNull Drawable result) {
        marker.setIcon(BitmapDescriptorFactory.fromBitmap(toBitmap(result)));
    }

    private static Bitmap toBitmap(Drawable drawable) {
        // Reuses the drawable's own bitmap when it has one, so no copy is drawn.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables with no size of their own report -1, and createBitmap rejects sizes below 1. A
        // plain colour drawable therefore becomes a 1×1 bitmap.
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Bounds are set before draw because the drawable paints only inside its bounds.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
