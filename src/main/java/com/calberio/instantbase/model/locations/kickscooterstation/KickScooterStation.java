/*
 * Models a kick-scooter station that is shown as a trip stand and as a clustered map marker, with
 * its fields filled from JSON by Gson or Jackson. Almost every user-facing value depends on the
 * access field: when it is "TO" the station is the starting side, and counts, colours and texts
 * use vehicles; otherwise they use available docks. The station's own marker and circle icons come
 * from the KICKSCOOTERSTATION POI drawables. Parcelling writes the Stop part first and then this
 * class's fields, and the Parcel constructor must read them back in exactly that order.
 */
package com.calberio.instantbase.model.locations.kickscooterstation;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.gson.annotations.SerializedName;
import com.calberio.core.R;
import com.calberio.core.data.transport.PoiExtKt;
import com.calberio.core.util.FormatTools;
import com.calberio.instantbase.model.cluster.ClusterItemInterface;
import com.calberio.instantbase.model.stop.Stop;
import com.calberio.instantbase.model.trip.results.WalkPath;
import com.calberio.instantbase.model.trip.results.step.TimelineStandInterface;
import com.calberio.instantbase.model.util.ContainerColors;
import com.calberio.model.core.data.transport.Poi;
import com.calberio.sdk.tools.DateFormatInterface;
import com.is.android.sharedextensions.ConvertersKt;

import java.util.ArrayList;
import java.util.List;

public class KickScooterStation extends Stop implements TimelineStandInterface, ClusterItemInterface, DateFormatInterface {

    @JsonProperty("operatorid")
    @SerializedName("operatorid")
    private String operatorid;

    @SerializedName("status")
    private String status;

    @SerializedName("lastupdate")
    private String lastupdate;

    @SerializedName("vehicles")
    private int vehicles;

    @SerializedName("availableDocks")
    private int availableDocks;

    @SerializedName("distance")
    private int distance;

    @SerializedName("walkPath")
    private WalkPath walkPath;

    /**
     * Set through deserialization or the Parcel constructor. "TO" selects the starting-side view;
     * any other value, including null, selects the ending-side view.
     */
    private String access;

    public KickScooterStation() {
    }

    public String getOperatorid() {
        return this.operatorid;
    }

    public String getStatus() {
        return this.status;
    }

    public int getVehicles() {
        return this.vehicles;
    }

    public int getAvailableDocks() {
        return this.availableDocks;
    }

    public int getDistance() {
        return this.distance;
    }

    public String getAccessType() { return this.access; }

    @Override
    public String toString() {
        return "KickScooterStation{"
                + "operatorid='" + operatorid + '\''
                + ", status='" + status + '\''
                + ", lastupdate='" + lastupdate + '\''
                + ", vehicles='" + vehicles + '\''
                + ", availableDocks='" + availableDocks + '\''
                + ", distance=" + distance
                + '}';
    }

    @Override
    public String getDatePredictionText(Context context) {
        return "";
    }

     @Override
    public String getPathToStand() {
        return walkPath != null ? walkPath.getShape() : null;
    }

    @Override
    public CharSequence getDistanceAsString(Context context) {
        // The distance in metres is formatted once and then placed into the "to stand" text on the
        // starting side or the "from stand" text otherwise.
        String format = FormatTools.formatDistance(context, getDistance(), false);
        if (isKickScooterStationStart()) {
            return context.getResources().getString(R.string.distance_to_stand_view_details, format);
        }

        return context.getResources().getString(R.string.distance_from_stand_view_details, format);
    }

    @Override
    public String getTitle() {
        return getName();
    }

    public boolean isKickScooterStationStart() {
        // The literal is on the left, so a null access gives false instead of throwing.
        return "TO".equals(access);
    }

    @Override
    public String getCountDescription(Context context) {
        // The plural form follows getCount. For example, a starting station with 1 vehicle picks
        // the singular kick-scooter form, and an ending station with 5 docks picks the plural
        // stand form.
        return isKickScooterStationStart() ?
                context.getResources().getQuantityString(R.plurals.roadmap_kick_scooter_station_count_kick_scooter, getCount()) :
                context.getResources().getQuantityString(R.plurals.roadmap_bikes_station_count_stand, getCount());

    }

