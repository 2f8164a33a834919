/*
 * Bike-sharing station model that extends Stop and supplies map marker data, cluster items and the
 * trip timeline stand view. The access field drives most display choices: when it equals "TO" the
 * station counts as a start station, and counts, chance percentages, colors and texts refer to
 * bikes; otherwise they refer to free stands. Prediction data in chance is used only when
 * availablechance equals 1. Alternatives are nested stations that take this station's access when
 * read through getStandAlternatives. The whole object, alternatives included, is parceled after
 * the Stop fields in a fixed order.
 */
package com.calberio.instantbase.model.locations;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.gson.annotations.SerializedName;
import com.calberio.core.R;
import com.calberio.core.data.transport.ModesKt;
import com.calberio.core.util.FormatTools;
import com.calberio.instantbase.model.cluster.ClusterItemInterface;
import com.calberio.instantbase.model.stop.Stop;
import com.calberio.instantbase.model.trip.results.WalkPath;
import com.calberio.instantbase.model.trip.results.step.TimelineStandInterface;
import com.calberio.instantbase.model.util.ContainerColors;
import com.calberio.model.core.data.transport.Modes;
import com.calberio.sdk.tools.DateFormatInterface;
import com.is.android.tools.StringTools;
import com.is.android.sharedextensions.ConvertersKt;
import com.is.android.sharedextensions.DateKt;

import java.util.ArrayList;
import java.util.List;

/**
 * Conveys Bike Sharing Station data through the application
 */
public class BikeSharingStation extends Stop implements TimelineStandInterface, ClusterItemInterface, DateFormatInterface {

    /**
     * Has no JSON name annotation; it is set through setAccessType, and the value "TO" makes
     * isBikeSharingStationStart true.
     */
    private String access;
    @JsonProperty("operatorid")
    @SerializedName("operatorid")
    private String operatorid;
    @SerializedName("status")
    private String status;
    @SerializedName("bikes")
    private int bikes;
    /**
     * These two are boxed Integers, so they stay null when the payload omits them, while bikes and
     * stands default to 0.
     */
    @SerializedName("mechanicalBikes")
    private Integer mechanicalBikes;
    @SerializedName("electricalBikes")
    private Integer electricalBikes;
    @SerializedName("stands")
    private int stands;
    @SerializedName("lastupdate")
    private String lastupdate;
    @SerializedName("distance")
    private int distance;
    /**
     * A value of 1 means chance holds usable prediction values; any other value, including the
     * default 0, makes isChanceInfoAvailable false.
     */
    @SerializedName("availablechance")
    private int availablechance;
    @SerializedName("chance")
    private BikeSharingStationPrediction chance;
    @SerializedName("availableprediction")
    private int availableprediction;
    /**
     * Starts empty, but the Parcel constructor can set it to null, which is why
     * getStandAlternatives checks for null.
     */
    @SerializedName("alternatives")
    private List<BikeSharingStation> alternatives = new ArrayList<>();
    @SerializedName("walkPath")
    private WalkPath walkPath;

    public BikeSharingStation() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAccessType() {
        return access;
    }

    public int getBikes() {
        return bikes;
    }

    @Override
    public Bitmap getBitmapIcon(Context context) {
        return ConvertersKt.toBitmap(ModesKt.getDrawableCircle(Modes.BIKESHARINGSTATION, context));
    }

    @Override
    public String getBookingUrl() {
        return "";
    }

    public BikeSharingStationPrediction getChance() {
        return chance;
    }

    @Override
    public String getChanceDescription(Context context) {
        // Picks the bike or stand probability label using the same access test as getChanceValue.
        if(isBikeSharingStationStart())
            return context.getResources().getString(R.string.roadmap_bikes_station_probability_bike);
        else
            return context.getResources().getString(R.string.roadmap_bikes_station_probability_stand);
    }

    @Override
    public CharSequence getChanceValue() {
        if (isChanceInfoAvailable()) {
            // Start stations use the predicted bike value, others the stand value.
            double chanceValue = isBikeSharingStationStart() ? getChance().getBikes() : getChance().getStands();
            // Scales by 100 and truncates toward zero, so a bike value of 0.876 gives (int) 87.6 =
            // 87 and the text "87 %".
            return (int) (chanceValue * 100) + " %";
        }
        // Returns empty text, not null, when no prediction is available.
        return "";
    }

