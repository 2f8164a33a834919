/*
 * Shows bike-sharing stations on the map through the shared overlay base, which stores each
 * station with its position and marker options. The base class reads the id, position, name and a
 * bikes-and-stands snippet from the station. Each station added through addItem gets its
 * operator's own drawable as the icon when a resource with that name exists, and otherwise the
 * bike-sharing mode icon. Items passed to setItems instead get the pin resource given to the
 * constructor.
 */
package com.is.android.components.overlay;

import android.content.Context;

import com.calberio.core.data.transport.ModesKt;
import com.calberio.instantbase.model.locations.BikeSharingStation;
import com.calberio.maps.google.ext.LocationExtKt;
import com.calberio.maps.model.LatLng;
import com.calberio.model.core.data.transport.Modes;
import com.is.android.sharedextensions.CompatsKt;
import com.is.android.sharedextensions.ConvertersKt;
import com.is.android.tools.Tools;

public class BikeOverlay extends MapOverlay<BikeSharingStation> {

    public BikeOverlay(Context context) {
        super(context, com.calberio.core.R.drawable.ic_mode_bike);
    }

    public BikeOverlay(Context context, int resIdIconPin) {
        super(context, resIdIconPin);
    }

    @Override
    public String getItemId(BikeSharingStation item) {
        return item != null ? item.getId() : null;
    }

    @Override
    public LatLng getLatLngPosition(BikeSharingStation item) {
        return item != null ? LocationExtKt.toModel(item.getPosition()) : null;
    }

    @Override
    public String getTitle(BikeSharingStation item) {
        return item != null ? item.getName() : null;
    }

    @Override
    public String getSnippet(BikeSharingStation item) {
        // The snippet joins two localized labels with the live counts. For example, 5 bikes and 3
        // free stands give "<bikes label> : 5 | <places label> : 3".
        return item != null ? getContext().getResources().getString(com.calberio.core.R.string.bikes) + " : " + item.getBikes() + " | " + getContext().getResources().getString(com.calberio.core.R.string.places) + " : " + item.getStands() : null;
    }

    @Override
    public void addItem(BikeSharingStation item) {
        // A null station is dropped here, before its operator id is read.
        if (item == null) {
            return;
        }
        // Builds a drawable resource name from the lowercased operator id; a null operator id
        // throws here.
        String drawableIdentifier = context.getString(com.calberio.core.R.string.bike_operator_image_name, item.getOperatorid().toLowerCase());
        int resId = Tools.getResourcesFromName(context, drawableIdentifier);
        // A zero id means no drawable matched the operator name, so the icon falls back to the
        // mode drawable.
        if (resId != 0) {
            super.addItem(item, ConvertersKt.bitmapFromVectorDrawable(getContext(), resId));
        } else {
            // This local variable shadows the protected context field, which holds the same
            // object.
            Context context = getContext();
            // Looks up the bike-sharing mode's colour resource, with black given as the fallback.
            int resColorId = ModesKt.getColorRes(Modes.BIKESHARINGSTATION, com.calberio.design.R.color.black);
            int color = CompatsKt.getCompatColor(context, resColorId);
            super.addItem(item, ConvertersKt.toBitmap(ModesKt.getDrawableMap(getContext(), ModesKt.getDrawable(Modes.BIKESHARINGSTATION), color)));
        }
    }
}
