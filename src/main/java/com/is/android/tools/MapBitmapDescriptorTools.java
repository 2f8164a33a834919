/*
 * Chooses the map marker image for a trip step by its transport mode and memoizes it in a map the
 * caller supplies. getBitmapDescriptor checks the cache under a key from
 * getBitmapDescriptorCacheId and builds a descriptor on a miss. It stores the result only when
 * both the cache and the result are non-null. Most modes go through getGenericBitmapDescriptor,
 * which either tints a marker or returns the fixed ic_marker resource.
 */
package com.is.android.tools;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.calberio.core.data.transport.ModesKt;
import com.calberio.instantbase.model.trip.results.step.Step;
import com.calberio.maps.model.BitmapDescriptor;
import com.calberio.maps.model.BitmapDescriptorFactory;
import com.calberio.model.core.data.transport.Modes;
import com.is.android.R;
import com.is.android.domain.trip.results.step.PTStep;
import com.is.android.sharedextensions.ConvertersKt;
import com.is.android.sharedextensions.ViewsKt;

import java.util.HashMap;

public class MapBitmapDescriptorTools {

    private static BitmapDescriptor createOldGenericBitmapDescriptor(){
        return BitmapDescriptorFactory.fromResource(R.drawable.ic_marker);
    }

    /**
     * bitmapDescCache may be null, which disables caching. The cache key ignores
     * isTransparentBackground, so one cache should serve one background setting; otherwise the
     * first descriptor stored for a key is returned for both settings.
     */
    public static BitmapDescriptor getBitmapDescriptor(Context context, HashMap<String, BitmapDescriptor> bitmapDescCache, boolean isTransparentBackground, Step step) {
        BitmapDescriptor bitmapDescriptor = null;
        String bitmapDescriptorCacheId = getBitmapDescriptorCacheId(step);
        if (bitmapDescCache != null) {
            bitmapDescriptor = bitmapDescCache.get(bitmapDescriptorCacheId);
            if (bitmapDescriptor != null) {
                return bitmapDescriptor;
            }
        }

        int iconPtSize = ViewsKt.dp2px(context, 24);

        final Modes stepMode = step.getMode();

        // Modes not listed here leave the result null; null is returned and not cached.
        switch (stepMode) {
            case RAPIDTRANSIT:
            case METRO:
            case TRAIN:
            case LOCALTRAIN:
            case TRAM:
            case COACH:
            case RAILSHUTTLE:
            case FERRY:
            case FUNICULAR:
            case BUS:
            case TOD:
                // Steps with these modes must be PTStep instances, or the cast throws
                // ClassCastException.
                int lineColorToDisplay = ((PTStep) step).getLineColorToDisplay();
                bitmapDescriptor = getGenericBitmapDescriptor(isTransparentBackground, lineColorToDisplay, context.getResources());
                break;
            case WALK:
                int walkColor = Color.BLACK;
                bitmapDescriptor = getGenericBitmapDescriptor(isTransparentBackground, walkColor, context.getResources());
                break;
            case BIKE:
                int color = context.getResources().getColor(R.color.bike_line_color);
                bitmapDescriptor = getGenericBitmapDescriptor(isTransparentBackground, color, context.getResources());
                break;
            case BIKESHARING:
            case PARKANDRIDE:
            case AIRPARK:
            case PARK:
                // These modes use their own mode drawable, converted to a square bitmap of 24 dp,
                // and ignore isTransparentBackground.
                Bitmap drawableMap = ConvertersKt.toBitmap(ModesKt.getDrawableMap(stepMode, context), iconPtSize, iconPtSize);
                bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(drawableMap);
                break;
            case RIDESHARING:
            case CAR:
                int carColor = context.getResources().getColor(com.calberio.design.R.color.mode_park);
                bitmapDescriptor = getGenericBitmapDescriptor(isTransparentBackground, carColor, context.getResources());
                break;
            case GATE:
                int noModeColor = context.getResources().getColor(com.calberio.design.R.color.mode_park);
                bitmapDescriptor = getGenericBitmapDescriptor(isTransparentBackground, noModeColor, context.getResources());
                break;
        }

        if (bitmapDescCache != null && bitmapDescriptor != null) {
            bitmapDescCache.put(bitmapDescriptorCacheId, bitmapDescriptor);
        }

        return bitmapDescriptor;
    }

    /**
     * Public transport steps get a key made of the mode, ":" and the line's colour URL, so lines
     * of one mode with different colour URLs get separate markers. Every other mode shares one key
     * per mode.
     */
    private static String getBitmapDescriptorCacheId(Step step) {
        Modes stepMode = step.getMode();
        if (Modes.Companion.isPT(stepMode.getMode())) {
            return stepMode + ":" + ((PTStep) step).getLine().getColoururl();
        } else {
            return String.valueOf(stepMode);
        }
    }

    /**
     * With a transparent background the marker is tinted with color. Otherwise color is not used,
     * and the shared ic_marker resource is returned.
     */
    private static BitmapDescriptor getGenericBitmapDescriptor(boolean isTransparentBackground, int color, Resources resources) {
        BitmapDescriptor bitmapDescriptor;
        if (isTransparentBackground) {
            Bitmap marker = MapTools.getColoredMarkerBitmap(resources, color);
            bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(marker);
        } else {
            bitmapDescriptor = createOldGenericBitmapDescriptor();
        }
        return bitmapDescriptor;
    }
}
