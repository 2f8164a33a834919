/*
 * Carries the bike-specific data of an itinerary section: summary text, distances by road type,
 * elevation profile, instructions, bike type and profile, bike stations, vertical gain and average
 * speed. ItinerarySection returns its distances, elevations and instructions when its mode is
 * "BIKE", and writes this object into its own parcel. Parceling copies the fields one by one and
 * hands nested objects to their own CREATORs or writeToParcel code.
 */
package fr.nornetor.core.itinerary;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class ItinerarySectionBikeDetails implements Serializable, Parcelable {

    public String summary; // string describing the bike itinerary
    public RoadTypeDistances distances; // distances by road type (when transportMode == BIKE)
    public List<ItineraryElevation> elevations; // list of elevations (when transportMode == BIKE)
    public List<ItineraryInstruction> instructions; // instructions but only for BIKE (transportMode == BIKE)
    public String bikeType;
    public String bikeProfile;
    public int verticalGain; // vertical gain (when transportMode == BIKE)
    public ItineraryBikeStations bikeStations;
    public int averageSpeed; // average speed (when transportMode == BIKE)

    /**
     * The text leaves out bikeType and averageSpeed.
     */
    @Override
    public String toString() {
        return "ItineraryBikeDetails{" +
                ", summary='" + summary + '\'' +
                ", distances=" + distances +
                ", elevations=" + elevations +
                ", instructions=" + instructions +
                ", bikeProfile=" + bikeProfile +
                ", verticalGain=" + verticalGain +
                ", bikeStations=" + bikeStations +
                '}';
    }

    /*
      PARCELABLE INTERFACE
     */

    public ItinerarySectionBikeDetails() {
    }

    /**
     * Reads fields in the order writeToParcel writes them, so averageSpeed comes before
     * verticalGain here, unlike in the field declarations.
     */
    public ItinerarySectionBikeDetails(Parcel in) {
        this.summary = in.readString();
        this.distances = in.readParcelable(RoadTypeDistances.class.getClassLoader());
        this.elevations = in.createTypedArrayList(ItineraryElevation.CREATOR);
        this.instructions = in.createTypedArrayList(ItineraryInstruction.CREATOR);
        this.bikeType = in.readString();
        this.bikeProfile = in.readString();
        this.bikeStations = in.readParcelable(ItineraryBikeStations.class.getClassLoader());
        this.averageSpeed = in.readInt();
        this.verticalGain = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.summary);
        // Nested parcelables may be null and are read back as null. Typed lists are written with
        // their length, so an empty list stays empty and a null list comes back null.
        dest.writeParcelable(this.distances, flags);
        dest.writeTypedList(this.elevations);
        dest.writeTypedList(this.instructions);
        dest.writeString(this.bikeType);
        dest.writeString((this.bikeProfile));
        dest.writeParcelable(this.bikeStations, flags);
        dest.writeInt(this.averageSpeed);
        dest.writeInt(this.verticalGain);
    }

    /**
     * ItinerarySection's readParcelable reaches this CREATOR through the class loader it passes.
     */
    public static final Creator<ItinerarySectionBikeDetails> CREATOR = new Creator<ItinerarySectionBikeDetails>() {
        @Override
        public ItinerarySectionBikeDetails createFromParcel(Parcel source) {
            return new ItinerarySectionBikeDetails(source);
        }

        @Override
        public ItinerarySectionBikeDetails[] newArray(int size) {
            return new ItinerarySectionBikeDetails[size];
        }
    };
}
