/*
 * Holds one day's outward and return hour windows for a ride-sharing ad and moves them between
 * Android components through a Parcel. The hour strings are stored as given and never parsed here;
 * getHourFormat only tells HourFormatInterface consumers to read them as "HH:mm". writeToParcel
 * and the Parcel constructor must agree on field order.
 */
package com.calberio.instantbase.model.ridesharing;

import android.os.Parcel;
import android.os.Parcelable;

import com.calberio.sdk.tools.HourFormatInterface;

public class CalendarRideSharingAd implements Parcelable, HourFormatInterface {

    private int day;
    private String outwardminhour;
    private String outwardmaxhour;
    private String returnminhour;
    private String returnmaxhour;

    public CalendarRideSharingAd() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String getHourFormat() {
        return "HH:mm";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The wire layout is day, outward min/max, return min/max; the Parcel constructor reads in
        // exactly this sequence, so adding or reordering a field means changing both places.
        dest.writeInt(this.day);
        dest.writeString(this.outwardminhour);
        dest.writeString(this.outwardmaxhour);
        dest.writeString(this.returnminhour);
        dest.writeString(this.returnmaxhour);
    }

    public CalendarRideSharingAd(Parcel in) {
        this.day = in.readInt();
        this.outwardminhour = in.readString();
        this.outwardmaxhour = in.readString();
        this.returnminhour = in.readString();
        this.returnmaxhour = in.readString();
    }

    /**
     * Android finds this static field by name to rebuild instances, for example when RideSharingAd
     * reads its calendar list with readList.
     */
    public static final Parcelable.Creator<CalendarRideSharingAd> CREATOR = new Parcelable.Creator<CalendarRideSharingAd>() {
        @Override
        public CalendarRideSharingAd createFromParcel(Parcel source) {
            return new CalendarRideSharingAd(source);
        }

        @Override
        public CalendarRideSharingAd[] newArray(int size) {
            return new CalendarRideSharingAd[size];
        }
    };
}
