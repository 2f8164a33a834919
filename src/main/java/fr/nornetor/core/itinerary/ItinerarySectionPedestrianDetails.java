/*
 * Carries the pedestrian-specific data of an itinerary section: summary, distances by road type,
 * elevations, instructions, vertical gain and average speed. ItinerarySection returns its
 * distances, elevations and instructions when the mode is "PEDESTRIAN", and restores their section
 * back references after unparceling. It mirrors the bike details without the bike type, profile
 * and station fields.
 */
package fr.nornetor.core.itinerary;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class ItinerarySectionPedestrianDetails implements Serializable, Parcelable {

    public String summary; // string describing the pedestrian itinerary
    public RoadTypeDistances distances; // distances by road type (when transportMode == PEDESTRIAN)
    public List<ItineraryElevation> elevations; // list of elevations (when transportMode == PEDESTRIAN)
    public List<ItineraryInstruction> instructions; // instructions (when transportMode == PEDESTRIAN)
    public int verticalGain; // vertical gain (when transportMode == PEDESTRIAN)
    public int averageSpeed; // average speed (when transportMode == PEDESTRIAN)

    /**
     * averageSpeed is not part of this text.
     */
    @Override
    public String toString() {
        return "ItineraryBikeDetails{" +
                ", summary='" + summary + '\'' +
                ", distances=" + distances +
                ", elevations=" + elevations +
                ", instructions=" + instructions +
                ", verticalGain=" + verticalGain +
                '}';
    }

    /*
      PARCELABLE INTERFACE
     */

    public ItinerarySectionPedestrianDetails() {
    }

    /**
     * Must match the order in writeToParcel exactly: summary, distances, elevations, instructions,
     * then averageSpeed before verticalGain.
     */
    public ItinerarySectionPedestrianDetails(Parcel in) {
        this.summary = in.readString();
        this.distances = in.readParcelable(RoadTypeDistances.class.getClassLoader());
        this.elevations = in.createTypedArrayList(ItineraryElevation.CREATOR);
        this.instructions = in.createTypedArrayList(ItineraryInstruction.CREATOR);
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
        // distances may be null and is read back as null. Lists carry their length, so an empty
        // list stays empty and a null list comes back null.
        dest.writeParcelable(this.distances, flags);
        dest.writeTypedList(this.elevations);
        dest.writeTypedList(this.instructions);
        dest.writeInt(this.averageSpeed);
        dest.writeInt(this.verticalGain);
    }

    /**
     * Android needs this static CREATOR to rebuild the object, and finds it through the class
     * loader passed to readParcelable.
     */
    public static final Creator<ItinerarySectionPedestrianDetails> CREATOR = new Creator<ItinerarySectionPedestrianDetails>() {
        @Override
        public ItinerarySectionPedestrianDetails createFromParcel(Parcel source) {
            return new ItinerarySectionPedestrianDetails(source);
        }

        @Override
        public ItinerarySectionPedestrianDetails[] newArray(int size) {
            return new ItinerarySectionPedestrianDetails[size];
        }
    };
}
