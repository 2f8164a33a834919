/*
 * Specializes Park for park-and-ride sites. It adds the list of linked stop areas, its own type
 * string and PARKANDRIDE icons, and a nested parkAndRide object that getPark exposes, so
 * Park.fromChild copies from it. Parcelling appends the stop areas after all of Park's fields.
 */
package com.calberio.instantbase.model.locations.parks;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.gson.annotations.Expose;
import com.calberio.core.data.transport.ModesKt;
import com.calberio.instantbase.model.stop.StopArea;
import com.calberio.model.core.data.transport.Modes;
import com.is.android.sharedextensions.CompatsKt;
import com.is.android.sharedextensions.ConvertersKt;

import java.util.ArrayList;
import java.util.List;

public class ParkAndRide extends Park <ParkAndRide> {

    @Expose
    private List<StopArea> stopareas = new ArrayList<>();

    public ParkAndRide() {
    }

    @Override
    public Park getPark() {
        return parkAndRide;
    }

    private ParkAndRide parkAndRide;

    public List<StopArea> getStopareas() {
        return stopareas;
    }

    @Override
    public String getType() {
        return "PARKANDRIDE";
    }

    @Override
    public Bitmap getBitmapIcon(Context context) {
        return ConvertersKt.toBitmap(ModesKt.getDrawableCircle(Modes.PARKANDRIDE, context));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The stop areas must come after every field Park writes, because the Parcel constructor
        // reads them only after super(in) has consumed those fields.
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.stopareas);
    }

    public ParkAndRide(Parcel in) {
        super(in);
        // createTypedArrayList builds a new list with StopArea.CREATOR, replacing the empty list
        // from the field initializer.
        this.stopareas = in.createTypedArrayList(StopArea.CREATOR);
    }

    public static final Parcelable.Creator<ParkAndRide> CREATOR = new Parcelable.Creator<ParkAndRide>() {
        @Override
        public ParkAndRide createFromParcel(Parcel source) {
            return new ParkAndRide(source);
        }

        @Override
        public ParkAndRide[] newArray(int size) {
            return new ParkAndRide[size];
        }
    };

    @Override
    public Bitmap getParkIconColor(Context context) {
        // Uses the same thresholds as Park, with PARKANDRIDE icons: 10 or more free places give
        // green, 1 to 9 give orange, and 0 gives red. For example, 12 free places give green. An
        // unknown capacity, availability 0, or a negative count keeps the mode colour.
        int color;

        int icon = ModesKt.getDrawable(Modes.PARKANDRIDE);
        color = CompatsKt.getCompatColor(context, ModesKt.getColorRes(Modes.PARKANDRIDE, com.calberio.design.R.color.black));

        if (capacity == -1) {
            return getBitmap(context, icon, color);
        } else {
            if (availability == 0) {
                return getBitmap(context, icon, color);
            } else {
                if (availableparks >= 10) {
                    color = CompatsKt.getCompatColor(context, com.calberio.design.R.color.real_time_green);
                    return getBitmap(context, icon, color);
                } else if (availableparks > 0) {
                    color = CompatsKt.getCompatColor(context, com.calberio.design.R.color.real_time_orange);
                    return getBitmap(context, icon, color);
                } else if (availableparks == 0) {
                    color = CompatsKt.getCompatColor(context, com.calberio.design.R.color.real_time_red);
                    return getBitmap(context, icon, color);
                } else return getBitmap(context, icon, color);
            }
        }
    }

    @Override
    public BitmapDescriptor getMarkerIcon(Context mContext) {
        return BitmapDescriptorFactory.fromBitmap(getParkIconColor(mContext));
    }
}
