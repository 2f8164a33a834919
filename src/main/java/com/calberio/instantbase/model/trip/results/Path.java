/*
 * Holds one leg of a trip result from the web service, filled from JSON by Gson or Jackson through
 * the field annotations, and passes it between Android components as a Parcelable. The parcel
 * constructor and writeToParcel are a pair that must read and write the same fields in the same
 * order. Fields outside that pair, such as score, actions, roadinfos, shapes, operatorId, notes,
 * fareInformation, booking and the vehicle and rental information, are not carried by a parcel.
 * Departure and arrival times each have two sources, and the ISO 8601 string is preferred over the
 * legacy string parsed with getDateFormat. Route geometry falls back in the same way, from shapes
 * to shape to routeprojection.
 */
package com.calberio.instantbase.model.trip.results;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;
import com.calberio.instantbase.model.aroundme.ArrivalBikePark;
import com.calberio.instantbase.model.disruptions.Disruption;
import com.calberio.instantbase.model.disruptions.DisruptionExtKt;
import com.calberio.instantbase.model.locations.BikeSharingStation;
import com.calberio.instantbase.model.locations.ExitPoint;
import com.calberio.instantbase.model.locations.SecureBikePark;
import com.calberio.instantbase.model.locations.freefloating.FreeFloatingVehicleInformation;
import com.calberio.instantbase.model.locations.kickscooterstation.KickScooterStation;
import com.calberio.instantbase.model.locations.parks.Park;
import com.calberio.instantbase.model.locations.parks.ParkAndRide;
import com.calberio.instantbase.model.locations.tod.TodBookingInfo;
import com.calberio.instantbase.model.ridesharing.RideSharingAd;
import com.calberio.instantbase.model.ridesharing.RideSharingPark;
import com.calberio.instantbase.model.ridesharing.userjourney.UserJourney;
import com.calberio.instantbase.model.schedules.vehiclejourney.VehicleJourney;
import com.calberio.instantbase.model.stop.StopPoint;
import com.calberio.instantbase.model.trip.JourneyFareInformation;
import com.calberio.instantbase.model.trip.results.pathinfo.PathBikeElevation;
import com.calberio.instantbase.model.trip.results.pathinfo.RoadInfos;
import com.calberio.instantbase.model.trip.results.pathinfo.Via;
import com.calberio.instantbase.model.trip.results.pathinfo.bikepathinfo.BikeInfo;
import com.calberio.instantbase.model.trip.results.pathinfo.bikepathinfo.BikeSharingInfo;
import com.calberio.instantbase.model.trip.results.pathinfo.carrental.CarRental;
import com.calberio.instantbase.model.trip.results.pathinfo.carrental.CarRentalStation;
import com.calberio.instantbase.model.trip.results.pathinfo.flightpathinfo.AirFlightPath;
import com.calberio.instantbase.model.trip.results.pathinfo.ridehailing.RideHailingInfo;
import com.calberio.instantbase.model.trip.results.pathinfo.scooter.ScooterInfo;
import com.calberio.instantbase.model.trip.results.pathinfo.taxi.TaxiInfo;
import com.calberio.instantbase.model.trip.results.pathinfo.vtc.VtcInfo;
import com.calberio.sdk.tools.DateFormatInterface;
import com.calberio.webservice.actions.data.ActionResponse;
import com.is.android.sharedextensions.DateKt;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Path implements Parcelable, DateFormatInterface {

    /**
     * Used by Parcel readers to rebuild Path instances; newArray only allocates an array whose
     * slots are all null.
     */
    public static final Creator<Path> CREATOR = new Creator<Path>() {

        @Override
        public Path createFromParcel(final Parcel in) {
            return new Path(in);
        }

        @Override
        public Path[] newArray(final int size) {
            return new Path[size];
        }
    };

    @SerializedName("score")
    private MatchingScore score;

    @SerializedName("actions")
    @JsonProperty("actions")
    private List<ActionResponse> actions;

    /**
     * Starts as an empty list, so JSON without an indications key leaves it empty when the
     * no-argument constructor is used; the parcel constructor replaces it with whatever was
     * written.
     */
    @SerializedName(value = "indications")
    private List<Indication> indications = new ArrayList<>();

    @SerializedName(value = "start")
    private StopPoint start;

    @SerializedName(value = "end")
    private StopPoint end;

    @JsonProperty("roadinfos")
    @SerializedName(value = "roadinfos")
    private RoadInfos roadinfos;

    @SerializedName(value = "mode")
    private String mode;

    /**
     * Legacy departure string in the getDateFormat pattern; getDepartureDate reads it only when
     * startDateTimeIso8601 is null.
     */
    @SerializedName(value = "startdatetime")
    private String startdatetime;

    @SerializedName(value = "startDateTimeIso8601")
    private String startDateTimeIso8601;

    /**
     * Single encoded route; getRouteProjection returns it instead of routeprojection whenever it
     * is non-null and not empty.
     */
    @SerializedName(value = "shape")
    private String shape;

    /**
     * When it is non-null and non-empty, getRouteProjections returns this array as it is and
     * ignores shape and routeprojection; it is not written to a parcel.
     */
    @SerializedName(value = "shapes")
    private String[] shapes;

    @SerializedName(value = "extendedShape")
    private ExtendedShape extendedShape;

    @SerializedName(value = "arrivaldatetime")
    private String arrivaldatetime;

    @SerializedName(value = "arrivalDateTimeIso8601")
    private String arrivalDateTimeIso8601;

    @SerializedName(value = "routeprojection")
    private String routeprojection;

    @SerializedName(value = "origin")
    private String origin;

    @SerializedName(value = "waittime")
    private long waittime;

    @SerializedName(value = "pathtime")
    private long pathtime;

    @SerializedName(value = "pathlength")
    private long pathlength;

    @SerializedName(value = "durationTraffic")
    private long durationTraffic;

    @SerializedName(value = "duration")
    private long duration;

    @SerializedName(value = "distance")
    private long distance;

    @SerializedName(value = "cost")
    private int cost;

    @SerializedName(value = "pathtimeTraffic")
    private long pathtimeTraffic;

    /**
     * Stored as a primitive, so it reads 0 when absent; getParkingSpots boxes it into a Long.
     */
    @SerializedName(value = "parkingSpots")
    private long parkingSpots;

    /**
     * Gson accepts either infos_start or infosStart as the input key, while Jackson maps only
     * infos_start; infosEnd follows the same scheme.
     */
    @JsonProperty("infos_start")
    @SerializedName(alternate = {"infosStart"}, value = "infos_start")
    private BikeInfo infosStart;

    @JsonProperty("infos_end")
    @SerializedName(alternate = {"infosEnd"}, value = "infos_end")
    private BikeInfo infosEnd;

    @SerializedName(value = "taxiRides")
    private TaxiInfo taxiRides;

    @SerializedName(alternate = {"bikesharingStation"}, value = "bikesharingstation")
    private BikeSharingStation bikesharingstation;

    @JsonProperty("elevation")
    @SerializedName(value = "elevation")
    private PathBikeElevation elevation;

    @JsonProperty("vehiclejourney")
    @SerializedName(alternate = {"vehicleJourney"}, value = "vehiclejourney")
    private VehicleJourney vehiclejourney;

    @JsonProperty("park")
    @SerializedName(value = "park")
    private Park park;

    @SerializedName(value = "parkandride")
    private ParkAndRide parkandride;

    @SerializedName(value = "rideSharingPark")
    private RideSharingPark rideSharingPark;

    @SerializedName(value = "flightpath")
    private AirFlightPath flightpath;

    /**
     * Elements are raw objects written with Parcel.writeList, so each one must be a type that
     * writeList can serialize.
     */
    @SerializedName(value = "otherParks")
    private List<Object> otherParks = new ArrayList<>();

    @JsonProperty("operatorid")
    @SerializedName(value = "operatorid", alternate = {"operatorId"})
    private String operatorId;

    @SerializedName(value = "disruptions")
    private List<Disruption> disruptions;

    @SerializedName(value = "stoppoints", alternate = {"stopPoints"})
    private List<StopPoint> stoppoints = new ArrayList<>();

    @SerializedName(alternate = {"userJourneys"}, value = "userjourneys")
    private List<UserJourney> userjourneys;

    @SerializedName(alternate = {"ridesharingAds"}, value = "ridesharingads")
    private List<RideSharingAd> ridesharingads;

    @SerializedName(value = "arrivalBikePark")
    private ArrivalBikePark arrivalBikePark;

    @SerializedName(alternate = {"bikesharing"}, value = "bikeSharing")
    private BikeSharingInfo bikeSharing;

    @SerializedName(value = "bikePark")
    private ArrivalBikePark bikePark;

    @JsonProperty("secureBikePark")
    @SerializedName(value = "secureBikePark")
    private SecureBikePark secureBikePark;

    @SerializedName(value = "fareInformation")
    private JourneyFareInformation fareInformation;

    @JsonProperty("exit")
    @SerializedName(value = "exit")
    private ExitPoint exitPoint;

    @SerializedName(alternate = {"kickScooterStation"}, value = "kickscooterstation")
    private KickScooterStation kickScooterStation;

    @JsonProperty("outward")
    @SerializedName("outward")
    private boolean outward;

    @SerializedName("notes")
    private List<Notes> notes = new ArrayList<>();

    @SerializedName("rideHailingInformation")
    private RideHailingInfo rideHailingInformation;

    @SerializedName("carRentalStation")
    @JsonProperty("carRentalStation")
    private CarRentalStation carRentalStation;

    @SerializedName(alternate = {"carRental"}, value = "carrental")
    @JsonProperty("carrental")
    private CarRental carRental;

    @SerializedName("scooterInformation")
    private ScooterInfo scooterInformation;

    @SerializedName("freeFloatingVehicleInformation")
    @JsonProperty("freeFloatingVehicleInformation")
    private FreeFloatingVehicleInformation freeFloatingVehicleInformation;

    @SerializedName("freeFloatingVehicleInformationCheckIn")
    @JsonProperty("freeFloatingVehicleInformationCheckIn")
    private FreeFloatingVehicleInformation freeFloatingVehicleInformationCheckIn;

    @SerializedName("freeFloatingVehicleInformationCheckOut")
    @JsonProperty("freeFloatingVehicleInformationCheckOut")
    private FreeFloatingVehicleInformation freeFloatingVehicleInformationCheckOut;

    @SerializedName("vtcInformation")
    private VtcInfo vtcInformation;

    @SerializedName("booking")
    private TodBookingInfo booking;

    @JsonProperty("via")
    @SerializedName(value = "via")
    private Via via;

    public Path() {}

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding, removing or reordering
     * a field on one side only shifts every later read onto the wrong bytes.
     */
    public Path(final Parcel in) {
        start = in.readParcelable(StopPoint.class.getClassLoader());
        end = in.readParcelable(StopPoint.class.getClassLoader());
        mode = in.readString();
        startdatetime = in.readString();
        startDateTimeIso8601 = in.readString();
        shape = in.readString();
        extendedShape = in.readParcelable(ExtendedShape.class.getClassLoader());
        arrivaldatetime = in.readString();
        arrivalDateTimeIso8601 = in.readString();
        routeprojection = in.readString();
        origin = in.readString();
        waittime = in.readLong();
        pathtime = in.readLong();
        pathlength = in.readLong();
        durationTraffic = in.readLong();
        duration = in.readLong();
        distance = in.readLong();
        cost = in.readInt();
        pathtimeTraffic = in.readLong();
        parkingSpots = in.readLong();
        infosStart = in.readParcelable(BikeInfo.class.getClassLoader());
        infosEnd = in.readParcelable(BikeInfo.class.getClassLoader());
        taxiRides = in.readParcelable(TaxiInfo.class.getClassLoader());
        bikesharingstation = in.readParcelable(BikeSharingStation.class.getClassLoader());
        elevation = in.readParcelable(PathBikeElevation.class.getClassLoader());
        vehiclejourney = in.readParcelable(VehicleJourney.class.getClassLoader());
        park = in.readParcelable(Park.class.getClassLoader());
        parkandride = in.readParcelable(ParkAndRide.class.getClassLoader());
        rideSharingPark = in.readParcelable(ParkAndRide.class.getClassLoader());
        flightpath = in.readParcelable(AirFlightPath.class.getClassLoader());
        // createTypedArrayList returns null when a null list was written, so these five lists can
        // come back null even though indications and stoppoints start as empty lists.
        userjourneys = in.createTypedArrayList(UserJourney.CREATOR);
        ridesharingads = in.createTypedArrayList(RideSharingAd.CREATOR);
        disruptions = in.createTypedArrayList(Disruption.CREATOR);
        indications = in.createTypedArrayList(Indication.CREATOR);
        stoppoints = in.createTypedArrayList(StopPoint.CREATOR);
        arrivalBikePark = in.readParcelable(ArrivalBikePark.class.getClassLoader());
        exitPoint = in.readParcelable(ExitPoint.class.getClassLoader());
        // Same order as writeToParcel: via is written before otherParks
        via = in.readParcelable(Via.class.getClassLoader());
        // Assigns a fresh list inline and then fills it, because readList adds into an existing
        // list instead of creating one.
        in.readList(otherParks = new ArrayList<>(), Object.class.getClassLoader());
    }

    /**
     * Formats the arrival as hours, a literal h, then minutes, so 14:05 becomes 14h05; the time
     * comes from getArrivalDate, so one of the arrival strings must parse.
     */
    public String arrivalHour() {
        //noinspection SpellCheckingInspection
        return new SimpleDateFormat("HH'h'mm", Locale.getDefault()).format(getArrivalDate());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<ActionResponse> getActions() {
        return actions;
    }

    public ArrivalBikePark getArrivalBikePark() {
        return arrivalBikePark;
    }

    /**
     * Uses the ISO 8601 field whenever it is non-null, even if arrivaldatetime is also set;
     * otherwise it parses arrivaldatetime with the getDateFormat pattern.
     */
    public Date getArrivalDate() {
            return arrivalDateTimeIso8601 == null ? DateKt.toDateFromFormatOrNull(arrivaldatetime, getDateFormat()) :
                    DateKt.toDateFromIso8601Expanded(arrivalDateTimeIso8601);
    }

    public ArrivalBikePark getBikePark() {
        return bikePark;
    }

    public BikeSharingInfo getBikeSharing() {
        return bikeSharing;
    }

    public BikeSharingStation getBikesharingstation() {
        return bikesharingstation;
    }

    public TodBookingInfo getBooking() {
        return booking;
    }

    public CarRental getCarRental() {
        return carRental;
    }

    public CarRentalStation getCarRentalStation() {
        return carRentalStation;
    }

    public int getCost() {
        return cost;
    }

    /**
     * Pattern for the legacy startdatetime and arrivaldatetime strings, used by getDepartureDate
     * and getArrivalDate through this interface method.
     */
    @Override
    public String getDateFormat() {
        return "yyyy-MM-dd HH:mm:ss";
    }

    /**
     * Applies the same selection as getArrivalDate to the departure fields.
     */
    public Date getDepartureDate() {
        return startDateTimeIso8601 == null ? DateKt.toDateFromFormatOrNull(startdatetime, getDateFormat()) :
                DateKt.toDateFromIso8601Expanded(startDateTimeIso8601);
    }

    public List<Disruption> getDisruptions() {
        return disruptions;
    }

    public long getDistance() {
        return distance;
    }

    public long getDuration() {
        return duration;
    }

    public long getDurationTraffic() {
        return durationTraffic;
    }

    public PathBikeElevation getElevation() {
        return elevation;
    }

    public StopPoint getEnd() {
        return end;
    }

    public ExitPoint getExitPoint() {
        return exitPoint;
    }

    public ExtendedShape getExtendedShape() {
        return extendedShape;
    }

    public JourneyFareInformation getFareInformation() {
        return fareInformation;
    }

    public AirFlightPath getFlightpath() {
        return flightpath;
    }

    public FreeFloatingVehicleInformation getFreeFloatingVehicleInformation() {
        return freeFloatingVehicleInformation;
    }

    public FreeFloatingVehicleInformation getFreeFloatingVehicleInformationCheckIn() {
        return freeFloatingVehicleInformationCheckIn;
    }

    public List<Indication> getIndications() {
        return indications;
    }

    public KickScooterStation getKickScooterStation() {
        return kickScooterStation;
    }

    /**
     * Scans every disruption and keeps the one with the highest DisruptionExtKt.getPriority value;
     * the strict comparison keeps the earliest on ties, so priorities 2, 5, 5 yield the first 5.
     * Returns null for a null or empty list.
     */
    public Disruption getMaximumPriorityDisruption() {
        Disruption maximumPriorityDisruption = null;
        if (disruptions != null && !disruptions.isEmpty()) {
            for (Disruption disruption : disruptions) {
                int priority = DisruptionExtKt.getPriority(disruption);
                if (maximumPriorityDisruption == null || priority > DisruptionExtKt.getPriority(maximumPriorityDisruption)) {
                    maximumPriorityDisruption = disruption;
                }
            }
        }
        return maximumPriorityDisruption;
    }

    public String getMode() {
        return mode;
    }

    public List<Notes> getNotes() {
        return notes;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public String getOrigin() {
        return origin;
    }

    /**
     * Calls fromChild on the park each time it is requested and then returns it; a null park is
     * returned without the call. getParkandride and getRideSharingPark follow the same pattern.
     */
    public Park getPark() {
        if (park != null) {
            park.fromChild();
        }
        return park;
    }

    public ParkAndRide getParkandride() {
        if (parkandride != null) {
            parkandride.fromChild();
        }

        return parkandride;
    }

    /**
     * Boxes the primitive count, so the result is never null; an absent value reads as 0.
     */
    public Long getParkingSpots() {
        return parkingSpots;
    }

    public RideHailingInfo getRideHailingInfo() {
        return rideHailingInformation;
    }

    public RideSharingPark getRideSharingPark() {
        if (rideSharingPark != null) {
            rideSharingPark.fromChild();
        }
        return rideSharingPark;
    }

    public List<RideSharingAd> getRidesharingads() {
        return ridesharingads;
    }

    public RoadInfos getRoadinfos() {
        return null;
    }

    /**
     * Returns shape when it is non-null and not empty, else routeprojection, which may itself be
     * null; an empty shape string therefore defers to routeprojection.
     */
    @Deprecated
    public String getRouteProjection() {
        if (this.shape != null && !this.shape.equals("")) {
            return shape;
        }
        return routeprojection;
    }

    /**
     * Prefers the shapes array; otherwise wraps getRouteProjection in a new one-element array,
     * whose element can be null. For example, with shapes null, shape empty and routeprojection
     * set, the result holds only routeprojection.
     */
    public String[] getRouteProjections() {
        if (this.shapes != null && this.shapes.length > 0) {
            return this.shapes;
        }
        return new String[]{this.getRouteProjection()};
    }

    public SecureBikePark getSecureBikePark() {
        return secureBikePark;
    }

    @Deprecated
    public String getShape() {
        return shape;
    }

    public StopPoint getStart() {
        return start;
    }

    public List<StopPoint> getStoppoints() {
        return stoppoints;
    }

    public List<UserJourney> getUserjourneys() {
        return userjourneys;
    }

    public VehicleJourney getVehiclejourney() {
        return vehiclejourney;
    }

    public Via getVia() {
        return via;
    }

    public VtcInfo getVtcInfo() {
        return vtcInformation;
    }

    /**
     * Calls getRouteProjections twice; without shapes, each call builds a new one-element array.
     */
    public boolean hasShape() {
        return this.getRouteProjections() != null && this.getRouteProjections().length > 0;
    }

    public boolean isOutward() {
        return outward;
    }

    /**
     * Once this is non-null, getArrivalDate ignores arrivaldatetime.
     */
    public void setArrivalDateTimeIso8601(String arrivalDateTimeIso8601) {
        this.arrivalDateTimeIso8601 = arrivalDateTimeIso8601;
    }

    public void setDistance(long distance) {
        this.distance = distance;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setEnd(StopPoint end) {
        this.end = end;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    /**
     * Unboxes the argument into the primitive field, so passing null throws NullPointerException;
     * setPathtime and setWaittime behave the same way.
     */
    public void setPathlength(Long distance) {
        this.pathlength = distance;
    }

    public void setPathtime(Long duration) {
        this.pathtime = duration;
    }

    public void setRouteprojection(String routeprojection) {
        this.routeprojection = routeprojection;
    }

    public void setStart(StopPoint start) {
        this.start = start;
    }

    public void setStartDateTimeIso8601(String startDateTimeIso8601) {
        this.startDateTimeIso8601 = startDateTimeIso8601;
    }

    public void setWaittime(Long duration) {
        this.waittime = duration;
    }

    /**
     * Departure counterpart of arrivalHour, using the same HH'h'mm pattern on getDepartureDate.
     */
    public String startHour() {
        //noinspection SpellCheckingInspection
        return new SimpleDateFormat("HH'h'mm", Locale.getDefault()).format(getDepartureDate());
    }

    /**
     * Must stay in step with the parcel constructor; writeParcelable accepts null values, and
     * writeTypedList writes a marker for a null list so the reader gets null back.
     */
    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeParcelable(start, flags);
        dest.writeParcelable(end, flags);
        dest.writeString(mode);
        dest.writeString(startdatetime);
        dest.writeString(startDateTimeIso8601);
        dest.writeString(shape);
        dest.writeParcelable(extendedShape, flags);
        dest.writeString(arrivaldatetime);
        dest.writeString(arrivalDateTimeIso8601);
        dest.writeString(routeprojection);
        dest.writeString(origin);
        dest.writeLong(waittime);
        dest.writeLong(pathtime);
        dest.writeLong(pathlength);
        dest.writeLong(durationTraffic);
        dest.writeLong(duration);
        dest.writeLong(distance);
        dest.writeInt(cost);
        dest.writeLong(pathtimeTraffic);
        dest.writeLong(parkingSpots);
        dest.writeParcelable(infosStart, flags);
        dest.writeParcelable(infosEnd, flags);
        dest.writeParcelable(taxiRides, flags);
        dest.writeParcelable(bikesharingstation, flags);
        dest.writeParcelable(elevation, flags);
        dest.writeParcelable(vehiclejourney, flags);
        dest.writeParcelable(park, flags);
        dest.writeParcelable(parkandride, flags);
        dest.writeParcelable(rideSharingPark, flags);
        dest.writeParcelable(flightpath, flags);
        dest.writeTypedList(userjourneys);
        dest.writeTypedList(ridesharingads);
        dest.writeTypedList(disruptions);
        dest.writeTypedList(indications);
        dest.writeTypedList(stoppoints);
        dest.writeParcelable(arrivalBikePark, flags);
        dest.writeParcelable(exitPoint, flags);
        dest.writeParcelable(via, flags);
        // Written last to match the final read in the parcel constructor.
        dest.writeList(otherParks);
    }

}
