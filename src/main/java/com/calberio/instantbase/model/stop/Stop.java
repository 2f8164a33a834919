package com.calberio.instantbase.model.stop;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.calberio.instantbase.model.Place;
import com.calberio.model.core.data.transport.CrowdSourcingReport;
import com.calberio.repository.journey.data.model.Schedule;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

/**
 * Stop class which extends Place
 */
public class Stop extends Place {

    public final static int GUIDING_ROADMAP_STATUS_STOP_NOT_REACHED = 0;
    public final static int GUIDING_ROADMAP_STATUS_STOP_INSIDE = 1;
    public final static int GUIDING_ROADMAP_STATUS_STOP_REACHED = 2;
    /**
     * Holds one of the three GUIDING_ROADMAP_STATUS_* values above; it is carried through the
     * parcel but not through the JSON fields.
     */
    private int guidingRoadMapStatus = GUIDING_ROADMAP_STATUS_STOP_NOT_REACHED;


    @Expose
    @SerializedName("realtime")
    private long        realtime;
    @SerializedName("schedules")
    private List<Schedule>  schedules;

    /**
     * Accepts any of the listed JSON keys; all map to the same field.
     */
    @Expose
    @SerializedName(value = "wheelchairboarding", alternate = {"haswheelchair", "wheelchairs", "wheelchair"})
    protected String    wheelchairboarding;
    @Expose
    @SerializedName("haselevator")
    @JsonProperty("haselevator")
    private String haselevator;


    private int estimatedDuration;

    private CrowdSourcingReport crowdsourcingReport;

    /**
     * Stop class constructor
     */
    public Stop(){

    }


    public String getCityOrName(){
        // A null, empty or whitespace-only city falls back to the name, e.g. city "  " and name
        // "Gare" gives "Gare".
        return getCity() == null || StringsKt.isBlank(getCity()) ? getName() : getCity();
    }

    public int getEstimatedDuration() {
        return estimatedDuration;
    }

    public void setEstimatedDuration(int estimatedDuration) {
        this.estimatedDuration = estimatedDuration;
    }

    public void setHaselevator(String haselevator) {
        this.haselevator = haselevator;
    }

    public CrowdSourcingReport getCrowdsourcingReport() {
        return crowdsourcingReport;
    }

    public void setCrowdsourcingReport(CrowdSourcingReport crowdsourcingReport) {
        this.crowdsourcingReport = crowdsourcingReport;
    }

    /**
     * Get the value of realtime.
     * @return realtime value
     */
    public long getRealtime() {
        return realtime;
    }


    /**
     * Get the possible schedules of the stop.
     * @return schedules list of the stop
     */
    public List<Schedule> getSchedules() {
        return this.schedules;
    }


    /**
     * Get the type of the stop.
     * @return type string of the stop
     */
    @Override
    public String getType() {
        return type;
    }


    /**
     * Get the accessibility of the stop.
     * @return Wheelchairboarding of the stop
     */
    public String getWheelchairboarding() {
        return this.wheelchairboarding;
    }

    /**
     * Set the value of realtime.
     *
     * @param realtime realtime new value
     */
    public void setRealtime(long realtime) {
        this.realtime = realtime;
    }

    /**
     * Set the value of realtime nullable.
     *
     * @param realtime realtime nullable new value
     */
    public void setRealtime(Long realtime) {
        // Unboxing a null Long here throws NullPointerException; the field itself cannot hold
        // null.
        this.realtime = realtime;
    }


    /**
     * Set the schedules of the stop.
     * @param schedules schedules list of the stop
     */
    public void setSchedules(List<Schedule> schedules) {
        this.schedules = schedules;
    }


    /**
     * Set the type of the stop.
     * @param type type string of the stop
     */
    @Override
    public void setType(String type) {
        this.type = type;
    }


    /**
     * Set the value of wheelchairboarding.
     *
     * @param wheelchairboarding wheelchairboarding new value
     */
    public void setWheelchairboarding(String wheelchairboarding) {
        this.wheelchairboarding = wheelchairboarding;
    }


    /**
     * Get the elevator of the stop.
     * @return elevator of the stop
     */
    public String getElevator() {
        return haselevator;
    }

    public boolean hasElevatorRealTimeOnStop() {
        // Only the exact value "AVAILABLE_REALTIME" counts; a null elevator value yields false.
        return getElevator() != null && getElevator().equals("AVAILABLE_REALTIME");
    }

    @Override
    public String toString() {
        return "Stop{" +
                "city='" + getCity() + '\'' +
                "newCity='" + getNewcity() + '\'' +
                "name='" + getName() + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        // Fields are written in a fixed order that the Parcel constructor reads back one for one;
        // subclasses append after this, so any change here must be mirrored in Stop(Parcel) or
        // every later field shifts.
        out.writeLong(this.realtime);
        // A marker byte of 0 or 1 precedes the list so that a null list comes back as null, not as
        // an empty list.
        if (this.schedules == null) {
            out.writeByte((byte) 0x00);
        } else {
            out.writeByte((byte) 0x01);
            out.writeList(this.schedules);
        }
        out.writeString(this.wheelchairboarding);
        out.writeString(this.haselevator);
        out.writeInt(this.guidingRoadMapStatus);
        out.writeInt(this.estimatedDuration);
        out.writeParcelable(this.crowdsourcingReport, flags);
    }

    public Stop(Parcel in) {
        // Place's fields come first in the parcel, so the superclass must read before any Stop
        // field.
        super(in);
        this.realtime = in.readLong();
        // Reads the marker byte written by writeToParcel: 0x01 means a list follows; any other
        // value leaves schedules null and reads no list.
        if (in.readByte() == 0x01) {
            this.schedules = new ArrayList<Schedule>();
            in.readList(this.schedules, Schedule.class.getClassLoader());
        } else {
            this.schedules = null;
        }
        this.wheelchairboarding = in.readString();
        this.haselevator = in.readString();
        this.guidingRoadMapStatus = in.readInt();
        this.estimatedDuration = in.readInt();
        this.crowdsourcingReport = in.readParcelable(CrowdSourcingReport.class.getClassLoader());

    }

    /**
     * Used by Android to rebuild a Stop from a parcel; subclasses declare their own so that they
     * are rebuilt as their own type.
     */
    public static final Parcelable.Creator<Stop> CREATOR = new Parcelable.Creator<Stop>() {
        @Override
        public Stop createFromParcel(Parcel source) {
            return new Stop(source);
        }

        @Override
        public Stop[] newArray(int size) {
            return new Stop[size];
        }
    };

    public int getGuidingRoadMapStatus() {
        return guidingRoadMapStatus;
    }

    public void setGuidingRoadMapStatus(int guidingRoadMapStatus) {
        this.guidingRoadMapStatus = guidingRoadMapStatus;
    }

}
