/*
 * Sums up an air trip in a single step: the flight label, formatted minutes to the stop area, to
 * the park and to check-in, whether the traveller is already checked in, and whether a park is
 * used. The departure hour comes from the flight's real arrival time, the start stop comes from
 * the trip start, and the mode is Modes.AIRRESUME. In the parcel, this class's fields follow the
 * base Step fields and are read back in the same order.
 */
package com.is.android.domain.trip.results.step;

import android.os.Parcel;
import android.os.Parcelable;

import com.calberio.core.R;
import com.calberio.core.util.FormatTools;
import com.calberio.instantbase.model.trip.results.Path;
import com.calberio.instantbase.model.trip.results.pathinfo.flightpathinfo.AirFlightPath;
import com.calberio.instantbase.model.trip.results.step.Step;
import com.calberio.model.core.data.transport.Modes;
import com.is.android.ISApp;

public class AirResumeStep extends Step {

    private String flightInfo;

    private String timetocheck;

    private String timeToPark;

    private String timeToStopArea;

    /**
     * Copied from flightPath.getAlreadycheckedIn() at construction; after that it changes only
     * through setIsAlreadyCheckIn.
     */
    private boolean isAlreadyCheckIn;

    /**
     * Taken directly from the caller, not from the flight path.
     */
    private boolean isPark;

    public AirResumeStep(AirFlightPath flightPath, Path trip, boolean isPark) {
        super();
        // Same label format as AirGateStep: name, space, destination in parentheses, trailing
        // space.
        this.flightInfo = flightPath.getFlightname() + " (" + flightPath.getMaindestination() + ") ";
        // getAircheck() is dereferenced here and on the next line, so flightPath must supply a
        // non-null Aircheck or construction throws a NullPointerException.
        this.timeToStopArea = FormatTools.formatMinutes(flightPath.getAircheck().getTimetostoparea(), ISApp.getAppContext().getString(R.string.suffix_unit_hour));
        this.timeToPark = FormatTools.formatMinutes(flightPath.getAircheck().getTimetoPark(), ISApp.getAppContext().getString(R.string.suffix_unit_hour));
        this.timetocheck = FormatTools.formatMinutes(flightPath.getTimetocheck(), ISApp.getAppContext().getString(R.string.suffix_unit_hour));
        this.isAlreadyCheckIn = flightPath.getAlreadycheckedIn();
        this.isPark = isPark;
        // The departure hour is set from the flight's real arrival time.
        this.setDepartureHour(flightPath.getArrivalrealtime());
        // The step's origin is the trip's start, not a point taken from the flight path.
        setFromStop(trip.getStart());
        setMode(Modes.AIRRESUME);
    }

    public String getFlightInfo() {
        return flightInfo;
    }

    public void setFlightInfo(String flightInfo) {
        this.flightInfo = flightInfo;
    }

    public String getTimetocheck() {
        return timetocheck;
    }

    public void setTimetocheck(String timetocheck) {
        this.timetocheck = timetocheck;
    }

    public String getTimeToPark() {
        return timeToPark;
    }

    public void setTimeToPark(String timeToPark) {
        this.timeToPark = timeToPark;
    }

    public String getTimeToStopArea() {
        return timeToStopArea;
    }

    public void setTimeToStopArea(String timeToStopArea) {
        this.timeToStopArea = timeToStopArea;
    }

    public boolean isAlreadyCheckIn() {
        return isAlreadyCheckIn;
    }

    /**
     * Sets the check-in flag despite the parameter name.
     */
    public void setIsAlreadyCheckIn(boolean arrivedBefore) {
        this.isAlreadyCheckIn = arrivedBefore;
    }

    public boolean isPark() {
        return isPark;
    }

    public void setIsPark(boolean isPark) {
        this.isPark = isPark;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.flightInfo);
        // timeToStopArea is written before timeToPark and timetocheck, not in declaration order;
        // the Parcel constructor reads the same order.
        dest.writeString(this.timeToStopArea);
        dest.writeString(this.timeToPark);
        dest.writeString(this.timetocheck);
        // Two flag bytes follow the strings; any nonzero byte reads back as true.
        dest.writeByte(isAlreadyCheckIn ? (byte) 1 : (byte) 0);
        dest.writeByte(isPark ? (byte) 1 : (byte) 0);
    }

    public AirResumeStep(Parcel in) {
        super(in);
        this.flightInfo = in.readString();
        this.timeToStopArea = in.readString();
        this.timeToPark = in.readString();
        this.timetocheck = in.readString();
        this.isAlreadyCheckIn = in.readByte() != 0;
        this.isPark = in.readByte() != 0;
    }

    public static final Parcelable.Creator<AirResumeStep> CREATOR = new Parcelable.Creator<AirResumeStep>() {
        @Override
        public AirResumeStep createFromParcel(Parcel source) {
            return new AirResumeStep(source);
        }

        @Override
        public AirResumeStep[] newArray(int size) {
            return new AirResumeStep[size];
        }
    };
}
