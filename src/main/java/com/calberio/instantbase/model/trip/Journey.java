/*
 * Holds one journey result read by Gson from a response. It carries timing, walking, CO2 and fare
 * data, an ordered list of Path legs, and an optional list of Step objects that is attached later
 * through setSteps. Most query methods scan paths in order and return the first leg or flag whose
 * mode string matches a Modes entry. getPaths is not a pure getter: every call fills missing
 * operator ids on bike-sharing and ride-sharing legs, and getPark and getUUID go through it. Date
 * getters prefer the ISO 8601 fields and fall back to parsing the legacy fields with
 * getDateFormat, while writeToParcel and the Parcel constructor share one field order.
 */
package com.calberio.instantbase.model.trip;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.calberio.core.R;
import com.calberio.instantbase.model.locations.BikeSharingStation;
import com.calberio.instantbase.model.locations.parks.Park;
import com.calberio.instantbase.model.ridesharing.RideSharingAd;
import com.calberio.instantbase.model.ridesharing.RideSharingAdResult;
import com.calberio.instantbase.model.ridesharing.userjourney.UserJourney;
import com.calberio.instantbase.model.stop.Stop;
import com.calberio.instantbase.model.trip.results.FareAvailability;
import com.calberio.instantbase.model.trip.results.Path;
import com.calberio.instantbase.model.trip.results.Pricing;
import com.calberio.instantbase.model.trip.results.pathinfo.PathBikeElevation;
import com.calberio.instantbase.model.trip.results.step.BikeStep;
import com.calberio.instantbase.model.trip.results.step.PrivateBikeStep;
import com.calberio.instantbase.model.trip.results.step.Step;
import com.calberio.model.core.data.transport.Modes;
import com.calberio.sdk.tools.DateFormatInterface;
import com.is.android.sharedextensions.DateKt;
import com.is.android.sharedextensions.StringsJvmKt;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implements DateFormatInterface so that getDateFormat supplies the pattern used to parse the
 * legacy date strings.
 */
public class Journey implements Parcelable, DateFormatInterface {

    @SerializedName("id")
    private String id;
    @SerializedName("realstartdatetime")
    private String realstartdatetime;
    /**
     * When set, this ISO 8601 value wins over realstartdatetime in getRealStartDate and
     * getRealstartdatetime; setRealstartdatetime writes here, not to the legacy field.
     */
    @SerializedName("realStartDateTimeIso8601")
    private String realStartDateTimeIso8601;
    @SerializedName("arrivaldatetime")
    private String arrivaldatetime;
    /**
     * When set, this wins over arrivaldatetime in both arrival getters, and setArrivaldatetime
     * writes here.
     */
    @SerializedName("arrivalDateTimeIso8601")
    private String arrivalDateTimeIso8601;
    @SerializedName("totaltime")
    private long totaltime;
    @SerializedName("totaltimemin")
    private long totaltimemin;
    @SerializedName("totaltimemax")
    private long totaltimemax;
    @SerializedName("totaltimewalker")
    private long totaltimewalker;
    @SerializedName("totaldistancewalker")
    private long totaldistancewalker;
    @SerializedName("changescount")
    private long changescount;
    @SerializedName("co2")
    private String co2;
    @SerializedName("carco2")
    private String carco2;
    @SerializedName("origin")
    private String origin;
    @SerializedName("ridesharingOperator")
    private String ridesharingOperator;
    /**
     * Starts as an empty list so the mode scans work on a fresh instance; setPaths or
     * deserialization may replace it, and the Parcel constructor sets it to null when its flag
     * byte is not 1.
     */
    @SerializedName("paths")
    private List<Path> paths = new ArrayList<Path>();
    @SerializedName("fareinformations")
    private List<JourneyFareInformation> fareinformations = new ArrayList<>();
    @SerializedName("farezone")
    private String farezone;
    @SerializedName("criterion")
    private String criterion;
    /**
     * Amount in hundredths, since getFormatTotalcost divides it by 100; 0 and -1 are special
     * values there and in hasTotalCost.
     */
    @SerializedName("totalcost")
    private int totalcost;
    @SerializedName("journeySummaryCode")
    private String summaryCode;
    @SerializedName("journeyType")
    private int journeyType;
    @SerializedName("partners")
    private List<TripJourneyPartner> partners;
    @SerializedName("pricing")
    private Pricing pricing;

