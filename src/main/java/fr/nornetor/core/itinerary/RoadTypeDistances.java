/*
 * Splits a section's length into discouraged, normal and recommended road lengths plus a total,
 * and serves both the bike and the pedestrian details. The four ints are parceled in declaration
 * order and read back in that same order by the Parcel constructor.
 */
package fr.nornetor.core.itinerary;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class RoadTypeDistances implements Serializable, Parcelable {

    public int discouragedRoads; // length of the discouraged roads within the section
    public int normalRoads; // length of the normal roads within the section
    public int recommendedRoads; // length of the recommended roads within the section
    /**
     * Nothing here checks that total equals the sum of the other three lengths: with 100, 300 and
     * 600, total is 1000 only if whoever fills the object sets it so.
     */
    public int total; // length of the section

    @Override
    public String toString() {
        return "ItineraryDistances{" +
                "discouragedRoads=" + discouragedRoads +
                ", normalRoads=" + normalRoads +
                ", recommendedRoads=" + recommendedRoads +
                ", total=" + total +
                '}';
    }


    /*
      PARCELABLE INTERFACE
     */

    public RoadTypeDistances() {
    }

    public RoadTypeDistances(Parcel in) {
        this.discouragedRoads = in.readInt();
        this.normalRoads = in.readInt();
        this.recommendedRoads = in.readInt();
        this.total = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Changing this order needs the same change in the Parcel constructor.
        dest.writeInt(this.discouragedRoads);
        dest.writeInt(this.normalRoads);
        dest.writeInt(this.recommendedRoads);
        dest.writeInt(this.total);
    }

    public static final Creator<RoadTypeDistances> CREATOR = new Creator<RoadTypeDistances>() {
        @Override
        public RoadTypeDistances createFromParcel(Parcel source) {
            return new RoadTypeDistances(source);
        }

        @Override
        public RoadTypeDistances[] newArray(int size) {
            return new RoadTypeDistances[size];
        }
    };
}
