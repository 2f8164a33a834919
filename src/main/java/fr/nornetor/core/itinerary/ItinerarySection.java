/*
 * Holds one section of an itinerary: its route geometry, waypoints, timing, transport mode and
 * per-mode details, plus a link back to the owning itinerary. Route data sits in either a bike or
 * a pedestrian details object, and the getters choose between them by comparing transportMode with
 * "BIKE" or "PEDESTRIAN". For Android parceling, writeToParcel and the Parcel constructor must
 * write and read the same fields in the same order. After reading, the constructor points each
 * elevation and instruction in the details back at the rebuilt section.
 */
package fr.nornetor.core.itinerary;

import android.os.Parcel;
import android.os.Parcelable;

import fr.nornetor.core.engine.Bounds;
import fr.nornetor.core.engine.GeoPoint;
import fr.nornetor.core.engine.Waypoint;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Only the fields written in writeToParcel travel in a parcel, so bounds, itinerary, eBikeEnergies
 * and distanceFromItineraryStart are null or zero in a section rebuilt from one.
 */
public class ItinerarySection implements Serializable, Parcelable {

    /* Index of this section within the itinerary. */
    public int index;

    public List<Waypoint> waypoints; // way points along the itinerary section
    public int[] indicesOfWaypointsInGeometry;

    // The estimated real time at which the section start and end
    public Date estimatedDateOfArrival;
    public Date estimatedDateOfDeparture;

    public List<GeoPoint> geometry; // geometry of the section
    public Bounds bounds; // bounds of the section

    public int duration; // duration of the section
    public int distanceFromItineraryStart; // distance from the start of the itinerary
    public String transportMode; // transport mode used in the section (BIKE or PEDESTRIAN)
    public String bikeSharingSystemName; // name of the bike sharing system

    // Details depending on the transport mode
    public ItinerarySectionBikeDetails bikeDetails; // bike specific details of the section (if transport mode == BIKE)
    public ItinerarySectionPedestrianDetails pedestrianDetails; // pedestrian specific details of the section (if transportMode == PEDESTRIAN)

    public ItineraryEBikeEnergies eBikeEnergies;
    public Itinerary itinerary; // itinerary to which the section is associated

    /**
     * Picks the details object by an exact, case-sensitive match on transportMode, and any other
     * value yields null. transportMode must be non-null, and so must the details object for the
     * matched mode. getElevations and getInstructions follow the same pattern.
     */
    public RoadTypeDistances getDistances() {
        if (transportMode.equals("BIKE")) {
            return bikeDetails.distances;
        }
        else if (transportMode.equals("PEDESTRIAN")) {
            return pedestrianDetails.distances;
        } else {
            return null;
        }
    }

    public List<ItineraryElevation> getElevations() {
        if (transportMode.equals("BIKE")) {
            return bikeDetails.elevations;
        }
        else if (transportMode.equals("PEDESTRIAN")) {
            return pedestrianDetails.elevations;
        } else {
            return null;
        }
    }

    public List<ItineraryInstruction> getInstructions() {
        if (transportMode.equals("BIKE")) {
            return bikeDetails.instructions;
        }
        else if (transportMode.equals("PEDESTRIAN")) {
            return pedestrianDetails.instructions;
        }
        else {
            return null;
        }
    }

    /**
     * isBike and isPedestrian use the same exact string match, so a mode such as "bike" is
     * neither.
     */
    public boolean isBike() {
        return transportMode.equals("BIKE");
    }

    public boolean isPedestrian() {
        return transportMode.equals("PEDESTRIAN");
    }

    /**
     * Prints geometry only as its point count, and shows pedestrianDetails under the bikeDetails
     * label when bikeDetails is null.
     */
    @Override
    public String toString() {
        return "ItinerarySection{" +
                "index=" + index +
                ", estimatedDateOfArrival=" + estimatedDateOfArrival +
                ", estimatedDateOfDeparture=" + estimatedDateOfDeparture +
                ", duration=" + duration +
                ", transportMode=" + transportMode +
                ", waypoints=" + waypoints +
                ", bikeDetails=" + (bikeDetails != null ? bikeDetails : pedestrianDetails) +
                ", geometry=" + (geometry != null ? geometry.size() : null) + // only the number of points
                '}';
    }


    /*
      PARCELABLE INTERFACE
     */

    public ItinerarySection() {
    }

    public ItinerarySection(Parcel in) {
        // Dates travel as epoch milliseconds, with -1 standing for null, matching the first two
        // writes in writeToParcel.
        long arrivalTime = in.readLong();
        this.estimatedDateOfArrival = arrivalTime == -1 ? null : new Date(arrivalTime);
        long departureTime = in.readLong();
        this.estimatedDateOfDeparture = departureTime == -1 ? null : new Date(departureTime);
        this.duration = in.readInt();
        this.geometry = in.createTypedArrayList(GeoPoint.CREATOR);
        this.transportMode = in.readString();
        this.waypoints = in.createTypedArrayList(Waypoint.CREATOR);
        this.indicesOfWaypointsInGeometry = in.createIntArray();
        // The class loaders let readParcelable find each details class, and either field comes
        // back null if null was written.
        this.bikeDetails = in.readParcelable(ItinerarySectionBikeDetails.class.getClassLoader());
        this.pedestrianDetails = in.readParcelable(ItinerarySectionPedestrianDetails.class.getClassLoader());
        this.bikeSharingSystemName = in.readString();
        this.index = in.readInt();

        // Restore back references
        if(this.bikeDetails != null){
            for(ItineraryElevation elevation : this.bikeDetails.elevations)
                elevation.section = this;
            for(ItineraryInstruction instruction : this.bikeDetails.instructions)
                instruction.section = this;
        }
        if(this.pedestrianDetails != null){
            for(ItineraryElevation elevation : this.pedestrianDetails.elevations)
                elevation.section = this;
            for(ItineraryInstruction instruction : this.pedestrianDetails.instructions)
                instruction.section = this;
        }
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here is the wire format: the Parcel constructor reads the values back in
        // exactly this sequence, so adding or reordering a field needs the same change there.
        dest.writeLong(this.estimatedDateOfArrival != null ? this.estimatedDateOfArrival.getTime() : -1);
        dest.writeLong(this.estimatedDateOfDeparture != null ? this.estimatedDateOfDeparture.getTime() : -1);
        dest.writeInt(this.duration);
        dest.writeTypedList(this.geometry);
        dest.writeString(this.transportMode);
        dest.writeTypedList(this.waypoints);
        dest.writeIntArray(this.indicesOfWaypointsInGeometry);
        dest.writeParcelable(this.bikeDetails, flags);
        dest.writeParcelable(this.pedestrianDetails, flags);
        dest.writeString(this.bikeSharingSystemName);
        dest.writeInt(this.index);
    }

    /**
     * Android looks up this static CREATOR to rebuild sections from a parcel, including through
     * createTypedArrayList and readParcelable.
     */
    public static final Creator<ItinerarySection> CREATOR = new Creator<ItinerarySection>() {
        @Override
        public ItinerarySection createFromParcel(Parcel source) {
            return new ItinerarySection(source);
        }

        @Override
        public ItinerarySection[] newArray(int size) {
            return new ItinerarySection[size];
        }
    };
}