    @Override
    public int getCount() {
        // Start stations report available bikes, others free stands; getCountDescription and
        // getStatusColor make the same choice.
        return isBikeSharingStationStart() ? getBikes() : getStands();
    }

    @Override
    public String getCountDescription(Context context) {
        if(isBikeSharingStationStart()){
            // getCount() selects the plural form, so the label agrees with the number shown next
            // to it.
            return context.getResources().getQuantityString(R.plurals.roadmap_bikes_station_count_bike, getCount());
        } else {
            return context.getResources().getQuantityString(R.plurals.roadmap_bikes_station_count_stand, getCount());
        }
    }

    @Override
    public String getDateFormat() {
        // Pattern used to parse chance.getDate() in getDatePredictionText.
        return "yyyy-MM-dd HH:mm:ss";
    }

    @Override
    public String getDatePredictionText(Context context) {
        String datePredictionText = "";
        // Produces text only when a prediction exists and its date is non-empty; otherwise the
        // result stays "".
        if (chance != null && StringTools.isNotEmpty(chance.getDate())) {
            // Parses the prediction date with getDateFormat() and keeps only hour and minutes, so
            // a time part of 14:05:00 renders as 14h05.
            datePredictionText = DateKt.toString(DateKt.toDateFromFormatOrNull(chance.getDate(), getDateFormat()), "HH'h'mm");
            // Wraps the short time in the localized time_at template.
            datePredictionText = context.getResources().getString(R.string.time_at, datePredictionText);
        }
        return datePredictionText;
    }

    public int getDistance() {
        return distance;
    }

    @Override
    public CharSequence getDistanceAsString(Context context) {
        String distance = FormatTools.formatDistance(context, getDistance(), false);
        // Chooses the to-stand or from-stand template according to access, inserting the formatted
        // distance.
        if(isBikeSharingStationStart()){
            return context.getResources().getString(R.string.distance_to_stand_view_details, distance);
        } else {
            return context.getResources().getString(R.string.distance_from_stand_view_details, distance);
        }
    }

    public Integer getElectricalBikes() {
        return electricalBikes;
    }

    @Override
    public String getLastUpdatedDisponibilityText(Context context) {
        String lastUpdateTextLabel = "";
        // Within this class isAvailabilityRealTime() returns true, so the label resolves to the
        // now text.
        if (isAvailabilityRealTime()) {
            lastUpdateTextLabel = context.getResources().getString(R.string.now_label);
        }
        return lastUpdateTextLabel;
    }

    @Override
    public BitmapDescriptor getMarkerIcon(Context context) {
        return BitmapDescriptorFactory.fromBitmap(ConvertersKt.toBitmap(ModesKt.getDrawableMap(Modes.BIKESHARINGSTATION, context)));
    }

    /**
     * Shows counts when the station is OPEN or has any bike or stand. The status may be null,
     * in which case only the counts decide.
     */
    @Override
    public String getMarkerSnippet(Context context) {
        String markerSnippet = "";
        if ("OPEN".equals(status) || (bikes != 0 || stands != 0)) {
            // With 3 bikes and 7 stands this builds "<bikes label> : 3 | <places label> : 7".
            markerSnippet += context.getResources().getString(R.string.bikes) + " : " + bikes
                    + " | " + context.getResources().getString(R.string.places) + " : " + stands;
        }
        return markerSnippet;
    }

    @Override
    public String getMarkerTitle() {
        // Never returns null, so unnamed stations get an empty marker title.
        return getName() != null ? getName() : "";
    }

    public Integer getMechanicalBikes() {
        return mechanicalBikes;
    }

    public String getOperatorid() {
        return operatorid;
    }

    @Override
    public String getPathToStand() {
        // Shape of the walking path to the stand, or null when no walk path was provided.
        return walkPath != null ? walkPath.getShape() : null;
    }

    @Override
    public String getPriceInfo() {
        return null;
    }

    @Override
    public List<TimelineStandInterface> getStandAlternatives() {
        // Returns a fresh list each call, empty when alternatives is null.
        List<TimelineStandInterface> allAlternatives = new ArrayList<>();
        if (this.alternatives == null) {
            return allAlternatives;
        }
        allAlternatives.addAll(this.alternatives);
        // Gives each alternative this station's access so its bike-or-stand choices match the
        // parent; this changes the same objects held in both lists.
        for (BikeSharingStation station : this.alternatives) {
            station.setAccessType(access);
        }
        return allAlternatives;
    }

