/*
 * Shows car-sharing stations on the map through the shared overlay base, which supplies the id,
 * position and name. Every station added through addItem gets the same icon, the car-sharing mode
 * drawable tinted with that mode's colour. Items passed to setItems get the pin resource given to
 * the constructor instead.
 */
package com.is.android.components.overlay;

import android.content.Context;

import com.calberio.core.data.transport.ModesKt;
import com.calberio.maps.google.ext.LocationExtKt;
import com.calberio.maps.model.LatLng;
import com.calberio.model.core.data.transport.Modes;
import com.is.android.domain.network.location.carsharingstation.CarSharingStation;
import com.is.android.sharedextensions.CompatsKt;
import com.is.android.sharedextensions.ConvertersKt;

public class CarOverlay extends MapOverlay<CarSharingStation> {

    public CarOverlay(Context context) {
        super(context, com.calberio.core.R.drawable.ic_mode_carsharingstation);
    }

    public CarOverlay(Context context, int resIdIconPin) {
        super(context, resIdIconPin);
    }

    @Override
    public String getItemId(CarSharingStation item) {
        return item != null ? item.getId() : null;
    }

    @Override
    public LatLng getLatLngPosition(CarSharingStation item) {
        return item != null ? LocationExtKt.toModel(item.getPosition()) : null;
    }

    @Override
    public String getTitle(CarSharingStation item) {
        return item != null ? item.getName() : null;
    }

    @Override
    public String getSnippet(CarSharingStation item) {
        // Car-sharing markers carry no snippet text.
        return null;
    }

    @Override
    public void addItem(CarSharingStation item) {
        // There is no null check here. The icon is built even for a null station, and the base
        // addItem then drops the item.
        Context context = getContext();
        // Looks up the car-sharing mode colour, with black given as the fallback resource.
        int resColorId = ModesKt.getColorRes(Modes.CARSHARINGSTATION, com.calberio.design.R.color.black);
        int color = CompatsKt.getCompatColor(context, resColorId);
        super.addItem(item, ConvertersKt.toBitmap(ModesKt.getDrawableMap(getContext(), ModesKt.getDrawable(Modes.CARSHARINGSTATION), color)));
    }
}