    @SerializedName("annualCo2Saved")
    private int annualCo2Saved;

    @SerializedName("annualCarCo2Saved")
    private int annualCarCo2Saved;

    @SerializedName("fareAvailability")
    private FareAvailability fareAvailability;

    /**
     * Transient and excluded from both Jackson and Gson, so it stays null until setSteps is
     * called; getFrom, getTo and getElevationData consult it before paths.
     */
    @JsonIgnore
    @Expose(deserialize = false, serialize = false)
    private transient List<Step> steps;


    public Journey() {
    }

    /**
     * Returns the parking of the first PARK or AIRPARK leg, or null. Unlike getPathPark it maps
     * the mode through Modes.fromEnum and skips null paths and modes, and because it calls
     * getPaths it also fills operator ids as a side effect.
     */
    public static Park getPark(Journey journey) {
        for (Path path : journey.getPaths()) {
            if (path != null && path.getMode() != null) {
                Modes mode = Modes.Companion.fromEnum(path.getMode());
                if (mode == Modes.PARK || mode == Modes.AIRPARK) {
                    return path.getPark();
                }
            }
        }
        return null;
    }

    public int getAnnualCarCo2Saved() {
        return annualCarCo2Saved;
    }

    public int getAnnualCo2Saved() {
        return annualCo2Saved;
    }

    /**
     * Parses the ISO field when it is set and returns null if that parse throws; otherwise parses
     * the legacy arrivaldatetime with the pattern from getDateFormat.
     */
    public Date getArrivalDate() {
        if(this.arrivalDateTimeIso8601 == null) {
            return DateKt.toDateFromFormatOrNull(this.arrivaldatetime, getDateFormat());
        } else {
            try {
                return DateKt.toDateFromIso8601Expanded(this.arrivalDateTimeIso8601);
            } catch (Throwable throwable) {
                return null;
            }
        }
    }

    /**
     * Always answers in ISO 8601 expanded form: the ISO field as is when set, else the legacy
     * value parsed with getDateFormat and reformatted, or null when that parse yields no date.
     */
    public String getArrivaldatetime() {
        if (arrivalDateTimeIso8601 != null) return arrivalDateTimeIso8601;

        final Date date = DateKt.toDateFromFormatOrNull(this.arrivaldatetime, getDateFormat());

        return (date != null) ? DateKt.toIso8601ExpandedString(date) : null;
    }

    public String getCarco2() {
        return carco2;
    }

    public String getCo2() {
        return co2;
    }

    public String getCriterion() {
        return criterion;
    }

    @Override
    public String getDateFormat() {
        // Pattern for the legacy realstartdatetime and arrivaldatetime strings, shared by all four
        // date accessors.
        return "yyyy-MM-dd HH:mm:ss";
    }

    /**
     * Walks steps in order and returns the elevation of the first BikeStep or PrivateBikeStep that
     * has one, so elevation on later bike steps is never reached; null when steps were never set
     * or no bike step carries elevation.
     */
    @JsonIgnore
    public PathBikeElevation getElevationData() {
        if (steps == null) {
            return null;
        }
        for (Step step : steps) {
            if (step instanceof BikeStep && ((BikeStep) step).getElevation() != null) {
                return ((BikeStep) step).getElevation();
            }
            if (step instanceof PrivateBikeStep && ((PrivateBikeStep) step).getElevation() != null) {
                return ((PrivateBikeStep) step).getElevation();
            }
        }
        return null;
    }

    public FareAvailability getFareAvailability() {
        return fareAvailability;
    }

    public List<JourneyFareInformation> getFareinformations() {
        return fareinformations;
    }

    public String getFarezone() {
        return farezone;
    }

    /**
     * Takes the first path with a non-empty ad list and returns the first result that
     * RideSharingAdResult.from builds from it, or null when either list is empty.
     */
    public RideSharingAdResult getFirstRideSharingAdResult() {

        List<Path> rideSharingAdPaths = getRideSharingAdPath();
        if ((rideSharingAdPaths == null) || (rideSharingAdPaths.isEmpty())) {
            return null;
        }

        List<RideSharingAdResult> rideSharingAdResults = RideSharingAdResult.from(rideSharingAdPaths.get(0));
        if ((rideSharingAdResults == null) || (rideSharingAdResults.isEmpty())) {
            return null;
        }

        return rideSharingAdResults.get(0);
    }

