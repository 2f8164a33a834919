/*
 * FreeFloatingVehicleInformation: a shared vehicle found on the street, modelled as a Stop with
 * operator, status, walking distance and path, range or battery, plate and lock flags, plus a list
 * of alternative vehicles of the same type. It implements the timeline stand, cluster and
 * date-format interfaces, mostly with fixed return values, and builds display strings for distance
 * and titles from Android resources. writeToParcel appends its fields after Stop's, and the Parcel
 * constructor reads them back in the same order, so both must change together. Alternatives are
 * nested instances of this class written through the same path.
 */
package com.calberio.instantbase.model.locations.freefloating;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.gson.annotations.SerializedName;
import com.calberio.core.data.transport.ModesKt;
import com.calberio.core.util.FormatTools;
import com.calberio.instantbase.model.cluster.ClusterItemInterface;
import com.calberio.instantbase.model.stop.Stop;
import com.calberio.instantbase.model.trip.results.WalkPath;
import com.calberio.instantbase.model.trip.results.step.TimelineStandInterface;
import com.calberio.model.core.data.transport.Modes;
import com.calberio.sdk.tools.DateFormatInterface;
import com.is.android.sharedextensions.ConvertersKt;

import java.util.ArrayList;
import java.util.List;

public class FreeFloatingVehicleInformation extends Stop implements TimelineStandInterface, ClusterItemInterface, DateFormatInterface {

    @JsonProperty("operatorid")
    @SerializedName("operatorid")
    private String operatorId;
    private String status;
    private String lastupdate;
    private int distance;
    private WalkPath walkPath;
    private String mode;
    private int autonomy;
    private int batteryLevel;
    private String plateNumber;
    private boolean isLocked;
    private boolean isReserved;
    private boolean isDisabled;
    private List<FreeFloatingVehicleInformation> alternatives;

