/*
 * Describes the boarding-gate step of an air trip. The constructor takes the gate name and minimum
 * wait from the Airgate, the status and label from the flight path, the walk time to the gate from
 * the security step, and the route projections from the whole trip. The flight's real departure
 * time becomes this step's arrival hour, and the mode is Modes.GATE. In the parcel, this class's
 * fields come after the base Step fields and are read back in the same order; the source flight
 * path travels whole as a nested Parcelable.
 */
package com.is.android.domain.trip.results.step;

import android.os.Parcel;
import android.os.Parcelable;

import com.calberio.core.R;
import com.calberio.core.util.FormatTools;
import com.calberio.instantbase.model.trip.results.Path;
import com.calberio.instantbase.model.trip.results.pathinfo.flightpathinfo.AirFlightPath;
import com.calberio.instantbase.model.trip.results.pathinfo.flightpathinfo.Airgate;
import com.calberio.instantbase.model.trip.results.pathinfo.flightpathinfo.Airsecurity;
import com.calberio.instantbase.model.trip.results.step.Step;
import com.calberio.model.core.data.transport.Modes;
import com.is.android.ISApp;

public class AirGateStep extends Step {

    private String state;

    /**
     * Holds the array returned by trip.getRouteProjections(), which is shared by the whole trip
     * rather than specific to this step.
     */
    private String[] routeProjection;

    private String flightInfo;

    private String door;

    private String timeToGate;

    private String waitTime;

    /**
     * Keeps the full flight path, so callers can read flight data that is not copied into the text
     * fields.
     */
    private AirFlightPath pathSrc;

    public AirGateStep(Airgate airgate, AirFlightPath pathSrc, Airsecurity securityPath , Path trip) {
        super();
        this.door = airgate.getName();
        this.state = pathSrc.getFlightinfo();
        // Builds the label as name, a space, the destination in parentheses and a trailing space;
        // name "X1" and destination "Y" give "X1 (Y) ".
        this.flightInfo = pathSrc.getFlightname()+" ("+pathSrc.getMaindestination()+") ";
        this.routeProjection = trip.getRouteProjections();
        // The walk time to the gate comes from the security step, not from the gate, while the
        // wait time uses the gate's minimum time.
        this.timeToGate = FormatTools.formatMinutes(securityPath.getTimetogate(), ISApp.getAppContext().getString(R.string.suffix_unit_hour));
        this.waitTime = FormatTools.formatMinutes(airgate.getMintime(), ISApp.getAppContext().getString(R.string.suffix_unit_hour));
        // The step's arrival hour is set from the flight's real departure time, not from any
        // arrival field.
        this.setArrivalHour(pathSrc.getDeparturerealtime());
        this.pathSrc = pathSrc;
        setMode(Modes.GATE);
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Overrides the base Step getter to return the trip-wide projections stored here.
     */
    @Override
    public String[] getRouteProjection() {
        return routeProjection;
    }

    public void setRouteProjection(String[] routeProjection) {
        this.routeProjection = routeProjection;
    }

    public String getFlightInfo() {
        return flightInfo;
    }

    public void setFlightInfo(String flightInfo) {
        this.flightInfo = flightInfo;
    }

    public String getDoor() {
        return door;
    }

    public void setDoor(String door) {
        this.door = door;
    }

    public String getTimeToGate() {
        return timeToGate;
    }

    public void setTimeToGate(String timeToGate) {
        this.timeToGate = timeToGate;
    }

    public String getWaitTime() {
        return waitTime;
    }

    public void setWaitTime(String waitTime) {
        this.waitTime = waitTime;
    }

    public AirFlightPath getPathSrc() {
        return pathSrc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.door);
        dest.writeString(this.state);
        dest.writeString(this.flightInfo);
        // writeStringArray pairs with createStringArray in the reader, and a null array comes back
        // as null.
        dest.writeStringArray(this.routeProjection);
        dest.writeString(this.timeToGate);
        dest.writeString(this.waitTime);
        // The reader passes AirFlightPath's class loader so the nested object can be rebuilt. This
        // write must stay last, to match the read order.
        dest.writeParcelable(this.pathSrc, 0);
    }

    public AirGateStep(Parcel in) {
        super(in);
        this.door = in.readString();
        this.state = in.readString();
        this.flightInfo = in.readString();
        this.routeProjection = in.createStringArray();
        this.timeToGate = in.readString();
        this.waitTime = in.readString();
        this.pathSrc = in.readParcelable(AirFlightPath.class.getClassLoader());
    }

    public static final Parcelable.Creator<AirGateStep> CREATOR = new Parcelable.Creator<AirGateStep>() {
        @Override
        public AirGateStep createFromParcel(Parcel source) {
            return new AirGateStep(source);
        }

        @Override
        public AirGateStep[] newArray(int size) {
            return new AirGateStep[size];
        }
    };
}
