/*
 * Shows park-and-ride car parks on the map through the shared overlay base, which supplies the id,
 * position and name. Each park added through addItem gets the park-and-ride mode drawable tinted
 * with that mode's colour. Items passed to setItems get the constructor's pin resource instead.
 */
package com.is.android.components.overlay;

import android.content.Context;

import com.calberio.core.data.transport.ModesKt;
import com.calberio.instantbase.model.locations.parks.ParkAndRide;
import com.calberio.maps.google.ext.LocationExtKt;
import com.calberio.maps.model.LatLng;
import com.calberio.model.core.data.transport.Modes;
import com.is.android.sharedextensions.CompatsKt;
import com.is.android.sharedextensions.ConvertersKt;

public class ParkAndRideOverlay extends MapOverlay<ParkAndRide> {

    public ParkAndRideOverlay(Context context) {
        super(context, com.calberio.core.R.drawable.ic_mode_parkandride);
    }

    public ParkAndRideOverlay(Context context, int resIdIconPin) {
        super(context, resIdIconPin);
    }

    @Override
    public String getItemId(ParkAndRide item) {
        return item != null ? item.getId() : null;
    }

    @Override
    public LatLng getLatLngPosition(ParkAndRide item) {
        return item != null ? LocationExtKt.toModel(item.getPosition()) : null;
    }

    @Override
    public String getTitle(ParkAndRide item) {
        return item != null ? item.getName() : null;
    }

    @Override
    public String getSnippet(ParkAndRide item) {
        // Park-and-ride markers have no snippet.
        return null;
    }

    @Override
    public void addItem(ParkAndRide item) {
        // The icon is built before any null check. A null park is then dropped by the base
        // addItem.
        Context context = getContext();
        // Looks up the park-and-ride mode colour, with black given as the fallback resource.
        int resColorId = ModesKt.getColorRes(Modes.PARKANDRIDE, com.calberio.design.R.color.black);
        int color = CompatsKt.getCompatColor(context, resColorId);
        super.addItem(item, ConvertersKt.toBitmap(ModesKt.getDrawableMap(getContext(), ModesKt.getDrawable(Modes.PARKANDRIDE), color)));
    }
}
