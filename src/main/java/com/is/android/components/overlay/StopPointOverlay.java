/*
 * Shows stop points on the map through the shared overlay base. Each stop point is identified and
 * titled by its parent stop area when that is known, and otherwise by its own id and name. Because
 * of that, several stop points of one area share an id, and getItemFromMarker returns the first of
 * them in the list. addItem gives each stop point the bus mode drawable tinted with the bus
 * colour, and the snippet is always empty.
 */
package com.is.android.components.overlay;

import android.content.Context;

import com.calberio.core.data.transport.ModesKt;
import com.calberio.instantbase.model.stop.StopPoint;
import com.calberio.maps.google.ext.LocationExtKt;
import com.calberio.maps.model.LatLng;
import com.calberio.model.core.data.transport.Modes;
import com.is.android.R;
import com.is.android.sharedextensions.CompatsKt;
import com.is.android.sharedextensions.ConvertersKt;

public class StopPointOverlay extends MapOverlay<StopPoint> {

    public StopPointOverlay(Context context) {
        super(context, R.drawable.ic_place_black_24dp);
    }

    public StopPointOverlay(Context context, int resIdIconPin) {
        super(context, resIdIconPin);
    }

    @Override
    public String getItemId(StopPoint item) {
        if (item != null) {
            // The stop area id is preferred, so the markers map is keyed by area whenever one is
            // present. The stop point's own id is used only when the area id is null.
            if (item.getStopareaid() != null) {
                return item.getStopareaid();
            } else if (item.getId() != null) {
                return item.getId();
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    @Override
    public LatLng getLatLngPosition(StopPoint item) {
        return item != null ? LocationExtKt.toModel(item.getPosition()) : null;
    }

    @Override
    public String getTitle(StopPoint item) {
        // The title uses the stop area name when it exists and falls back to the stop point's own
        // name.
        if (item.getStopareaname() == null) {
            return item.getName();
        } else {
            return item.getStopareaname();
        }
    }

    @Override
    public String getSnippet(StopPoint item) {
        // Stop point markers show an empty snippet rather than null.
        return "";
    }

    @Override
    public void addItem(StopPoint item) {
        // Every stop point uses the bus mode icon and colour, whatever line serves it.
        Context context = getContext();
        int resColorId = ModesKt.getColorRes(Modes.BUS, com.calberio.design.R.color.black);
        int color = CompatsKt.getCompatColor(context, resColorId);
        super.addItem(item, ConvertersKt.toBitmap(ModesKt.getDrawableMap(getContext(), ModesKt.getDrawable(Modes.BUS), color)));
    }
}
