/*
 * Represents one nearby result of one of several kinds, such as a stop area, bike or car-sharing
 * station, park, point of sale, line stop point, stop point schedule or cluster, together with its
 * distance. The kind is not set by the setters: getProximityType derives it lazily from whichever
 * field is non-null. getPosition then uses that kind to read the schedule, the cluster, or the
 * first non-null Place from asPlaces. getUnclusteredProximities splits a cluster into one
 * Proximity per line/stop-point pair, and all fields, including the cached kind, go through the
 * parcel in one fixed order.
 */
package com.is.android.domain.aroundme;

import android.os.Parcel;
import android.os.Parcelable;

import com.calberio.instantbase.model.Place;
import com.calberio.instantbase.model.locations.BikePark;
import com.calberio.instantbase.model.locations.BikeSharingStation;
import com.calberio.instantbase.model.locations.SecureBikePark;
import com.calberio.instantbase.model.locations.parks.Park;
import com.calberio.instantbase.model.locations.parks.ParkAndRide;
import com.calberio.instantbase.model.stop.StopArea;
import com.calberio.maps.google.ext.LocationExtKt;
import com.calberio.maps.model.LatLng;
import com.is.android.domain.network.location.PointOfSale;
import com.is.android.domain.network.location.carsharingstation.CarSharingStation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class Proximity implements Parcelable {
    public static final String INTENT_PROXIMITY_KEY = "intent_proximity_key";
    public static final String MAP_AROUND = "_map_around";
    /**
     * Type codes start at 1; the value 0 means that getProximityType has not derived a type yet.
     */
    public static final int PROXIMITY_TYPE_BIKE_PARK = 11;
    public static final int PROXIMITY_TYPE_BIKE_SHARING_STATION = 2;
    public static final int PROXIMITY_TYPE_CAR = 6;
    public static final int PROXIMITY_TYPE_CLUSTER_LINE_STOP_POINT = 10;
    public static final int PROXIMITY_TYPE_LINE_STOP_POINT = 7;
    public static final int PROXIMITY_TYPE_PARK = 5;
    public static final int PROXIMITY_TYPE_PARK_AND_RIDE = 4;
    public static final int PROXIMITY_TYPE_POS = 3;
    public static final int PROXIMITY_TYPE_SECURE_BIKE_PARK = 8;
    public static final int PROXIMITY_TYPE_STOP = 1;
    public static final int PROXIMITY_TYPE_STOP_POINT_SCHEDULE = 9;
    public static final Parcelable.Creator<Proximity> CREATOR = new Parcelable.Creator<Proximity>() {
        @Override
        public Proximity createFromParcel(Parcel in) {
            return new Proximity(in);
        }

        @Override
        public Proximity[] newArray(int size) {
            return new Proximity[size];
        }
    };
    /**
     * Copied unchanged into each Proximity built by getUnclusteredProximities; no unit is fixed
     * here.
     */
    private int distance;
    private ProximityStopArea stopArea;
    private LineStopPoint lineStopPoint;
    private BikeSharingStation bikeSharingStation;
    private PointOfSale pointOfSale;
    private ParkAndRide parkAndRide;
    private Park park;
    private BikePark bikePark;
    private CarSharingStation carSharingStation;
    private SecureBikePark secureBikePark;
    private StopPointSchedule stopPointSchedule;
    private ClusteredLineStopPoint clusteredLineStopPoint;
    /**
     * Cached kind code; 0 means not yet derived. Setters never reset it, so setting a field after
     * the first getProximityType call leaves the old code in place.
     */
    private int proximityType;

    /**
     * Source-only annotation, so it has no effect at runtime and carries no values of its own.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ProximityType {
    }

    /**
     * Lists the Place-typed candidates in a fixed order for getPlace. Slot 7 is not the line stop
     * point itself but its stop point's stop area, and the schedule and cluster fields have no
     * slot, so for those kinds every slot can be null.
     */
    private Place[] asPlaces() {
        Place[] places = new Place[9];
        places[0] = this.stopArea;
        places[1] = this.bikeSharingStation;
        places[2] = this.pointOfSale;
        places[3] = this.parkAndRide;
        places[4] = this.park;
        places[5] = this.bikePark;
        places[6] = this.carSharingStation;
        places[7] = (this.lineStopPoint == null || this.lineStopPoint.getStopPoint() == null) ? null : this.lineStopPoint.getStopPoint().getStopArea();
        places[8] = this.secureBikePark;
        return places;
    }

    /**
     * Picks the first non-null field in this precedence order; if none is set, the code stays 0
     * and is derived again on every later call. The order differs from asPlaces: with both a bike
     * park and a point of sale set, the type is PROXIMITY_TYPE_BIKE_PARK (11) while getPlace
     * returns the point of sale.
     */
    private void setProximityType() {
        if (this.stopArea != null) {
            this.proximityType = PROXIMITY_TYPE_STOP;
        } else if (this.bikeSharingStation != null) {
            this.proximityType = PROXIMITY_TYPE_BIKE_SHARING_STATION;
        } else if (this.bikePark != null) {
            this.proximityType = PROXIMITY_TYPE_BIKE_PARK;
        } else if (this.pointOfSale != null) {
            this.proximityType = PROXIMITY_TYPE_POS;
        } else if (this.parkAndRide != null) {
            this.proximityType = PROXIMITY_TYPE_PARK_AND_RIDE;
        } else if (this.park != null) {
            this.proximityType = PROXIMITY_TYPE_PARK;
        } else if (this.carSharingStation != null) {
            this.proximityType = PROXIMITY_TYPE_CAR;
        } else if (this.lineStopPoint != null) {
            this.proximityType = PROXIMITY_TYPE_LINE_STOP_POINT;
        } else if (this.secureBikePark != null) {
            this.proximityType = PROXIMITY_TYPE_SECURE_BIKE_PARK;
        } else if (this.stopPointSchedule != null) {
            this.proximityType = PROXIMITY_TYPE_STOP_POINT_SCHEDULE;
        } else if (this.clusteredLineStopPoint != null) {
            this.proximityType = PROXIMITY_TYPE_CLUSTER_LINE_STOP_POINT;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public BikePark getBikePark() {
        return this.bikePark;
    }

    public BikeSharingStation getBikeSharingStation() {
        return this.bikeSharingStation;
    }

    public CarSharingStation getCarSharingStation() {
        return this.carSharingStation;
    }

    public ClusteredLineStopPoint getClusteredLineStopPoint() {
        return this.clusteredLineStopPoint;
    }

    public int getDistance() {
        return this.distance;
    }

    public LineStopPoint getLineStopPoint() {
        return this.lineStopPoint;
    }

    public Park getPark() {
        return this.park;
    }

    public ParkAndRide getParkAndRide() {
        return this.parkAndRide;
    }

    /**
     * Returns the first non-null entry of asPlaces, or null when none of those fields is set.
     */
    public Place getPlace() {
        for (Place place : asPlaces()) {
            if (place != null) {
                return place;
            }
        }
        return null;
    }

    public PointOfSale getPointOfSale() {
        return this.pointOfSale;
    }

    public LatLng getPosition() {
        // Schedules and clusters are not Place values, so their positions come from their own
        // getters; every other kind falls back to the first Place found.
        switch (getProximityType()) {
            case PROXIMITY_TYPE_STOP_POINT_SCHEDULE:
                if (this.stopPointSchedule != null) {
                    return this.stopPointSchedule.getPosition();
                }
                return null;
            case PROXIMITY_TYPE_CLUSTER_LINE_STOP_POINT:
                // No null check here: this type is derived only while the cluster is non-null.
                return this.clusteredLineStopPoint.getPosition();
            default:
                Place place = getPlace();
                if (place != null) {
                    // Converts the place's position into the LatLng model that this method
                    // returns.
                    return LocationExtKt.toModel(place.getPosition());
                }
                return null;
        }
    }

    public int getProximityType() {
        // Derives the type only while the cached code is 0, so the first call fixes it for an
        // object whose fields no longer change.
        if (this.proximityType == 0) {
            setProximityType();
        }
        return this.proximityType;
    }

    public SecureBikePark getSecureBikePark() {
        return this.secureBikePark;
    }

    public ProximityStopArea getStopArea() {
        return this.stopArea;
    }

    public StopPointSchedule getStopPointSchedule() {
        return this.stopPointSchedule;
    }

    /**
     * Requires clusteredLineStopPoint and its list to be set. Each pair becomes a new Proximity
     * with the same distance and only lineStopPoint filled, so each derives
     * PROXIMITY_TYPE_LINE_STOP_POINT (7); a cluster of three pairs yields three results.
     */
    public List<Proximity> getUnclusteredProximities() {
        List<Proximity> proximities = new ArrayList<>();
        for (LineStopPoint lsp : this.clusteredLineStopPoint.getLineStopPoints()) {
            Proximity proximity = new Proximity();
            proximity.setDistance(this.distance);
            proximity.setLineStopPoint(lsp);
            proximities.add(proximity);
        }
        return proximities;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setLineStopPoint(LineStopPoint lineStopPoint) {
        this.lineStopPoint = lineStopPoint;
    }

    public void setStopArea(ProximityStopArea stopArea) {
        this.stopArea = stopArea;
    }

    public Proximity() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes distance, then each of the eleven object fields, then the cached type; the Parcel
        // constructor must read in exactly this order.
        dest.writeInt(this.distance);
        dest.writeParcelable(this.stopArea, flags);
        dest.writeParcelable(this.lineStopPoint, flags);
        dest.writeParcelable(this.bikeSharingStation, flags);
        dest.writeParcelable(this.pointOfSale, flags);
        dest.writeParcelable(this.parkAndRide, flags);
        dest.writeParcelable(this.park, flags);
        dest.writeParcelable(this.bikePark, flags);
        dest.writeParcelable(this.carSharingStation, flags);
        dest.writeParcelable(this.secureBikePark, flags);
        dest.writeParcelable(this.stopPointSchedule, flags);
        dest.writeParcelable(this.clusteredLineStopPoint, flags);
        // The cached code, even 0, travels with the object, so a rebuilt copy keeps any type
        // already derived.
        dest.writeInt(this.proximityType);
    }

    public Proximity(Parcel in) {
        this.distance = in.readInt();
        // Read with the StopArea class loader and cast to the ProximityStopArea subclass stored in
        // this field.
        this.stopArea = (ProximityStopArea) in.readParcelable(StopArea.class.getClassLoader());
        this.lineStopPoint = (LineStopPoint) in.readParcelable(LineStopPoint.class.getClassLoader());
        this.bikeSharingStation = (BikeSharingStation) in.readParcelable(BikeSharingStation.class.getClassLoader());
        this.pointOfSale = (PointOfSale) in.readParcelable(PointOfSale.class.getClassLoader());
        this.parkAndRide = (ParkAndRide) in.readParcelable(ParkAndRide.class.getClassLoader());
        this.park = (Park) in.readParcelable(Park.class.getClassLoader());
        this.bikePark = (BikePark) in.readParcelable(BikePark.class.getClassLoader());
        this.carSharingStation = (CarSharingStation) in.readParcelable(CarSharingStation.class.getClassLoader());
        this.secureBikePark = (SecureBikePark) in.readParcelable(SecureBikePark.class.getClassLoader());
        this.stopPointSchedule = (StopPointSchedule) in.readParcelable(StopPointSchedule.class.getClassLoader());
        this.clusteredLineStopPoint = (ClusteredLineStopPoint) in.readParcelable(ClusteredLineStopPoint.class.getClassLoader());
        this.proximityType = in.readInt();
    }
}
