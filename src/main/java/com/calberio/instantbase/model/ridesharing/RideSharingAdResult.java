/*
 * Pairs a ride-sharing ad with the path context it was found in (start and arrival hours, pickup
 * and drop-off places, shape and direction) and moves the pair through a Parcel. from(Path) fans
 * one path out into one result per ad, with every result sharing the same path values.
 */
package com.calberio.instantbase.model.ridesharing;

import android.os.Parcel;
import android.os.Parcelable;

import com.calberio.instantbase.model.Place;
import com.calberio.instantbase.model.trip.results.Path;

import java.util.ArrayList;
import java.util.List;

public class RideSharingAdResult implements Parcelable {

    public String         startHour;
    public String         arrivalHour;
    public RideSharingAd  ad;
    public Place          pickupPlace;
    public Place          dropoffPlace;
    public String         shape;
    /**
     * The outward flag is written to the parcel last, after the shape.
     */
    public boolean        outward;   // is offer outward ?

    public RideSharingAd getAd() {
        return ad;
    }

    public RideSharingAdResult() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns an empty list, never null, when the path carries no ads; the path itself must be
     * non-null. A path with three ads yields three results whose hours, places, shape and outward
     * flag are identical and that differ only in ad.
     */
    public static List<RideSharingAdResult> from(Path path) {
        List<RideSharingAdResult> adResultList = new ArrayList<>();
        if (path.getRidesharingads() != null) {
            for (RideSharingAd ad : path.getRidesharingads()) {
                RideSharingAdResult adResult = new RideSharingAdResult();
                adResult.ad = ad;
                adResult.startHour = path.startHour();
                adResult.arrivalHour = path.arrivalHour();
                adResult.pickupPlace = path.getStart();
                adResult.dropoffPlace = path.getEnd();
                adResult.shape = path.getShape();
                adResult.outward = path.isOutward();
                adResultList.add(adResult);
            }
        }
        return adResultList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the Parcel constructor.
        dest.writeString(this.startHour);
        dest.writeString(this.arrivalHour);
        dest.writeParcelable(this.ad, flags);
        dest.writeParcelable(this.pickupPlace, flags);
        dest.writeParcelable(this.dropoffPlace, flags);
        dest.writeString(this.shape);
        // The boolean travels as one byte, 1 or 0, and the constructor restores it as byte != 0.
        dest.writeByte(this.outward ? (byte) 1 : (byte) 0);
    }

    public RideSharingAdResult(Parcel in) {
        this.startHour = in.readString();
        this.arrivalHour = in.readString();
        // The nested ad is rebuilt through RideSharingAd's own Parcel constructor, so changes to
        // that layout need no edits here.
        this.ad = in.readParcelable(RideSharingAd.class.getClassLoader());
        this.pickupPlace = in.readParcelable(Place.class.getClassLoader());
        this.dropoffPlace = in.readParcelable(Place.class.getClassLoader());
        this.shape = in.readString();
        this.outward = in.readByte() != 0;
    }

    public static final Parcelable.Creator<RideSharingAdResult> CREATOR = new Parcelable.Creator<RideSharingAdResult>() {
        @Override
        public RideSharingAdResult createFromParcel(Parcel source) {
            return new RideSharingAdResult(source);
        }

        @Override
        public RideSharingAdResult[] newArray(int size) {
            return new RideSharingAdResult[size];
        }
    };
}
