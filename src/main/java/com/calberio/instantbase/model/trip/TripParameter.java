/*
 * Holds one journey search request: origin, optional via and destination points, departure or
 * arrival time, which transport modes are on, the option objects (accessibility, speeds, tolls,
 * school, criterion) and the stops and lines to leave out. The Context constructor builds every
 * option object and then calls resetToDefaultModes, which clears the mode flags and maps the
 * checked modes through onModeSet. Time getters may first call updateDateToNowIfNeeded, which
 * moves past times up to the current minute. writeToParcel and the Parcel constructor must handle
 * fields in the same order, and equals and hashCode look only at from and to.
 */
package com.calberio.instantbase.model.trip;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.calberio.instantbase.model.line.Line;
import com.calberio.instantbase.model.poi.POI;
import com.calberio.instantbase.model.stop.Stop;
import com.calberio.instantbase.model.trip.tripparameteroption.TripParameterOptionAccessibilityDisplay;
import com.calberio.instantbase.model.trip.tripparameteroption.TripParameterOptionAvoidTolls;
import com.calberio.instantbase.model.trip.tripparameteroption.TripParameterOptionBikeSpeed;
import com.calberio.instantbase.model.trip.tripparameteroption.TripParameterOptionCriterion;
import com.calberio.instantbase.model.trip.tripparameteroption.TripParameterOptionSchool;
import com.calberio.instantbase.model.trip.tripparameteroption.TripParameterOptionWalkSpeed;
import com.calberio.instantbase.model.trip.tripparameteroption.TripParameterOptionWheelchairBoarding;
import com.calberio.log.Timber;
import com.calberio.model.core.data.transport.Modes;
import com.calberio.sdk.tools.HourFormatInterface;
import com.is.android.sharedextensions.DateKt;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class TripParameter implements Parcelable, HourFormatInterface {
    public static final Creator<TripParameter> CREATOR = new Creator<TripParameter>() {
        @Override
        public TripParameter createFromParcel(Parcel source) {
            return new TripParameter(source);
        }

        @Override
        public TripParameter[] newArray(int size) {
            return new TripParameter[size];
        }
    };
    /**
     * Parses the string form taken by setArrivalTime(String), a date and time down to seconds.
     * Both formats use the default locale. As field initializers they exist in objects built by
     * either constructor, though they are never written to the parcel.
     */
    private final SimpleDateFormat JOURNEY_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    /**
     * Formats the day shown by getDeparture and getArrival as weekday, day, month name and year,
     * in the default locale's words.
     */
    private final SimpleDateFormat DISPLAY_DATE_FORMAT = new SimpleDateFormat("EEE d MMM yyyy", Locale.getDefault());
    private POI from;
    private POI via;
    private POI to;
    private Date departureTime;
    private Date arrivalTime;
    /**
     * Set to a fixed value by setRideSharingType in the Context constructor; the Parcel
     * constructor reads it back instead.
     */
    private String rideSharingType;
    private boolean carActive = false;
    private boolean bikeActive = false;
    private boolean walkActive = false;
    private boolean taxiActive = false;
    private boolean rideSharingActive = false;
    private boolean freeFloatingScooterActive = false;
    private boolean vtcActive = false;
    /**
     * Not written to the parcel, so an object rebuilt from a Parcel keeps this initializer value
     * of true whatever the sender held. carRentalActive below is likewise not parcelled and comes
     * back false.
     */
    private boolean forceMultimodalActivation = true;
    private boolean carRentalActive;

    public TripParameterOptionAccessibilityDisplay getOptionAccessibilityDisplay() {
        return optionAccessibilityDisplay;
    }

    public TripParameterOptionWheelchairBoarding getOptionWheelchairBoarding() {
        return optionWheelchairBoarding;
    }

    public TripParameterOptionSchool getUseSchool() {
        return useSchool;
    }

    public TripParameterOptionBikeSpeed getOptionBikeSpeed() {
        return optionBikeSpeed;
    }

    public TripParameterOptionWalkSpeed getOptionWalkSpeed() {
        return optionWalkSpeed;
    }

    private TripParameterOptionAccessibilityDisplay optionAccessibilityDisplay;
    private TripParameterOptionWheelchairBoarding optionWheelchairBoarding;
    private TripParameterOptionBikeSpeed optionBikeSpeed;
    private TripParameterOptionWalkSpeed optionWalkSpeed;
    private TripParameterOptionAvoidTolls avoidTolls;
    private TripParameterOptionSchool useSchool;
    private TripParameterOptionCriterion criteria;

    private TripType type;
    private int idDatabase;
    /**
     * Only carried through the parcel here, with -1 standing for null.
     */
    private Date departureUserJourney;
    /**
     * Both lists stay null until the first addEvicted call. The Parcel constructor always creates
     * them, so after a round trip a null list comes back empty.
     */
    private List<Stop> evictPoints;
    private List<Line> evictLines;
    private boolean isViaEnabled;

    /**
     * The option objects must exist before resetToDefaultModes runs, since it calls
     * setToDefaultValue on criteria and useSchool; moving that call up would throw a
     * NullPointerException.
     */
    public TripParameter(Context context, boolean isViaEnabled, List<Modes> checkedModes) {
        setRideSharingType();
        optionAccessibilityDisplay = new TripParameterOptionAccessibilityDisplay(context);
        optionWheelchairBoarding = new TripParameterOptionWheelchairBoarding(context);
        optionBikeSpeed = new TripParameterOptionBikeSpeed(context);
        optionWalkSpeed = new TripParameterOptionWalkSpeed(context);
        avoidTolls = new TripParameterOptionAvoidTolls(context);
        criteria = new TripParameterOptionCriterion(context);
        useSchool = new TripParameterOptionSchool(context);
        resetToDefaultModes(context, checkedModes);
        this.isViaEnabled = isViaEnabled;
    }

    /**
     * Creates the list on first use. The same line may be added twice, as nothing checks for
     * duplicates.
     */
    public void addEvictedLine(Line line) {
        if (evictLines == null) {
            evictLines = new ArrayList<>();
        }
        evictLines.add(line);
    }

    public void addEvictedPoint(Stop stop) {
        if (evictPoints == null) {
            evictPoints = new ArrayList<>();
        }
        evictPoints.add(stop);
    }

    public void clearArrivalTime() {
        arrivalTime = null;
    }

    public void clearDepartureTime() {
        departureTime = null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Two requests with the same endpoints are equal even when their times, via point, modes or
     * options differ. hashCode uses the same two fields, so hashed collections stay consistent.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        TripParameter that = (TripParameter) o;

        return Objects.equals(from, that.from) && Objects.equals(to, that.to);
    }

    /**
     * Passing true may change both departureTime and arrivalTime before formatting. A null arrival
     * gives an empty string, not an exception.
     */
    public String getArrival(boolean updateDateIfNeeded) {
        if (updateDateIfNeeded) {
            updateDateToNowIfNeeded();
        }

        if (arrivalTime == null) {
            return "";
        } else {
            return DISPLAY_DATE_FORMAT.format(arrivalTime);
        }
    }

    /**
     * Uses the same HH:mm pattern that getHourFormat reports, so a 14:05 arrival reads "14:05".
     */
    public String getArrivalHour(boolean updateDateIfNeeded) {
        if (updateDateIfNeeded) {
            updateDateToNowIfNeeded();
        }

        if (arrivalTime == null) {
            return "";
        } else {
            return DateKt.toString(arrivalTime, "HH:mm");
        }
    }

    /**
     * Returns the stored Date reference itself, so changing the returned object changes this
     * request.
     */
    public Date getArrivalTime(boolean updateDateIfNeeded) {
        if (updateDateIfNeeded) {
            updateDateToNowIfNeeded();
        }

        return arrivalTime;
    }

    public String getCriteria() {
        return criteria.getValue();
    }

    /**
     * Mirrors getArrival for the departure time, including the side effect on both times when the
     * flag is true.
     */
    public String getDeparture(boolean updateDateIfNeeded) {
        if (updateDateIfNeeded) {
            updateDateToNowIfNeeded();
        }

        if (departureTime == null) {
            return "";
        } else {
            return DISPLAY_DATE_FORMAT.format(departureTime);
        }
    }

    public String getDepartureHour(boolean updateDateIfNeeded) {
        if (updateDateIfNeeded) {
            updateDateToNowIfNeeded();
        }

        if (departureTime == null) {
            return "";
        } else {
            return DateKt.toString(departureTime, "HH:mm");
        }
    }

    public Date getDepartureTime(boolean updateDateIfNeeded) {
        if (updateDateIfNeeded) {
            updateDateToNowIfNeeded();
        }

        return departureTime;
    }

    public POI getFrom() {
        return from;
    }

    public POI getTo() {
        return to;
    }

    @Override
    public String getHourFormat() {
        return "HH:mm";
    }

    public int getIdDatabase() {
        return idDatabase;
    }

    public POI getVia() {
        return via;
    }

    /**
     * Combines the two endpoint hashes with the usual 31 multiplier, counting a null point as 0.
     * With from null and to hashing to 7, the result is 31 * 0 + 7 = 7.
     */
    @Override
    public int hashCode() {
        int result;
        result = from != null ? from.hashCode() : 0;
        result = 31 * result + (to != null ? to.hashCode() : 0);

        return result;
    }

    public boolean isUseSchool() {
        return useSchool.getValue();
    }

    /**
     * An empty list changes nothing, so the flags keep their previous values; otherwise every flag
     * is rewritten, turning off modes not in the list. For example, [BIKE, WALK] sets bikeActive
     * and walkActive and clears car, car rental, taxi, ride sharing, scooter and VTC. BIKE and
     * BIKESHARING both map to bikeActive, and forceMultimodalActivation is left alone.
     */
    public void onModeSet(List<Modes> checkedModes) {
        if (!checkedModes.isEmpty()) {
            carActive = checkedModes.contains(Modes.CAR);
            carRentalActive = checkedModes.contains(Modes.CARRENTAL);
            bikeActive = checkedModes.contains(Modes.BIKESHARING) || checkedModes.contains(Modes.BIKE);
            walkActive = checkedModes.contains(Modes.WALK);
            taxiActive = checkedModes.contains(Modes.PRIVATETAXI);
            rideSharingActive = checkedModes.contains(Modes.RIDESHARING);
            freeFloatingScooterActive = checkedModes.contains(Modes.SCOOTER);
            vtcActive = checkedModes.contains(Modes.VTC);
        }
    }

    /**
     * The flags are cleared first because onModeSet ignores an empty list. Without this step, an
     * empty checkedModes would keep earlier selections instead of switching everything off. Only
     * criteria and useSchool are reset from the Context; the other options keep their values.
     */
    public void resetToDefaultModes(Context context, List<Modes> checkedModes) {
        carActive = false;
        bikeActive = false;
        walkActive = false;
        taxiActive = false;
        rideSharingActive = false;
        freeFloatingScooterActive = false;
        vtcActive = false;
        forceMultimodalActivation = true;
        carRentalActive = false;

        criteria.setToDefaultValue(context);
        useSchool.setToDefaultValue(context);

        onModeSet(checkedModes);
    }

    /**
     * A null or empty string clears the arrival time. A string that does not match the journey
     * format is logged and leaves the previous arrival time untouched.
     */
    public void setArrivalTime(String date) {
        try {
            setArrivalTime(!TextUtils.isEmpty(date) ? JOURNEY_DATE_FORMAT.parse(date) : null);
        } catch (ParseException e) {
            Timber.e(e);
        }
    }

    public void setBikeActive(boolean active) {
        bikeActive = active;
    }

    public void setCarActive(boolean active) {
        carActive = active;
    }

    public void setDepartureTime(Date date) {
        departureTime = date;
    }

    public void setFrom(POI from) {
        this.from = from;
    }

    public void setIdDatabase(int idDatabase) {
        this.idDatabase = idDatabase;
    }

    public void setTo(POI to) {
        this.to = to;
    }

    public void setType(TripType type) {
        this.type = type;
    }

    public void setVia(POI via) {
        this.via = via;
    }

    /**
     * True when either the accessibility display option or the wheelchair boarding option is on.
     */
    public boolean shouldDisplayAccessibilityInfoInJourney() {
        return getOptionAccessibilityDisplay().getValue() || getOptionWheelchairBoarding().getValue();
    }

    /**
     * Only SECOND is zeroed, so now still carries the current milliseconds. A departure of 10:00
     * checked at 10:05:40 becomes 10:05:00 plus those milliseconds, while future and null times
     * stay as they are. When both times are replaced, they share the same Date instance.
     */
    public void updateDateToNowIfNeeded() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.SECOND, 0);
        Date now = calendar.getTime();
        if (departureTime != null) {
            if (departureTime.before(now)) {
                departureTime = now;
            }
        }

        if (arrivalTime != null) {
            if (arrivalTime.before(now)) {
            arrivalTime = now;
        }
            }
    }

    /**
     * Field order here is the wire format read back by TripParameter(Parcel). Adding, removing or
     * reordering a write without the matching read shifts every later field. Null dates are
     * written as -1 and booleans as one byte each.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.from, flags);
        dest.writeParcelable(this.via, flags);
        dest.writeParcelable(this.to, flags);
        dest.writeLong(this.departureTime != null ? this.departureTime.getTime() : -1);
        dest.writeLong(this.arrivalTime != null ? this.arrivalTime.getTime() : -1);
        dest.writeString(this.rideSharingType);
        dest.writeByte(this.carActive ? (byte) 1 : (byte) 0);
        dest.writeByte(this.bikeActive ? (byte) 1 : (byte) 0);
        // Taxi is written before walk, unlike the field declarations; the reader follows the same
        // order.
        dest.writeByte(this.taxiActive ? (byte) 1 : (byte) 0);
        dest.writeByte(this.walkActive ? (byte) 1 : (byte) 0);
        dest.writeByte(this.rideSharingActive ? (byte) 1 : (byte) 0);
        dest.writeByte(this.freeFloatingScooterActive ? (byte) 1 : (byte) 0);
        dest.writeByte(this.vtcActive ? (byte) 1 : (byte) 0);
        // The enum is stored by ordinal, so inserting or reordering TripType constants changes
        // what existing parcels decode to; -1 means no type.
        dest.writeInt(this.type == null ? -1 : this.type.ordinal());
        dest.writeInt(this.idDatabase);
        dest.writeLong(this.departureUserJourney != null ? this.departureUserJourney.getTime() : -1);
        dest.writeParcelable(this.optionAccessibilityDisplay, flags);
        dest.writeParcelable(this.optionWheelchairBoarding, flags);
        dest.writeParcelable(this.optionBikeSpeed, flags);
        dest.writeParcelable(this.optionWalkSpeed, flags);
        dest.writeParcelable(this.avoidTolls, flags);
        dest.writeParcelable(this.useSchool, flags);
        dest.writeParcelable(this.criteria, flags);
        dest.writeByte(this.isViaEnabled ? (byte) 1 : (byte) 0);
        dest.writeList(this.evictPoints);
        dest.writeList(this.evictLines);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Field initializers run first,
     * so fields not in the parcel keep their declared defaults.
     */
    public TripParameter(Parcel in) {
        from = (POI) in.readParcelable(POI.class.getClassLoader());
        via = (POI) in.readParcelable(POI.class.getClassLoader());
        to = (POI) in.readParcelable(POI.class.getClassLoader());
        long tmpDepartureTime = in.readLong();
        this.departureTime = tmpDepartureTime == -1 ? null : new Date(tmpDepartureTime);
        long tmpArrivalTime = in.readLong();
        this.arrivalTime = tmpArrivalTime == -1 ? null : new Date(tmpArrivalTime);
        this.rideSharingType = in.readString();
        this.carActive = in.readByte() != 0;
        this.bikeActive = in.readByte() != 0;
        this.taxiActive = in.readByte() != 0;
        this.walkActive = in.readByte() != 0;
        this.rideSharingActive = in.readByte() != 0;
        this.freeFloatingScooterActive = in.readByte() != 0;
        this.vtcActive = in.readByte() != 0;
        int tmpType = in.readInt();
        // Maps the ordinal back through TripType.values(); for example, 2 gives GONOW.
        this.type = tmpType == -1 ? null : TripType.values()[tmpType];
        this.idDatabase = in.readInt();
        long tmpDepartureUserJourney = in.readLong();
        this.departureUserJourney = tmpDepartureUserJourney == -1 ? null : new Date(tmpDepartureUserJourney);
        this.optionAccessibilityDisplay = in.readParcelable(TripParameterOptionAccessibilityDisplay.class.getClassLoader());
        this.optionWheelchairBoarding = in.readParcelable(TripParameterOptionWheelchairBoarding.class.getClassLoader());
        this.optionBikeSpeed = in.readParcelable(TripParameterOptionBikeSpeed.class.getClassLoader());
        this.optionWalkSpeed = in.readParcelable(TripParameterOptionWalkSpeed.class.getClassLoader());
        this.avoidTolls = in.readParcelable(TripParameterOptionAvoidTolls.class.getClassLoader());
        this.useSchool = in.readParcelable(TripParameterOptionSchool.class.getClassLoader());
        this.criteria = in.readParcelable(TripParameterOptionCriterion.class.getClassLoader());
        this.isViaEnabled = in.readByte() != 0;
        this.evictPoints = new ArrayList<>();
        in.readList(this.evictPoints, Stop.class.getClassLoader());
        this.evictLines = new ArrayList<>();
        in.readList(this.evictLines, Line.class.getClassLoader());
    }

    /**
     * Always stores PASSENGER; there is no other value this class can set.
     */
    public void setRideSharingType() {
        rideSharingType = "PASSENGER";
    }

    public void setArrivalTime(Date arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    /**
     * This is the only flag that resetToDefaultModes forces back to true; onModeSet never touches
     * it.
     */
    public void setMultimodalActive(boolean active) {
        forceMultimodalActivation = active;
    }

    public boolean getMultimodalActive() {
        return forceMultimodalActivation;
    }

    public void setOptionWheelchairBoarding(TripParameterOptionWheelchairBoarding optionWheelchairBoarding) {
        this.optionWheelchairBoarding = optionWheelchairBoarding;
    }

    /**
     * Constant order is part of the parcel format through ordinal(), with FAVORITE as 0 and ONEDAY
     * as 5.
     */
    public enum TripType {
        FAVORITE, TRIP, GONOW, DEPARTURE, ARRIVAL, ONEDAY
    }
}
