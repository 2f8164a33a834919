/*
 * Builds the security-checkpoint step of an air trip from an Airsecurity and the Aircheck before
 * it. The wait, walk-to-security, to-gate and processing minutes are formatted into display text
 * during construction, and the mode is Modes.AIRSECURITY. The three-argument int constructor
 * passes an empty timemode and a not-checked-in flag to the five-argument one. The boolean
 * constructor leaves timemode and timeFrom null. In the parcel, the fields follow the base Step
 * fields and are read back in the same order.
 */
package com.is.android.domain.trip.results.step;

import android.os.Parcel;
import android.os.Parcelable;

import com.calberio.core.R;
import com.calberio.core.util.FormatTools;
import com.calberio.instantbase.model.trip.results.pathinfo.flightpathinfo.Aircheck;
import com.calberio.instantbase.model.trip.results.pathinfo.flightpathinfo.Airsecurity;
import com.calberio.instantbase.model.trip.results.step.Step;
import com.calberio.model.core.data.transport.Modes;
import com.is.android.ISApp;

public class AirSecurityStep extends Step {

    public static final Parcelable.Creator<AirSecurityStep> CREATOR = new Parcelable.Creator<AirSecurityStep>() {
        @Override
        public AirSecurityStep createFromParcel(Parcel source) {
            return new AirSecurityStep(source);
        }

        @Override
        public AirSecurityStep[] newArray(int size) {
            return new AirSecurityStep[size];
        }
    };
    private String waittime;
    /**
     * Taken from the Aircheck, not the Airsecurity, because the walk to security starts at the
     * check-in area.
     */
    private String walkTimeToSecurity;
    private String timetogate;
    /**
     * An empty string when built through the int-only constructor, and null when built through the
     * boolean constructor, until setTimemode is called.
     */
    private String timemode;
    private String processTime;
    private String hallName;
    private boolean isAlreadyCheckIn;
    /**
     * Formatted from the int minutes passed in; stays null when built through the boolean
     * constructor.
     */
    private String timeFrom;
    public AirSecurityStep(Airsecurity airsecurity, Aircheck aircheck, int timeFrom) {
        // Delegates with an empty timemode and false for the check-in flag, so this path always
        // starts as not checked in.
        this(airsecurity, aircheck, timeFrom, "", false);
    }
    /**
     * Sets the four durations, the hall name and the flag, but never timemode or timeFrom.
     */
    public AirSecurityStep(Airsecurity airsecurity, Aircheck aircheck, boolean alreadyCheckIn) {
        super();
        waittime = FormatTools.formatMinutes(airsecurity.getWaittime(), ISApp.getAppContext().getResources().getString(R.string.suffix_unit_hour));
        walkTimeToSecurity = FormatTools.formatMinutes(aircheck.getTimetosecurity(), ISApp.getAppContext().getResources().getString(R.string.suffix_unit_hour));
        timetogate = FormatTools.formatMinutes(airsecurity.getTimetogate(), ISApp.getAppContext().getResources().getString(R.string.suffix_unit_hour));
        processTime = FormatTools.formatMinutes(airsecurity.getProcesstime(), ISApp.getAppContext().getResources().getString(R.string.suffix_unit_hour));
        hallName = airsecurity.getName();
        setMode(Modes.AIRSECURITY);
        this.isAlreadyCheckIn = alreadyCheckIn;
    }

    public AirSecurityStep(Airsecurity airsecurity, Aircheck aircheck, int timeFrom, String timemode, boolean alreadyCheckIn){
        super();
        waittime = FormatTools.formatMinutes(airsecurity.getWaittime(), ISApp.getAppContext().getString(R.string.suffix_unit_hour));
        walkTimeToSecurity = FormatTools.formatMinutes(aircheck.getTimetosecurity(), ISApp.getAppContext().getString(R.string.suffix_unit_hour));
        timetogate = FormatTools.formatMinutes(airsecurity.getTimetogate(), ISApp.getAppContext().getString(R.string.suffix_unit_hour));
        processTime = FormatTools.formatMinutes(airsecurity.getProcesstime(), ISApp.getAppContext().getString(R.string.suffix_unit_hour));
        hallName = airsecurity.getName();
        this.timemode = timemode;
        setMode(Modes.AIRSECURITY);
        // Formats timeFrom with the same hour suffix as the other durations, so a caller's int
        // minutes become display text here.
        this.timeFrom = FormatTools.formatMinutes(timeFrom, ISApp.getAppContext().getString(R.string.suffix_unit_hour));
        this.isAlreadyCheckIn = alreadyCheckIn;
    }


    public String getWaittime() {
        return waittime;
    }

    public String getWalkTimeToSecurity() {
        return walkTimeToSecurity;
    }

    public String getTimetogate() {
        return timetogate;
    }

    public void setTimetogate(String timetogate) {
        this.timetogate = timetogate;
    }

    public String getHallName() {
        return hallName;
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

    public boolean isAlreadyCheckIn() {
        return isAlreadyCheckIn;
    }

    public void setIsAlreadyCheckIn(boolean alreadyCheckIn) {
        isAlreadyCheckIn = alreadyCheckIn;
    }

    public String getTimeFrom() {
        return timeFrom;
    }

    public void setTimeFrom(String timeFrom) {
        this.timeFrom = timeFrom;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.waittime);
        dest.writeString(this.walkTimeToSecurity);
        dest.writeString(this.timetogate);
        dest.writeString(this.timemode);
        dest.writeString(this.processTime);
        dest.writeString(this.hallName);
        // The flag byte sits between string fields, so the reader must take a byte at this exact
        // point before reading timeFrom.
        dest.writeByte(isAlreadyCheckIn ? (byte) 1 : (byte) 0);
        dest.writeString(this.timeFrom);
    }

    /**
     * Mirrors writeToParcel field for field, including the byte before the last string.
     */
    public AirSecurityStep(Parcel in) {
        super(in);
        this.waittime = in.readString();
        this.walkTimeToSecurity = in.readString();
        this.timetogate = in.readString();
        this.timemode = in.readString();
        this.processTime = in.readString();
        this.hallName = in.readString();
        this.isAlreadyCheckIn = in.readByte() != 0;
        this.timeFrom = in.readString();
    }
}