    /**
     * Same shape for user journeys: the first path with a non-empty user journey list, then its
     * first entry, or null.
     */
    public UserJourney getFirstUserJourneyResult() {

        List<Path> userJourneyPaths = getUserJourneysPath();
        if ((userJourneyPaths == null) || (userJourneyPaths.isEmpty())) {
            return null;
        }

        List<UserJourney> userJourneys = userJourneyPaths.get(0).getUserjourneys();
        if ((userJourneys == null) || (userJourneys.isEmpty())) {
            return null;
        }

        return userJourneys.get(0);
    }

    /**
     * Maps totalcost to display text: 0 gives the free string, -1 gives "--", and any other value
     * is divided by 100, formatted and placed into the price resource string.
     */
    public String getFormatTotalcost(Context c) {
        if (this.totalcost == 0) {
            return c.getResources().getString(R.string.free);
        } else if (this.totalcost == -1) {
            return "--";
        } else {
            // A default DecimalFormat follows the device locale, so separators vary; with
            // separator display off, 1250 becomes "12.5" and 1200 becomes "12" in an English
            // locale.
            DecimalFormat df = new DecimalFormat();
            df.setDecimalSeparatorAlwaysShown(false);
            String formattedcost = df.format(this.totalcost / 100d);
            return c.getResources().getString(R.string.euro_price_text, String.valueOf(formattedcost));
        }
    }

    /**
     * Prefers the first step's from stop, falling back to its fromStop when that stop or its
     * position is null; without steps it uses the start of the first path, or returns null.
     */
    public Stop getFrom() {
        if (steps != null && !steps.isEmpty()) {
            Step journeyStart = steps.get(0);
            Stop start = journeyStart.getFrom();
            if (start == null || start.getPosition() == null) {
                start = journeyStart.getFromStop();
            }
            return start;
        } else if (paths != null && !paths.isEmpty()) {
            Path path = paths.get(0);
            if (path != null) {
                return path.getStart();
            }
        }
        return null;
    }

    public String getId() {
        return id;
    }

    public int getJourneyType() {
        return journeyType;
    }

    public List<TripJourneyPartner> getPartners() {
        return partners;
    }

    /**
     * Each path and its mode must be non-null here, as getMode().equals is called directly; the
     * other getPath and isJourney scans share this precondition.
     */
    public Path getPathCar() {

        for (Path path : paths) {
            if (path.getMode().equals(Modes.CAR.getMode())) {
                return path;
            }
        }

        return null;
    }

    public Path getPathKickscooter() {

        for (Path path : paths) {
            if (path.getMode().equals(Modes.KICKSCOOTER.getMode())) {
                return path;
            }
        }

        return null;
    }

    /**
     * AIRPARK and PARK both match, so the first leg of either mode is returned.
     */
    public Path getPathPark() {
        for (Path path : paths) {
            if (path.getMode().equals(Modes.AIRPARK.getMode()) || (path.getMode().equals(Modes.PARK.getMode()))) {
                return path;
            }
        }

        return null;
    }

    public Path getPathParkAndRide() {

        for (Path path : paths) {
            if (path.getMode().equals(Modes.PARKANDRIDE.getMode())) {
                return path;
            }
        }

        return null;
    }

    public Path getPathPrivateBike() {

        for (Path path : paths) {
            if (path.getMode().equals(Modes.BIKE.getMode())) {
                return path;
            }
        }

        return null;
    }

    public Path getPathSharedBike() {

        for (Path path : paths) {
            if (path.getMode().equals(Modes.BIKESHARING.getMode())) {
                return path;
            }
        }

        return null;
    }

