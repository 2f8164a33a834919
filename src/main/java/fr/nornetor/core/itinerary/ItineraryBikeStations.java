/*
 * Groups the start and end bike-station choices with the name of the sharing system, and parcels
 * each nested choice through its own writeToParcel and CREATOR.
 */
package fr.nornetor.core.itinerary;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ItineraryBikeStations implements Serializable, Parcelable {


    public ItineraryBikeStationFromTo from;
    public ItineraryBikeStationFromTo to;
    public String bikeSharingSystemName;

    //
    // Constructor
    //
    public ItineraryBikeStations() {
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
        return "{from='" + this.from +
                "', to=" + this.to +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable writes the class name before the data, so a null from or to is written
        // as a marker and read back as null.
        dest.writeParcelable(this.from, flags);
        dest.writeParcelable(this.to, flags);
        dest.writeString(this.bikeSharingSystemName);

    }

    //
    // Parcelable methods
    //

    public ItineraryBikeStations(Parcel in) {

        super();

        // Reads must follow the write order exactly: from, to, then the system name. The class
        // loader is needed to resolve the nested class from its written name.
        this.from = in.readParcelable(ItineraryBikeStationFromTo.class.getClassLoader());
        this.to = in.readParcelable(ItineraryBikeStationFromTo.class.getClassLoader());
        this.bikeSharingSystemName = in.readString();

    }


    public static final Creator<ItineraryBikeStations> CREATOR = new Creator<>() {
        @Override
        public ItineraryBikeStations createFromParcel(Parcel in) {
            return new ItineraryBikeStations(in);
        }

        @Override
        public ItineraryBikeStations[] newArray(int size) {
            return new ItineraryBikeStations[size];
        }
    };
}
