/*
 * Shows car parks on the map through the shared overlay base, which supplies the id, position and
 * name. The snippet describes capacity and free spaces when the park reports a capacity. The
 * marker icon depends on the park's availability flag: either the park's own coloured icon or the
 * park mode drawable tinted with the mode colour. Items passed to setItems get the constructor's
 * pin resource instead.
 */
package com.is.android.components.overlay;

import android.content.Context;
import android.graphics.Bitmap;

import com.calberio.core.data.transport.ModesKt;
import com.calberio.instantbase.model.locations.parks.Park;
import com.calberio.maps.google.ext.LocationExtKt;
import com.calberio.maps.model.LatLng;
import com.calberio.model.core.data.transport.Modes;
import com.is.android.ISApp;
import com.is.android.sharedextensions.CompatsKt;
import com.is.android.sharedextensions.ConvertersKt;

public class ParksOverlay extends MapOverlay<Park> {


    public ParksOverlay(Context context) {
        super(context, com.calberio.core.R.drawable.ic_mode_park);
    }

    public ParksOverlay(Context context, int resIdIconPin) {
        super(context, resIdIconPin);
    }

    @Override
    public String getItemId(Park item) {
        return item != null ? item.getId() : null;
    }

    @Override
    public LatLng getLatLngPosition(Park item) {
        return item != null ? LocationExtKt.toModel(item.getPosition()) : null;
    }

    @Override
    public String getTitle(Park item) {
        return item != null ? item.getName() : null;
    }

    @Override
    public String getSnippet(Park item) {
        if (item != null) {
            // A park without a known capacity gets an empty snippet, so no counts are shown.
            if (item.getCapacity() == Park.NO_CAPACITY) {
                return "";
            } else {
                // Zero free spaces shows only the capacity, for example "<capacity label> : 120".
                // With 15 free spaces the snippet reads "<parks label> : 15 | <capacity label> :
                // 120".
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
    public void addItem(Park item) {
        // A null park is dropped before its availability is read.
        if (item == null) {
            return;
        }
        Context context = getContext();
        int resColorId = ModesKt.getColorRes(Modes.PARK, com.calberio.design.R.color.black);
        int color = CompatsKt.getCompatColor(context, resColorId);
        // The tinted mode icon is built on every call, even when the availability check below uses
        // the park's own icon instead. The park icon is drawn with the application context, not
        // the overlay's context.
        Bitmap bitmap = ConvertersKt.toBitmap(
                ModesKt.getDrawableMap(getContext(),
                        ModesKt.getDrawable(Modes.PARK),
                        color));
        // When availability is 1 the park's own coloured icon is used, otherwise the tinted mode
        // icon.
        super.addItem(item,
                item.getAvailability() == 1 ?
                        item.getParkIconColor(ISApp.applicationContext) :
                        bitmap);
    }
}
