/*
 * Shows ride-sharing car parks on the map through the shared overlay base, which supplies the id,
 * position and name. The snippet follows the same capacity and free-space rules as ordinary car
 * parks, using the Park class's no-capacity constant. The marker icon depends on the park's
 * availability flag. addItem chooses between the park's own icon and the tinted ride-sharing mode
 * drawable. setItems uses the constructor's pin resource instead.
 */
package com.is.android.components.overlay;

import android.content.Context;
import android.graphics.Bitmap;

import com.calberio.core.data.transport.ModesKt;
import com.calberio.instantbase.model.locations.parks.Park;
import com.calberio.instantbase.model.ridesharing.RideSharingPark;
import com.calberio.maps.google.ext.LocationExtKt;
import com.calberio.maps.model.LatLng;
import com.calberio.model.core.data.transport.Modes;
import com.is.android.ISApp;
import com.is.android.R;
import com.is.android.sharedextensions.CompatsKt;
import com.is.android.sharedextensions.ConvertersKt;

public class RideSharingParkOverlay extends MapOverlay<RideSharingPark> {

    public RideSharingParkOverlay(Context context) {
        super(context, R.drawable.ic_map_ridesharingpark);
    }

    public RideSharingParkOverlay(Context context, int resIdIconPin) {
        super(context, resIdIconPin);
    }

    @Override
    public String getItemId(RideSharingPark item) {
        return item != null ? item.getId() : null;
    }

    @Override
    public LatLng getLatLngPosition(RideSharingPark item) {
        return item != null ? LocationExtKt.toModel(item.getPosition()) : null;
    }

    @Override
    public String getTitle(RideSharingPark item) {
        return item != null ? item.getName() : null;
    }

    @Override
    public String getSnippet(RideSharingPark item) {
        if (item != null) {
            // The no-capacity marker value is taken from the Park class, and a matching park gets
            // an empty snippet.
            if (item.getCapacity() == Park.NO_CAPACITY) {
                return "";
            } else {
                // With no free spaces only the capacity appears, for example "<capacity label> :
                // 40". With 6 free spaces the snippet reads "<parks label> : 6 | <capacity label>
                // : 40".
                if (item.getAvailableparks() == 0) {
                    return getContext().getResources().getString(com.calberio.core.R.string.capacity) + " : " + item.getCapacity();
                } else {
                    return getContext().getResources().getString(com.calberio.core.R.string.parks) + " : " + item.getAvailableparks() + " | " + getContext().getResources().getString(com.calberio.core.R.string.capacity) + " : " + item.getCapacity();
                }
            }
        } else {
            return "";
        }
    }

    @Override
    public void addItem(RideSharingPark item) {
        // A null park is dropped before its availability is read.
        if (item == null) {
            return;
        }
        Context context = getContext();
        // Looks up the ride-sharing park mode colour, with black given as the fallback resource.
        int resColorId = ModesKt.getColorRes(Modes.RIDESHARINGPARK, com.calberio.design.R.color.black);
        int color = CompatsKt.getCompatColor(context, resColorId);
        // The tinted icon is built on every call, even when the availability check uses the park's
        // own icon. That icon is drawn with the application context.
        Bitmap bitmap = ConvertersKt.toBitmap(
                ModesKt.getDrawableMap(getContext(),
                        ModesKt.getDrawable(Modes.RIDESHARINGPARK),
                        color));
        // When availability is 1 the park's own coloured icon is used, otherwise the mode drawable
        // tinted with the ride-sharing colour.
        super.addItem(item,
                item.getAvailability() == 1 ?
                        item.getParkIconColor(ISApp.applicationContext) :
                        bitmap);
    }
}
