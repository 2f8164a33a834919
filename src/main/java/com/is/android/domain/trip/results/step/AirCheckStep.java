/*
 * Builds a check-in step of an air trip from an Aircheck plus either a Park or an Airstoparea.
 * Each minute count is turned into display text once, during construction, so the getters only
 * return stored strings. Both constructors set the mode to Modes.CHECK. The step moves between
 * Android components as a Parcelable: writeToParcel writes the base Step fields first and then
 * this class's fields, and the Parcel constructor reads them back in the same order, so the two
 * must always be changed together.
 */
package com.is.android.domain.trip.results.step;

import android.os.Parcel;
import android.os.Parcelable;

import com.calberio.core.R;
import com.calberio.core.util.FormatTools;
import com.calberio.instantbase.model.locations.parks.Park;
import com.calberio.instantbase.model.trip.results.pathinfo.flightpathinfo.Aircheck;
import com.calberio.instantbase.model.trip.results.pathinfo.flightpathinfo.Airstoparea;
import com.calberio.instantbase.model.trip.results.step.Step;
import com.calberio.model.core.data.transport.Modes;
import com.is.android.ISApp;

public class AirCheckStep extends Step {

    /**
     * The framework finds this creator through the field name CREATOR when it rebuilds the step
     * from a Parcel, so the name must not change.
     */
    public static final Parcelable.Creator<AirCheckStep> CREATOR = new Parcelable.Creator<AirCheckStep>() {
        @Override
        public AirCheckStep createFromParcel(Parcel source) {
            return new AirCheckStep(source);
        }

        @Override
        public AirCheckStep[] newArray(int size) {
            return new AirCheckStep[size];
        }
    };
    /**
     * Filled from aircheck.getInfo().
     */
    private String hallName ;
    /**
     * Filled from aircheck.getMessageFr().
     */
    private String stateCheckIn ;
    private String timetopark;
    private String timetosecurity;
    private String processTime;
    private String timetostoparea;

    /**
     * Set from the park's id by the Park constructor and set to null by the Airstoparea
     * constructor, so callers can use null to tell the two cases apart.
     */
    private String parkId;

    private String processTimeWithLuggage;
    private boolean isLuggageStep;
    /**
     * Only the Park constructor and setTimemode assign this, so a step built from an Airstoparea
     * holds null until the setter is called.
     */
    private String timemode;

    /**
     * Holds park.getTimetocheck() in the Park case and airstoparea.getTimetocheckin() in the
     * stop-area case, formatted like the other durations.
     */
    public String getTimeToCheckin() {
        return timeToCheckin;
    }

    private String timeToCheckin ;
    private boolean alreadyCheckIn;
    private boolean isFromFlight;

    /**
     * Park variant: the check-in time, timemode and parkId come from the park, and every other
     * value comes from the aircheck.
     */
    public AirCheckStep(Aircheck aircheck, Park park, boolean isLuggageStep, boolean alreadyCheckedIn, boolean isFromFlight) {
        super();
        // All six durations pass through FormatTools.formatMinutes with the same hour-unit suffix
        // resource, so they share one display format.
        processTime = FormatTools.formatMinutes(aircheck.getProcesstime(), ISApp.getAppContext().getString(R.string.suffix_unit_hour));
        processTimeWithLuggage = FormatTools.formatMinutes(aircheck.getProcesstimewithlugagges(), ISApp.getAppContext().getString(R.string.suffix_unit_hour));
        timeToCheckin = FormatTools.formatMinutes(park.getTimetocheck(), ISApp.getAppContext().getString(R.string.suffix_unit_hour));
        timetopark = FormatTools.formatMinutes(aircheck.getTimetoPark(),ISApp.getAppContext().getString(R.string.suffix_unit_hour));
        timetosecurity = FormatTools.formatMinutes(aircheck.getTimetosecurity(), ISApp.getAppContext().getString(R.string.suffix_unit_hour));
        timetostoparea = FormatTools.formatMinutes(aircheck.getTimetostoparea(), ISApp.getAppContext().getString(R.string.suffix_unit_hour));
        timemode = park.getTimemode();
        hallName = aircheck.getInfo();
        stateCheckIn = aircheck.getMessageFr();
        parkId = park.getId();
        setMode(Modes.CHECK);
        this.isLuggageStep = isLuggageStep;
        this.alreadyCheckIn = alreadyCheckedIn;
        this.isFromFlight = isFromFlight;
    }