    /**
     * Fills operator ids in place on the shared list and returns that same list, so callers see
     * the updated legs and repeated calls redo the same work.
     */
    public List<Path> getPaths() {
        for (int i = 0; i < paths.size(); i++) {
            Path path = paths.get(i);

            if (path.getMode().equals(Modes.BIKESHARING.getMode())) {
                // Only a bike-sharing leg with a neighbour on both sides qualifies, so a first or
                // last leg is left unchanged.
                if (i - 1 >= 0 && i + 1 < paths.size()) {
                    Path pathNext = paths.get(i + 1);
                    Path pathPrevious = paths.get(i - 1);

                    BikeSharingStation bikeSharingStationNext = pathNext.getBikesharingstation();
                    BikeSharingStation bikeSharingStationPrevious = pathPrevious.getBikesharingstation();

                    // Example: the legs before and after carry stations with the same operator id,
                    // so the bike-sharing leg takes that id; if the ids differ or either station
                    // is null, its operator id is kept.
                    if (bikeSharingStationNext != null && bikeSharingStationPrevious != null && bikeSharingStationNext.getOperatorid().equals(bikeSharingStationPrevious.getOperatorid())) {
                        path.setOperatorId(bikeSharingStationNext.getOperatorid());
                    }
                }
            }

            // A ride-sharing leg without an operator takes its own origin; once set, later calls
            // leave it unchanged.
            if (path.getMode().equals(Modes.RIDESHARING.getMode()) && path.getOperatorId() == null) {
                path.setOperatorId(path.getOrigin());
            }
        }
        return paths;
    }

    public Pricing getPricing() {
        return pricing;
    }

    /**
     * Same fallback as getArrivalDate, applied to the start time fields.
     */
    public Date getRealStartDate() {

        if (this.realStartDateTimeIso8601 == null) {
            return DateKt.toDateFromFormatOrNull(this.realstartdatetime, getDateFormat());
        } else {
            try {
                return DateKt.toDateFromIso8601Expanded(this.realStartDateTimeIso8601);
            } catch (Throwable throwable) {
                return null;
            }
        }
    }

    /**
     * Same conversion as getArrivaldatetime, applied to the start time fields.
     */
    public String getRealstartdatetime() {
        if (this.realStartDateTimeIso8601 != null) {
            return realStartDateTimeIso8601;
        } else {
            final Date date = DateKt.toDateFromFormatOrNull(this.realstartdatetime, getDateFormat());
            return (date != null) ? DateKt.toIso8601ExpandedString(date) : null;
        }
    }

    /**
     * Collects, in path order, each path whose ride-sharing ad list is non-empty; returns an empty
     * list when none match.
     */
    public List<Path> getRideSharingAdPath() {

        List<Path> result = new ArrayList<>();
        for (Path path : paths) {
            if (path.getRidesharingads() != null && !path.getRidesharingads().isEmpty()) {
                result.add(path);
            }
        }

        return result;
    }

    /**
     * Flattens ads from all paths into one result per ad, each carrying the start and arrival
     * hours of the path that holds it; paths with a null ad list are skipped.
     */
    public List<RideSharingAdResult> getRideSharingAdResults() {

        List<RideSharingAdResult> result = new ArrayList<>();
        for (Path path : paths) {
            if (path.getRidesharingads() != null) {
                for(RideSharingAd rideSharingAd : path.getRidesharingads()) {
                    RideSharingAdResult rideSharingAdResult = new RideSharingAdResult();
                    rideSharingAdResult.ad = rideSharingAd;
                    rideSharingAdResult.startHour = path.startHour();
                    rideSharingAdResult.arrivalHour = path.arrivalHour();

                    result.add(rideSharingAdResult);
                }
            }
        }

        return result;
    }

    /**
     * All ads of all paths concatenated in path order, from the same source as
     * getRideSharingAdResults but without the hours.
     */
    public List<RideSharingAd> getRideSharingAds() {

        List<RideSharingAd> result = new ArrayList<>();
        for (Path path : paths) {
            if (path.getRidesharingads() != null) {
                result.addAll(path.getRidesharingads());
            }
        }

        return result;
    }

    public String getRidesharingOperator() {
        return ridesharingOperator;
    }

    public List<Step> getSteps() {
        return steps;
    }

