/*
 * Holds a transit line's id, short name, image name and timestamp, color, mode, operator id,
 * schedulesearchmode string and hasTwitter flag, and carries them between Android components as a
 * Parcelable. writeToParcel emits the nine fields in a fixed order, and the Parcel constructor
 * reads them back in that same order, so the two must always change together. CREATOR is the hook
 * Android uses to rebuild instances, and the Parcel constructor is the only constructor.
 */
package com.calberio.instantbase.model.line;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Conveys line feature information through the application
 */
public class LineInfo implements Parcelable {

    private String id;
    private String sName;
    private String imageTimestamp;
    private String imageName;
    private String color;
    private String mode;
    private String operatorid;
    private String schedulesearchmode;
    private boolean hasTwitter;

    public LineInfo(Parcel in) {
        id = in.readString();
        sName = in.readString();
        imageTimestamp = in.readString();
        imageName = in.readString();
        color = in.readString();
        mode = in.readString();
        operatorid = in.readString();
        schedulesearchmode = in.readString();
        // The boolean travels as an int: 1 means true, and any other value reads as false,
        // matching the 1/0 encoding in writeToParcel.
        hasTwitter = in.readInt() == 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getColor() {
        return color;
    }

    public String getId() {
        return id;
    }

    public String getImageName() {
        return imageName;
    }

    public String getImageTimestamp() {
        return imageTimestamp;
    }

    public String getMode() {
        return mode;
    }

    public String getOperatorid() {
        return operatorid;
    }

    public String getsName() {
        return sName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(sName);
        dest.writeString(imageTimestamp);
        dest.writeString(imageName);
        dest.writeString(color);
        dest.writeString(mode);
        dest.writeString(operatorid);
        dest.writeString(schedulesearchmode);
        // Written last as 1 or 0 because the Parcel constructor reads it last as an int.
        dest.writeInt(hasTwitter ? 1 : 0);
    }

    public static final Creator<LineInfo> CREATOR = new Creator<LineInfo>() {
        @Override
        public LineInfo createFromParcel(Parcel in) {
            return new LineInfo(in);
        }

        @Override
        public LineInfo[] newArray(int size) {
            return new LineInfo[size];
        }
    };

}