    /**
     * A new object starts with an empty alternatives list; only the Parcel constructor can leave
     * it null, when the parcel marked it absent.
     */
    public FreeFloatingVehicleInformation() {
        alternatives = new ArrayList<>();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Prefers autonomy, divided by 1000 with integer truncation, then battery level. For example,
     * autonomy 12500 gives "12 km", autonomy 0 with batteryLevel 80 gives "80 %" (the %% prints
     * one percent sign), and both at zero give null, so callers must handle a null result.
     */
    public String getAutonomy() {
        if (autonomy != 0) {
            return String.format("%d km", autonomy / 1000);
        } else if (batteryLevel != 0) {
            return String.format("%d %%", batteryLevel);
        }
        return null;
    }

    @Override
    public Bitmap getBitmapIcon(Context context) {
        return ConvertersKt.toBitmap(ModesKt.getDrawableCircle(Modes.SCOOTER, context));
    }

    @Override
    public String getBookingUrl() {
        return null;
    }

    @Override
    public String getChanceDescription(Context context) {
        return "getChanceDescription";
    }

    @Override
    public CharSequence getChanceValue() {
        return "";
    }

    @Override
    public int getCount() {
        return -1;
    }

    @Override
    public String getCountDescription(Context context) {
        return "getCountDescription";
    }

    @Override
    public String getDateFormat() {
        return "yyyy-MM-dd HH:mm:ss";
    }

    @Override
    public String getDatePredictionText(Context context) {
        return "";
    }

    public int getDistance() {
        return distance;
    }

    @Override
    public CharSequence getDistanceAsString(Context context) {
        // The distance number is formatted first and then placed into the
        // distance_to_stand_view_details string resource as its argument.
        String formatedDistance = FormatTools.formatDistance(context, getDistance(), false);
        return context.getResources().getString(com.calberio.core.R.string.distance_to_stand_view_details, formatedDistance);
    }

    @Override
    public String getLastUpdatedDisponibilityText(Context context) {
        // Since isAvailabilityRealTime returns false in this class, this yields the empty string
        // unless a subclass overrides it.
        if (isAvailabilityRealTime()) {
            return context.getResources().getString(com.calberio.core.R.string.now_label);
        }
        return "";
    }

    @Override
    public BitmapDescriptor getMarkerIcon(Context context) {

        return BitmapDescriptorFactory.fromBitmap(ConvertersKt.toBitmap(ModesKt.getDrawableMap(Modes.BIKESHARING, context)));
    }

    @Override
    public String getMarkerSnippet(Context context) {
        return "";
    }

    @Override
    public String getMarkerTitle() {
        // Falls back to an empty string so a marker never gets a null title.
        return getName() != null ? getName() : "";
    }

    public String getMode() {
        return mode;
    }

    public String getOperatorId() {
        return operatorId;
    }

    @Override
    public String getPathToStand() {
        // Returns the walk path's shape, or null when no walk path was set or parsed.
        return walkPath != null ? walkPath.getShape() : null;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    @Override
    public String getPriceInfo() {
        return null;
    }

    @Override
    public List<TimelineStandInterface> getStandAlternatives() {
        // Copies the alternatives into a new list typed as the interface, so changes to the
        // returned list do not reach the alternatives field. A null field yields an empty list
        // rather than null.
        List<TimelineStandInterface> timelineStandInterfaces = new ArrayList<>();
        if (alternatives == null) return timelineStandInterfaces;
        timelineStandInterfaces.addAll(alternatives);
        return timelineStandInterfaces;
    }

    @Override
    public int getStatusColor(Context context) {
        return context.getResources().getColor(com.calberio.design.R.color.is_green);
    }

    @Override
    public String getTitle() {
        return getName();
    }

    @Override
    public String getType() {
        return "FREEFLOATINGINFORMATION";
    }

    @Override
    public boolean isAvailabilityRealTime() {
        return false;
    }

    @Override
    public boolean isChanceInfoAvailable() {
        return false;
    }

    @Override
    public boolean isNearStartingPoint() {
        return true;
    }

    @Override
    public String toString() {
        return "FreeFloatingVehicleInformation{" +
                "mode='" + mode + '\'' +
                ", operatorId='" + operatorId + '\'' +
                ", status='" + status + '\'' +
                ", lastupdate='" + lastupdate + '\'' +
                ", distance=" + distance +
                ", alternatives=" + alternatives +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.mode);
        dest.writeString(this.operatorId);
        dest.writeString(this.status);
        dest.writeString(this.lastupdate);
        dest.writeInt(this.distance);
        dest.writeValue(this.walkPath);
        dest.writeInt(this.autonomy);
        dest.writeInt(this.batteryLevel);
        dest.writeString(this.plateNumber);
        // Booleans go out as ints 1 or 0 and are read back as true only when the int equals 1.
        dest.writeInt(this.isLocked ? 1 : 0);
        dest.writeInt(this.isReserved ? 1 : 0);
        dest.writeInt(this.isDisabled ? 1 : 0);
        // A presence byte precedes the list so that null survives the round trip: 0 means absent
        // and the reader sets alternatives to null, while 1 means a list follows.
        if (alternatives == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            // writeList writes each alternative as a tagged value, which for this Parcelable type
            // writes the class name and calls this same writeToParcel, nesting each alternative's
            // own alternatives.
            dest.writeList(this.alternatives);
        }
    }

    public FreeFloatingVehicleInformation(Parcel in) {
        // Stop's fields are read first because writeToParcel calls super before writing its own.
        // The reads below follow the exact write order, starting with mode and then operatorId.
        super(in);
        this.mode = in.readString();
        this.operatorId = in.readString();
        this.status = in.readString();
        this.lastupdate = in.readString();
        this.distance = in.readInt();
        this.walkPath = (WalkPath) in.readValue(WalkPath.class.getClassLoader());
        this.autonomy = in.readInt();
        this.batteryLevel = in.readInt();
        this.plateNumber = in.readString();
        this.isLocked = in.readInt() == 1;
        this.isReserved = in.readInt() == 1;
        this.isDisabled = in.readInt() == 1;
        if (in.readByte() == 1) {
            this.alternatives = new ArrayList<>();
            in.readList(this.alternatives, FreeFloatingVehicleInformation.class.getClassLoader());
        } else {
            this.alternatives = null;
        }
    }

    public static final Parcelable.Creator<FreeFloatingVehicleInformation> CREATOR = new Parcelable.Creator<FreeFloatingVehicleInformation>() {
        @Override
        public FreeFloatingVehicleInformation createFromParcel(Parcel source) {
            return new FreeFloatingVehicleInformation(source);
        }

        @Override
        public FreeFloatingVehicleInformation[] newArray(int size) {
            return new FreeFloatingVehicleInformation[size];
        }
    };
}