    public int getStands() {
        return stands;
    }

    public String getStatus() {
        return status;
    }

    @Override
    public int getStatusColor(Context context) {
        int color;
        if (isChanceInfoAvailable()) {
            // With prediction data, the color comes from the chance value on the bike chance
            // scale.
            double chanceValue = isBikeSharingStationStart() ? getChance().getBikes() : getChance().getStands();
            color = context.getResources().getColor(ContainerColors.getAvailableChanceColorBike(chanceValue));
        } else {
            // Without prediction data, the raw count decides, using a bike color scale for start
            // stations and a park color scale for the others.
            color = isBikeSharingStationStart() ? context.getResources().getColor(ContainerColors.getContainerColorBike(getBikes()))
                    : context.getResources().getColor(ContainerColors.getContainerColorPark(getStands()));
        }
        return color;
    }

    @Override
    public String getTitle() {
        return getName();
    }

    @Override
    public String getType() {
        return "BIKESHARINGSTATION";
    }

    @Override
    public boolean isAvailabilityRealTime() {
        return true;
    }

    public boolean isBikeSharingStationStart() {
        return "TO".equals(access);
    }

    @Override
    public boolean isChanceInfoAvailable() {
        // Only the exact value 1 enables the chance-based text and colors.
        return availablechance == 1;
    }

    @Override
    public boolean isNearStartingPoint() {
        // A station is near the starting point exactly when it is a start station.
        return isBikeSharingStationStart();
    }

    public void setAccessType(String access) {
        this.access = access;
    }

    @Override
    public String toString() {
        return "BikeSharingStation{" +
                "operatorid='" + operatorid + '\'' +
                ", status='" + status + '\'' +
                ", bikes=" + bikes +
                ", stands=" + stands +
                ", lastupdate='" + lastupdate + '\'' +
                ", distance=" + distance +
                ", availablechance=" + availablechance +
                ", chance=" + chance +
                ", availableprediction=" + availableprediction +
                ", alternatives=" + alternatives +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // After super, the order is access, operatorid, status, lastupdate, five ints, chance,
        // walkPath, then a presence byte and the list; the Parcel constructor must read in this
        // same order.
        super.writeToParcel(dest, flags);
        dest.writeString(this.access);
        dest.writeString(this.operatorid);
        dest.writeString(this.status);
        dest.writeString(this.lastupdate);
        dest.writeInt(this.bikes);
        dest.writeInt(this.stands);
        dest.writeInt(this.availableprediction);
        dest.writeInt(this.distance);
        dest.writeInt(this.availablechance);
        // writeValue also accepts null, which readValue turns back into null.
        dest.writeValue(this.chance);
        dest.writeValue(this.walkPath);
        // A leading byte records whether the list is null (0) or present (1), so the constructor
        // can restore null instead of an empty list.
        if (this.alternatives == null) {
            dest.writeByte((byte) 0x00);
        } else {
            dest.writeByte((byte) 0x01);
            dest.writeList(this.alternatives);
        }
    }

    public BikeSharingStation(Parcel in) {
        super(in);
        this.access = in.readString();
        this.operatorid = in.readString();
        this.status = in.readString();
        this.lastupdate = in.readString();
        this.bikes = in.readInt();
        this.stands = in.readInt();
        this.availableprediction = in.readInt();
        this.distance = in.readInt();
        this.availablechance = in.readInt();
        // The nested class loader lets readValue rebuild the prediction object.
        this.chance = (BikeSharingStationPrediction) in.readValue(BikeSharingStationPrediction.class.getClassLoader());
        this.walkPath = (WalkPath) in.readValue(WalkPath.class.getClassLoader());
        // Any byte other than 1 leaves alternatives null.
        if (in.readByte() == (byte) 0x01) {
            this.alternatives = new ArrayList<>();
            // Each element is rebuilt through this class's CREATOR, so every alternative reads its
            // own nested alternatives in turn.
            in.readList(this.alternatives, BikeSharingStation.class.getClassLoader());
        } else {
            this.alternatives = null;
        }
    }

    public static final Creator<BikeSharingStation> CREATOR = new Creator<BikeSharingStation>() {
        @Override
        public BikeSharingStation createFromParcel(Parcel source) {
            return new BikeSharingStation(source);
        }

        @Override
        public BikeSharingStation[] newArray(int size) {
            return new BikeSharingStation[size];
        }
    };
}