    /**
     * Mirror of getFrom: the last step's to stop, or its toStop when that stop or its position is
     * null, else the end of the last path, or null.
     */
    public Stop getTo() {
        if (steps != null && !steps.isEmpty()) {
            Step journeyEnd = steps.get(steps.size() - 1);
            Stop end = journeyEnd.getTo();
            if (end == null || end.getPosition() == null) {
                end = journeyEnd.getToStop();
            }
            return end;
        } else if (paths != null && !paths.isEmpty()) {
            Path path = paths.get(paths.size() - 1);
            if (path != null) {
                return path.getEnd();
            }
        }
        return null;
    }

    public int getTotalcost() {
        return totalcost;
    }

    /**
     * Boxes the primitive field, so the result is never null.
     */
    public Long getTotaltime() {
        return totaltime;
    }

    public Long getTotaltimewalker() {
        return totaltimewalker;
    }

    /**
     * Builds an MD5 key from the raw legacy date strings, the first leg's mode and start stop id,
     * the last leg's mode and end stop id, the walking distance and the summed path distances, so
     * journeys equal on these give equal keys. Null strings join as "null", and each getPaths call
     * repeats the operator fill-in.
     */
    @JsonIgnore
    public String getUUID() {
        long totalDistance = 0;
        for (Path path : getPaths()) {
            totalDistance += path.getDistance();
        }
        return StringsJvmKt.md5Hash(arrivaldatetime + realstartdatetime + (getPaths() != null && !getPaths().isEmpty() ? (getPaths().get(0).getMode() + getPaths().get(0).getStart().getId() + getPaths().get(getPaths().size() - 1).getMode() + getPaths().get(getPaths().size() - 1).getEnd().getId()) : "") + totaldistancewalker + totalDistance);
    }

    public List<Path> getUserJourneysPath() {

        List<Path> result = new ArrayList<>();
        for (Path path : paths) {
            if (path.getUserjourneys() != null && !path.getUserjourneys().isEmpty()) {
                result.add(path);
            }
        }

        return result;
    }

    /**
     * False for both 0 and -1, the two values getFormatTotalcost treats specially.
     */
    public boolean hasTotalCost() {
        return totalcost > 0;
    }

    public boolean isJourneyCar() {

        for (Path path : paths) {
            if (path.getMode().equals(Modes.CAR.getMode())) {
                return true;
            }
        }

        return false;
    }

    /**
     * True only when the journey has both a ride-sharing ad leg and a public-transport leg.
     */
    public boolean isJourneyMultimodal() {
        return this.isJourneyRideSharingAd() && this.isJourneyPt();
    }

    public boolean isJourneyPark() {

        for (Path path : paths) {
            if (path.getMode().equals(Modes.AIRPARK.getMode()) || path.getMode().equals(Modes.PARK.getMode())) {
                return true;
            }
        }

        return false;
    }

