/*
 * Exit point built on StopPoint, adding an icon code and an exit flag, and resolving an icon
 * resource name and a display name with fallbacks. Parceling writes and reads only code and
 * isExit, in that order, through writeToParcel and the Parcel constructor.
 */
package com.calberio.instantbase.model.locations;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.calberio.core.R;
import com.calberio.instantbase.model.locations.enhancedplaces.StopPoint;
import com.is.android.tools.StringTools;

public class ExitPoint extends StopPoint {

    private String code;
    private boolean isExit;

    public ExitPoint() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getDefaultIconCodeName() {
        return "ic_exit_direction_right";
    }

    public String getIconCodeNameOrDefault() {
        String iconCodeName = "ic_exit_direction_right";
        // A non-empty code is appended to the ic_exit_direction_ prefix, so "left" gives
        // ic_exit_direction_left; a null or empty code keeps the same name getDefaultIconCodeName
        // returns.
        if (StringTools.isNotEmpty(code))
            iconCodeName = "ic_exit_direction_" + code;

        return iconCodeName;
    }

    public String getNameOrDefault(Context context) {
        String nameForBottomSheet = getName();

        // Negated isNotEmpty, so a null or empty name falls back to the localized default exit
        // label.
        if(!StringTools.isNotEmpty(getName()))
            nameForBottomSheet = context.getResources().getString(R.string.exit_direction_default);

        return nameForBottomSheet;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        // isExit travels as one byte, 1 for true and 0 for false; the constructor treats any
        // non-zero byte as true.
        dest.writeByte(this.isExit ? (byte) 1 : (byte) 0);
    }

    public ExitPoint(Parcel in) {
        this.code = in.readString();
        this.isExit = in.readByte() != 0;
    }

    public static final Parcelable.Creator<ExitPoint> CREATOR = new Parcelable.Creator<ExitPoint>() {
        @Override
        public ExitPoint createFromParcel(Parcel source) {
            return new ExitPoint(source);
        }

        @Override
        public ExitPoint[] newArray(int size) {
            return new ExitPoint[size];
        }
    };
}
