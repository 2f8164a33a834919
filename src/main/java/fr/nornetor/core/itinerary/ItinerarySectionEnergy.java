/*
 * Holds four energy figures for a section: duration, battery, assistance and calories, with
 * battery stored as a double and the rest as ints. It implements Parcelable only, while the
 * sibling section classes also implement Serializable.
 */
package fr.nornetor.core.itinerary;

import android.os.Parcel;
import android.os.Parcelable;

public class ItinerarySectionEnergy implements Parcelable {

    public int duration;
    public double battery;
    public int assistance;
    public int calories;

    /*
      PARCELABLE INTERFACE
     */

    public ItinerarySectionEnergy() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads these four values back in this same order: int, double,
        // int, int.
        dest.writeInt(this.duration);
        dest.writeDouble(this.battery);
        dest.writeInt(this.assistance);
        dest.writeInt(this.calories);
    }

    public ItinerarySectionEnergy(Parcel in) {
        this.duration = in.readInt();
        this.battery = in.readDouble();
        this.assistance = in.readInt();
        this.calories = in.readInt();
    }

    public static final Creator<ItinerarySectionEnergy> CREATOR = new Creator<ItinerarySectionEnergy>() {
        @Override
        public ItinerarySectionEnergy createFromParcel(Parcel source) {
            return new ItinerarySectionEnergy(source);
        }

        @Override
        public ItinerarySectionEnergy[] newArray(int size) {
            return new ItinerarySectionEnergy[size];
        }
    };
}
