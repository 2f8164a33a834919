/*
 * Holds one end of a bike-station choice, an array of nearby ids and the one selected, and moves
 * it through an Android Parcel field by field in a fixed order.
 */
package fr.nornetor.core.itinerary;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ItineraryBikeStationFromTo implements Serializable, Parcelable {

    /**
     * Written with writeLongArray, so a null array comes back as null after a round trip and an
     * empty array comes back empty.
     */
    public long[] near;
    public long selected;

    //
    // Constructor
    //
    public ItineraryBikeStationFromTo() {
    }

    //
    // Interface Definition
    //


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "{near=" + this.near +
                ", selected=" + this.selected +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads the array and then the long, so any new field must be added
        // to both methods at the same position.
        dest.writeLongArray(this.near);
        dest.writeLong(this.selected);

    }

    //
    // Parcelable methods
    //

    public ItineraryBikeStationFromTo(Parcel in) {

        super();

        this.near = in.createLongArray();
        this.selected = in.readLong();

    }


    public static final Creator<ItineraryBikeStationFromTo> CREATOR = new Creator<>() {
        @Override
        public ItineraryBikeStationFromTo createFromParcel(Parcel in) {
            return new ItineraryBikeStationFromTo(in);
        }

        @Override
        public ItineraryBikeStationFromTo[] newArray(int size) {
            return new ItineraryBikeStationFromTo[size];
        }
    };
}