    public boolean isJourneyParkAndRide() {
        for (Path path : paths) {
            if (path.getMode().equals(Modes.PARKANDRIDE.getMode())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Maps each mode string through Modes.fromEnum and checks it against the public-transport set,
     * so any public-transport leg makes this true.
     */
    public boolean isJourneyPt() {

        for (Path path : paths) {
            Modes modes = Modes.Companion.fromEnum(path.getMode());
            if (Modes.Companion.getPUBLIC_TRANSPORT_MODES().contains(modes)) {
                return true;
            }
        }

        return false;
    }

    public boolean isJourneyRideSharing() {

        for (Path path : paths) {
            if (path.getMode().equals(Modes.RIDESHARING.getMode())) {
                return true;
            }
        }

        return false;
    }

    public boolean isJourneyRideSharingAd() {

        for (Path path : paths) {
            if (path.getMode().equals(Modes.RIDESHARINGAD.getMode())) {
                return true;
            }
        }

        return false;
    }

    public boolean isNavitia() {
        return "NAVITIAIO".equals(origin);
    }

    /**
     * Stores into the ISO field, so both arrival getters use this value from then on and ignore
     * arrivaldatetime.
     */
    public void setArrivaldatetime(String arrivaldatetime) {
        this.arrivalDateTimeIso8601 = arrivaldatetime;
    }

    public void setJourneyType(int journeyType) {
        this.journeyType = journeyType;
    }

    public void setPaths(List<Path> paths) {
        this.paths = paths;
    }

    /**
     * Stores into the ISO field, so both start getters use this value from then on.
     */
    public void setRealstartdatetime(String realstartdatetime) {
        this.realStartDateTimeIso8601 = realstartdatetime;
    }

    public void setSteps(List<Step> steps) {
        this.steps = steps;
    }

    public void setTotaldistancewalker(Long totaldistancewalker) {
        this.totaldistancewalker = totaldistancewalker;
    }

    public void setTotaltime(Long totaltime) {
        this.totaltime = totaltime;
    }

    public void setTotaltimewalker(Long totaltimewalker) {
        this.totaltimewalker = totaltimewalker;
    }

    @Override
    public String toString() {
        return "Journey{" + "realstartdatetime='" + realstartdatetime + '\'' + ", arrivaldatetime='" + arrivaldatetime + '\'' + ", totaltime=" + totaltime + ", totaltimewalker=" + totaltimewalker + ", totaldistancewalker=" + totaldistancewalker + ", co2='" + co2 + '\'' + ", carco2='" + carco2 + '\'' + ", origin='" + origin + '\'' + ", ridesharingOperator='" + ridesharingOperator + '\'' + ", criterion='" + criterion + '\'' + ", changescount=" + changescount + ", id='" + id + '\'' + ", journeyType=" + journeyType + ", pricing=" + pricing + '}';
    }

    /*
     * Implementation for Parcelable
     */
    public static final Creator<Journey> CREATOR = new Creator<Journey>() {
        @Override
        public Journey createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which reads fields back in writeToParcel's
            // order.
            return new Journey(in);
        }

        @Override
        public Journey[] newArray(int size) {
            return new Journey[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * Writes scalars first, then, for paths, fareinformations, partners and pricing, a flag byte:
     * 0 for null, or 1 followed by the value, so the reader can restore nulls. Any change of order
     * or type here must be mirrored in Journey(Parcel).
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(realstartdatetime);
        dest.writeString(realStartDateTimeIso8601);
        dest.writeString(arrivaldatetime);
        dest.writeString(arrivalDateTimeIso8601);
        dest.writeLong(totaltime);
        dest.writeLong(totaltimemin);
        dest.writeLong(totaltimemax);
        dest.writeLong(totaltimewalker);
        dest.writeLong(totaldistancewalker);
        dest.writeLong(changescount);
        dest.writeString(co2);
        dest.writeString(carco2);
        dest.writeString(origin);
        dest.writeString(ridesharingOperator);
        dest.writeString(farezone);
        dest.writeString(criterion);
        dest.writeInt(totalcost);
        dest.writeInt(journeyType);
        if (paths == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(paths);
        }
        if (fareinformations == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(fareinformations);
        }
        if (partners == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(partners);
        }
        if (pricing == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeValue(pricing);
        }
    }

    /**
     * Reads in exactly writeToParcel's order; a flag byte of 1 means a value follows, and anything
     * else leaves the field null instead of the empty list the field initializers give.
     */
    public Journey(Parcel in) {
        id = in.readString();
        realstartdatetime = in.readString();
        realStartDateTimeIso8601 = in.readString();
        arrivaldatetime = in.readString();
        arrivalDateTimeIso8601 = in.readString();
        totaltime = in.readLong();
        totaltimemin = in.readLong();
        totaltimemax = in.readLong();
        totaltimewalker = in.readLong();
        totaldistancewalker = in.readLong();
        changescount = in.readLong();
        co2 = in.readString();
        carco2 = in.readString();
        origin = in.readString();
        ridesharingOperator = in.readString();
        farezone = in.readString();
        criterion = in.readString();
        totalcost = in.readInt();
        journeyType = in.readInt();
        if (in.readByte() == 1) {
            paths = new ArrayList<Path>();
            in.readList(paths, Path.class.getClassLoader());
        } else {
            paths = null;
        }
        if (in.readByte() == 1) {
            fareinformations = new ArrayList<>();
            in.readList(fareinformations, JourneyFareInformation.class.getClassLoader());
        } else {
            fareinformations = null;
        }
        if (in.readByte() == 1) {
            partners = new ArrayList<>();
            in.readList(partners, TripJourneyPartner.class.getClassLoader());
        } else {
            partners = null;
        }
        if (in.readByte() == 1) {
            pricing = (Pricing) in.readValue(Pricing.class.getClassLoader());
        } else {
            pricing = null;
        }
    }
}