    @Override
    public int getStatusColor(Context context) {
        // ContainerColors returns a colour resource id chosen by the count on the relevant side,
        // and the resource is then resolved through the context.
        int statusColor = isKickScooterStationStart() ?
                ContainerColors.getContainerColorBike(vehicles) :
                ContainerColors.getContainerColorPark(availableDocks);

        return context.getResources().getColor(statusColor);
    }

    @Override
    public int getCount() {
        // For example, with vehicles 3 and availableDocks 7, access "TO" gives 3 and any other
        // access gives 7.
        return isKickScooterStationStart() ? vehicles : this.availableDocks;
    }

    @Override
    public boolean isAvailabilityRealTime() {
        return true;
    }

    @Override
    public Bitmap getBitmapIcon(Context context) {
        return ConvertersKt.toBitmap(PoiExtKt.getDrawableCircle(Poi.KICKSCOOTERSTATION, context));
    }

    @Override
    public boolean isNearStartingPoint() {
        return isKickScooterStationStart();
    }

    @Override
    public String getLastUpdatedDisponibilityText(Context context) {
        // isAvailabilityRealTime always returns true here, so this always gives the "now" label.
        return isAvailabilityRealTime() ? context.getResources().getString(R.string.now_label) : "";
    }

    @Override
    public CharSequence getChanceValue() {
        return "";
    }

    @Override
    public String getChanceDescription(Context context) {
        return "";
    }

    @Override
    public boolean isChanceInfoAvailable() {
        return false;
    }

    @Override
    public String getType() {
        return "KICKSCOOTERSTATION";
    }

    @Override
    public String getDateFormat() {
        // The pattern that DateFormatInterface callers use for this station, with a 24-hour clock
        // and seconds.
        return "yyyy-MM-dd HH:mm:ss";
    }

    @Override
    public String getPriceInfo() {
        return null;
    }

    @Override
    public List<TimelineStandInterface> getStandAlternatives() {
        // Returns a new empty list on each call, so callers get no alternatives and may modify the
        // list without side effects.
        return new ArrayList<>();
    }

    @Override
    public BitmapDescriptor getMarkerIcon(Context mContext) {
        return BitmapDescriptorFactory.fromBitmap(ConvertersKt.toBitmap(PoiExtKt.getDrawableMap(Poi.KICKSCOOTERSTATION, mContext)));

    }

    @Override
    public String getMarkerTitle() {
        // A null name becomes an empty string, so the marker title is never null.
        return getName() != null ? getName() : "";
    }

    @Override
    public String getMarkerSnippet(Context context) {
        // A missing status is treated as not open. A closed station
        // with any vehicles or docks still gets the snippet.
        if ("OPEN".equals(status) || vehicles != 0 || availableDocks != 0) {
            return context.getResources().getString(R.string.roadmap_kick_scooter_station_kick_scooters) + " : " + vehicles + " | " + context.getResources().getString(R.string.places) + " : " + availableDocks;
        } else {
            return "";
        }
    }

    @Override
    public String getBookingUrl() {
        return "";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Stop fields go first. The order of the writes below is the contract with the Parcel
        // constructor, so any field added here must be read back at the same position.
        super.writeToParcel(dest, flags);
        dest.writeString(this.access);
        dest.writeString(this.operatorid);
        dest.writeString(this.status);
        dest.writeString(this.lastupdate);
        dest.writeInt(this.vehicles);
        dest.writeInt(this.availableDocks);
        dest.writeInt(this.distance);
        dest.writeValue(this.walkPath);
    }

    public KickScooterStation(Parcel in) {
        // Reads in the same order as writeToParcel. A mismatch would shift every later value into
        // the wrong field.
        super(in);
        this.access = in.readString();
        this.operatorid = in.readString();
        this.status = in.readString();
        this.lastupdate = in.readString();
        this.vehicles = in.readInt();
        this.availableDocks = in.readInt();
        this.distance = in.readInt();
        // walkPath is read with readValue, so a null path written by writeValue comes back as
        // null.
        this.walkPath = (WalkPath) in.readValue(WalkPath.class.getClassLoader());
    }

    public static final Parcelable.Creator<KickScooterStation> CREATOR = new Parcelable.Creator<KickScooterStation>() {
        @Override
        public KickScooterStation createFromParcel(Parcel source) {
            return new KickScooterStation(source);
        }

        @Override
        public KickScooterStation[] newArray(int size) {
            return new KickScooterStation[size];
        }
    };
}
