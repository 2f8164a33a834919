/*
 * One vehicle's run along a line: ids, operator, business date, display names and colours, a
 * disruption value, mobility facilities and an ordered list of Timetable stops. Gson maps JSON
 * keys through @SerializedName, and several fields accept a camelCase alternate key. The Parcel
 * constructor and writeToParcel round-trip the fields in one fixed order, but position and shape
 * are neither parcelled nor exposed. completeWithJourneyTimetableInfo copies timetable-related
 * data from a second instance, and getCurrentJourneyTimetableAfter filters the stops still ahead
 * by their wait value.
 */
package com.calberio.instantbase.model.schedules.vehiclejourney;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.calberio.instantbase.model.ISPosition;
import com.calberio.instantbase.model.line.Line;
import com.calberio.instantbase.model.line.LineMobilityfacility;

import java.util.ArrayList;
import java.util.List;

public class VehicleJourney implements Parcelable {

    public static final Creator<VehicleJourney> CREATOR = new Creator<VehicleJourney>() {
        @Override
        public VehicleJourney createFromParcel(Parcel in) {
            return new VehicleJourney(in);
        }

        @Override
        public VehicleJourney[] newArray(int size) {
            return new VehicleJourney[size];
        }
    };
    /**
     * Mapped from "id", a key separate from "vehiclejourneyid"; both are stored and parcelled
     * independently.
     */
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("line")
    private Line line;
    /**
     * Gson accepts either "operatorid" or "operatorId"; if both keys appear, the last one read
     * wins.
     */
    @Expose
    @SerializedName(value = "operatorid", alternate = "operatorId")
    private String operatorid;
    @Expose
    @SerializedName(value = "businessdate", alternate = "businessDate")
    private String businessdate;
    @Expose
    @SerializedName("vehiclejourneyid")
    private String vehiclejourneyid;
    @Expose
    @SerializedName("vehiclejourneyname")
    private String vehiclejourneyname;
    @Expose
    @SerializedName(value = "destinationdisplay", alternate = "destinationDisplay")
    private String destinationdisplay;
    /**
     * Stays 0 when the key is absent; parcelled with writeInt.
     */
    @Expose
    @SerializedName("disruption")
    private int disruption;

    @Expose
    @SerializedName("timetables")
    private List<Timetable> timetables;
    private ISPosition position;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("color")
    private String color;
    @Expose
    @SerializedName("textColor")
    private String textColor;
    @Expose
    @SerializedName("mobilityfacility")
    private LineMobilityfacility lineMobilityfacility;
    @Expose
    private String direction;
    /**
     * Not exposed or parcelled; only completeWithJourneyTimetableInfo assigns it, so it is lost
     * after a parcel round trip.
     */
    private String shape;
    @Expose
    @SerializedName("destinationId")
    private String destinationId;

    public VehicleJourney() {
        // Starting with an empty list lets getCurrentJourneyTimetableAfter iterate safely when
        // JSON lacks "timetables".
        this.timetables = new ArrayList<>();
    }

    /**
     * Reads follow writeToParcel's order; position and shape are not restored.
     */
    public VehicleJourney(Parcel in) {
        id = in.readString();
        line = in.readParcelable(Line.class.getClassLoader());
        operatorid = in.readString();
        businessdate = in.readString();
        vehiclejourneyid = in.readString();
        vehiclejourneyname = in.readString();
        destinationdisplay = in.readString();
        disruption = in.readInt();
        // Pairs with writeTypedList, rebuilding each stop through Timetable.CREATOR.
        timetables = in.createTypedArrayList(Timetable.CREATOR);
        name = in.readString();
        color = in.readString();
        textColor = in.readString();
        lineMobilityfacility = in.readParcelable(LineMobilityfacility.class.getClassLoader());
        direction = in.readString();
        destinationId = in.readString();
    }

    /**
     * Copies references, not contents: afterwards both instances share the same timetables list
     * and Line object, so changing one list changes the other. id, vehiclejourneyname, disruption,
     * textColor, lineMobilityfacility, direction and position keep their current values. A null
     * argument throws NullPointerException.
     */
    public void completeWithJourneyTimetableInfo(VehicleJourney vehicleJourney) {
        this.line = vehicleJourney.getLine();
        this.businessdate = vehicleJourney.getBusinessdate();
        this.color = vehicleJourney.getColor();
        this.destinationdisplay = vehicleJourney.getDestinationdisplay();
        this.shape = vehicleJourney.getShape();
        this.operatorid = vehicleJourney.getOperatorid();
        this.timetables = vehicleJourney.getTimetables();
        this.vehiclejourneyid = vehicleJourney.getVehiclejourneyid();
        this.name = vehicleJourney.getName();
        this.destinationId = vehicleJourney.getDestinationId();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getBusinessdate() {
        return businessdate;
    }

    public String getColor() {
        return color;
    }

    /**
     * Keeps stops whose departure wait is above zero, in original order; for waits -2, 0 and 5
     * only the stop with 5 is returned. A null timetables field makes the loop throw.
     */
    public List<Timetable> getCurrentJourneyTimetableAfter() {
        // The local name shadows the field, so the loop reads the source through this.timetables.
        ArrayList<Timetable> timetables = new ArrayList<>();
        for (Timetable timetable : this.timetables)
            if (timetable.getDeparturewait() > 0)
                timetables.add(timetable);
        return timetables;
    }

    public String getDestinationId() {
        return destinationId;
    }

    public String getDestinationdisplay() {
        return destinationdisplay;
    }

    public String getDirection() {
        return direction;
    }

    public String getId() {
        return id;
    }

    public Line getLine() {
        return line;
    }

    public LineMobilityfacility getLineMobilityfacility() {
        return lineMobilityfacility;
    }

    public String getName() {
        return name;
    }

    public String getOperatorid() {
        return operatorid;
    }

    public ISPosition getPosition() {
        return position;
    }

    public String getShape() {
        return shape;
    }

    public String getTextColor() {
        return textColor;
    }

    /**
     * Returns the live list; callers that modify it modify this journey.
     */
    public List<Timetable> getTimetables() {
        return timetables;
    }

    public String getVehiclejourneyid() {
        return vehiclejourneyid;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the Parcel constructor field by field.
        dest.writeString(id);
        // writeParcelable records the class name, so a null line is read back as null.
        dest.writeParcelable(line, flags);
        dest.writeString(operatorid);
        dest.writeString(businessdate);
        dest.writeString(vehiclejourneyid);
        dest.writeString(vehiclejourneyname);
        dest.writeString(destinationdisplay);
        dest.writeInt(disruption);
        dest.writeTypedList(timetables);
        dest.writeString(name);
        dest.writeString(color);
        dest.writeString(textColor);
        dest.writeParcelable(lineMobilityfacility, flags);
        dest.writeString(direction);
        dest.writeString(destinationId);
    }
}