    /**
     * Stop-area variant: only the check-in time comes from airstoparea. parkId is null and
     * timemode stays unset.
     */
    public AirCheckStep(Aircheck aircheck, Airstoparea airstoparea, boolean isLuggageStep, boolean alreadyCheckIn, boolean isFromFlight) {
        super();
        // getResources().getString returns the same resource text as the Context.getString call
        // used in the Park constructor.
        processTime = FormatTools.formatMinutes(aircheck.getProcesstime(), ISApp.getAppContext().getResources().getString(R.string.suffix_unit_hour));
        processTimeWithLuggage = FormatTools.formatMinutes(aircheck.getProcesstimewithlugagges(), ISApp.getAppContext().getResources().getString(R.string.suffix_unit_hour));
        timeToCheckin = FormatTools.formatMinutes(airstoparea.getTimetocheckin(), ISApp.getAppContext().getResources().getString(R.string.suffix_unit_hour));
        timetopark = FormatTools.formatMinutes(aircheck.getTimetoPark(),ISApp.getAppContext().getResources().getString(R.string.suffix_unit_hour));
        timetosecurity = FormatTools.formatMinutes(aircheck.getTimetosecurity(), ISApp.getAppContext().getResources().getString(R.string.suffix_unit_hour));
        timetostoparea = FormatTools.formatMinutes(aircheck.getTimetostoparea(), ISApp.getAppContext().getResources().getString(R.string.suffix_unit_hour));
        hallName = aircheck.getInfo();
        stateCheckIn = aircheck.getMessageFr();
        parkId = null;
        setMode(Modes.CHECK);
        this.isLuggageStep = isLuggageStep;
        this.alreadyCheckIn = alreadyCheckIn;
        this.isFromFlight = isFromFlight;
    }

    public String getHallName() {
        return hallName;
    }

    public String getStateCheckIn() {
        return stateCheckIn;
    }

    public String getTimetopark() {
        return timetopark;
    }

    public String getTimetosecurity() {
        return timetosecurity;
    }

    public String getTimetostoparea() {
        return timetostoparea;
    }
    public String getParkId() {
        return parkId;
    }

    public String getProcessTimeWithLuggage() {
        return processTimeWithLuggage;
    }

    public boolean isLuggageStep(){
        return isLuggageStep;
    }


    public String getTimemode() {
        return timemode;
    }

    public void setTimemode(String timemode) {
        this.timemode = timemode;
    }

    public String getProcessTime() {
        return processTime;
    }

    /**
     * Returns 0 because the step carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base Step must write its fields first, because the Parcel constructor calls
        // super(in) before reading anything else.
        super.writeToParcel(dest, flags);
        dest.writeString(this.hallName);
        dest.writeString(this.stateCheckIn);
        dest.writeString(this.processTime);
        dest.writeString(this.processTimeWithLuggage);
        // timeToCheckin is written right after processTimeWithLuggage, not in declaration order;
        // the reader depends on this exact position.
        dest.writeString(this.timeToCheckin);
        dest.writeString(this.timetopark);
        dest.writeString(this.timetostoparea);
        dest.writeString(this.timetosecurity);
        dest.writeString(this.timemode);
        dest.writeString(this.parkId);
        // Each boolean takes one byte, 1 for true and 0 for false; the reader treats any nonzero
        // byte as true.
        dest.writeByte(isLuggageStep ? (byte) 1 : (byte) 0);
        dest.writeByte(alreadyCheckIn ? (byte) 1 : (byte) 0);
        dest.writeByte(isFromFlight ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads fields in the order writeToParcel wrote them; any mismatch shifts every later value
     * into the wrong field.
     */
    public AirCheckStep(Parcel in) {
        super(in);
        this.hallName = in.readString();
        this.stateCheckIn = in.readString();
        this.processTime = in.readString();
        this.processTimeWithLuggage = in.readString();
        this.timeToCheckin = in.readString();
        this.timetopark = in.readString();
        this.timetostoparea = in.readString();
        this.timetosecurity = in.readString();
        this.timemode = in.readString();
        this.parkId = in.readString();
        this.isLuggageStep = in.readByte() != 0;
        this.alreadyCheckIn = in.readByte() != 0;
        this.isFromFlight = in.readByte() != 0;
    }
}
