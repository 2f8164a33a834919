/*
 * Models a car park as a Place that can be drawn as a timeline stand and as a clustered map
 * marker, with fields filled from JSON under the current or the lowercase key names. Real-time
 * mode needs availability equal to 1 and a known capacity. In that mode counts, colours and texts
 * use availableparks; otherwise they use the capacity, which is -1 when unknown. A response can
 * wrap the data in a nested park, and fromChild lifts part of it into this object. writeToParcel
 * and the Parcel constructor must handle fields in the same order, and ParkAndRide extends both by
 * appending its stop areas after them.
 */
package com.calberio.instantbase.model.locations.parks;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.calberio.core.R;
import com.calberio.core.data.transport.ModesKt;
import com.calberio.core.util.FormatTools;
import com.calberio.instantbase.model.Place;
import com.calberio.instantbase.model.cluster.ClusterItemInterface;
import com.calberio.instantbase.model.message.GenericInfo;
import com.calberio.instantbase.model.trip.results.BookingUrl;
import com.calberio.instantbase.model.trip.results.CarPath;
import com.calberio.instantbase.model.trip.results.WalkPath;
import com.calberio.instantbase.model.trip.results.step.TimelineStandInterface;
import com.calberio.instantbase.model.util.ContainerColors;
import com.calberio.model.core.data.transport.Modes;
import com.calberio.webservice.actions.data.ActionResponse;
import com.is.android.sharedextensions.CompatsKt;
import com.is.android.sharedextensions.ConvertersKt;

import java.util.ArrayList;
import java.util.List;

public class Park<T extends Park> extends Place implements TimelineStandInterface, ClusterItemInterface {

    public static transient TypedArray icons;
    public static transient String[] indexArray;

    /**
     * The value getCapacity returns when no capacity was received. Callers compare against the
     * literal -1, so the two must stay equal.
     */
    public static int NO_CAPACITY = -1;

    @Expose
    @SerializedName(value = "operatorId", alternate = "operatorid")
    @JsonProperty("operatorId")
    private String operatorId;

    /**
     * Boxed so that an absent capacity stays null and can be told apart from 0.
     */
    @Expose
    @SerializedName(value = "capacity")
    protected Integer capacity;

    @Expose
    @SerializedName(value = "availableParks", alternate = "availableparks")
    protected int availableparks;

    @Expose
    @SerializedName(value = "capacityPRM")
    private int capacityPMR;

    @Expose
    @SerializedName("timetosecurity")
    private int timetosecurity;

    @Expose
    @SerializedName("timetocheck")
    private int timetocheck;

    @Expose
    @SerializedName("timemode")
    private String timemode;

    @Expose
    @SerializedName(value = "priceInfo", alternate = "priceinfo")
    private String priceinfo;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("phone")
    private String phone;

    @Expose
    @SerializedName("picture")
    private String picture;

    @Expose
    @SerializedName("url")
    private String url;

    @Expose
    @SerializedName(value = "lastUpdate", alternate = "lastupdate")
    private String lastupdate;

    @Expose
    @SerializedName("generalinfo")
    private String generalinfo;

    @Expose
    @SerializedName("availability")
    protected int availability;

    @SerializedName("walkPath")
    private WalkPath walkPath;

    @SerializedName("carPath")
    private CarPath carPath;

    @SerializedName("access")
    private String access;

    @Expose
    @SerializedName("info")
    private GenericInfo info;

    @SerializedName("bookingLink")
    private BookingUrl bookingLink;

    @SerializedName("bookingUrl")
    private BookingUrl bookingUrl;

    // can be park or park and ride
    @JsonProperty("park")
    @SerializedName("park")
    private Park park;

    @SerializedName("alternatives")
    private List<Park> alternatives;

    @SerializedName("distance")
    private int distance;

    @Expose
    @SerializedName("nameminus")
    private String nameminus;

    /**
     * Only set through setActions. It is not written to the parcel, so it is null after
     * unparcelling.
     */
    private List<ActionResponse> actions;

    public Park() {
        // Starts as an empty list so getStandAlternatives gives an empty result rather than null,
        // unless deserialization sets the field to null.
        alternatives = new ArrayList<>();
    }

    public String getOperatorId() {
        return operatorId;
    }

    public int getCapacity() {
        // For example, a missing capacity gives -1 and a capacity of 0 gives 0.
        return capacity != null ? capacity : NO_CAPACITY;
    }

    public int getCapacityPMR() {
        return capacityPMR;
    }

    public int getTimetosecurity() {
        return timetosecurity;
    }

    public int getTimetocheck() {
        return timetocheck;
    }

    public String getTimemode() {
        return timemode;
    }

    @Override
    public String getPriceInfo() {
        return priceinfo;
    }

    @Override
    public String getTitle() {
        return getName();
    }

    public String getPriceinfo() {
        return priceinfo;
    }

    public String getGeneralinfo() {
        return generalinfo;
    }

    public int getAvailability() {
        return availability;
    }

    public int getAvailableparks() {
        return availableparks;
    }

    @Override
    public int getStatusColor(Context context) {
        // In real-time mode the colour comes from the count of available parks. A -1 result from
        // ContainerColors is passed through unresolved. Outside real-time mode the colour is
        // opaque black.
        if(isRealtime()) {
            int color = ContainerColors.getContainerColorPark(getCount());
            return color != -1 ? context.getResources().getColor(color) : color;
        }
        else {
            return 0xff000000;
        }
    }

    @Override
    public CharSequence getDistanceAsString(Context context) {
        String distanceString = FormatTools.formatDistance(context, getDistance(), false);
        // isParkStart picks the "to stand" text for an access of "TO" and the "from stand" text
        // otherwise.
        if (isParkStart()) {
            return context.getResources().getString(R.string.distance_to_stand_view_details, distanceString);
        }

        return context.getResources().getString(R.string.distance_from_stand_view_details, distanceString);
    }

    @Override
    public String getLastUpdatedDisponibilityText(Context context) {
        return isRealtime() ? context.getResources().getString(R.string.now_label) : "";
    }

    public boolean isRealtime() {
        // A null capacity counts as -1 here.
        return getAvailability() == 1 && getCapacity() != -1;
    }

    @Override
    public CharSequence getChanceValue() {
        return null;
    }

    @Override
    public boolean isNearStartingPoint() {
        return isParkStart();
    }

    @Override
    public String getChanceDescription(Context context) {
        return null;
    }

    @Override
    public boolean isChanceInfoAvailable() {
        return false;
    }

    @Override
    public String getType() {
        return "PARK";
    }

    @Override
    public String getPathToStand() {
        // The walking path takes priority over the car path. If neither is present, the result is
        // null.
        if (walkPath != null) {
            return walkPath.getShape();
        }
        if (carPath != null) {
            return carPath.getShape();
        }
        return null;
    }

    public boolean isParkStart() {
        return "TO".equals(access);
    }

    @Override
    public String getCountDescription(Context context) {
        // Both texts use getCount, which is the free places in real-time mode and the capacity
        // otherwise. For example, capacity 200 with availability 0 gives the capacity plural for
        // 200.
        return isRealtime() ?
                context.getResources().getQuantityString(R.plurals.roadmap_parks_availability_stand, getCount()) :
                context.getResources().getQuantityString(R.plurals.roadmap_parks_capacity_stand, getCount());
    }

    public int getAvailableNumber() {
       // Uses getCapacity when not real time, so a null capacity falls back to -1.
       return isRealtime() ? availableparks : getCapacity();
    }

    @Override
    public boolean isAvailabilityRealTime() {
        return isRealtime();
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public void setId(String id) {
        this.id = id;
    }

    @Override
    public Bitmap getBitmapIcon(Context context) {
        return ConvertersKt.toBitmap(ModesKt.getDrawableCircle(Modes.PARK, context));
    }

    @Override
    public String getDatePredictionText(Context context) {
        return null;
    }

    /**
     * ParkAndRide overrides this to return its own nested field, so fromChild copies from
     * whichever nested object the subtype exposes.
     */
    public Park getPark() {
        return park;
    }

    /**
     * Does nothing when there is no nested park. Otherwise it copies identity, position, capacity,
     * availability, price, description and operator from the nested park. Paths, access, distance,
     * booking links and alternatives stay unchanged.
     */
    public void fromChild() {
        if (getPark() == null) {
            return;
        }
        this.id = getPark().id;
        this.name = getPark().name;
        this.lat = getPark().lat;
        this.lon = getPark().lon;
        this.city = getPark().city;
        this.capacity = getPark().capacity;
        this.lastupdate = getPark().lastupdate;
        this.availableparks = getPark().availableparks;
        this.availability = getPark().availability;
        this.priceinfo = getPark().priceinfo;
        this.description = getPark().description;
        this.operatorId = getPark().operatorId;
    }

    public Bitmap getParkIconColor(Context context) {
        int color;

        // Starts from the mode's own colour, falling back to black. That colour is kept when
        // capacity is unknown, when availability is 0, or when availableparks is negative.
        int icon = ModesKt.getDrawable(Modes.PARK);
        color = CompatsKt.getCompatColor(context, ModesKt.getColorRes(Modes.PARK, com.calberio.design.R.color.black));

        // A null capacity counts as -1 here.
        if (getCapacity() == -1) {
            return getBitmap(context, icon, color);
        } else {
            if (availability == 0) {
                return getBitmap(context, icon, color);
            } else {
                // 10 or more free places give green, 1 to 9 give orange, and exactly 0 gives red.
                // For example, 4 free places with a known capacity and availability not 0 give
                // orange.
                if (availableparks >= 10) {
                    color = CompatsKt.getCompatColor(context, com.calberio.design.R.color.real_time_green);
                    return getBitmap(context, icon, color);
                } else if (availableparks < 10 && availableparks > 0) {
                    color = CompatsKt.getCompatColor(context, com.calberio.design.R.color.real_time_orange);
                    return getBitmap(context, icon, color);
                } else if (availableparks == 0) {
                    color = CompatsKt.getCompatColor(context, com.calberio.design.R.color.real_time_red);
                    return getBitmap(context, icon, color);
                } else return getBitmap(context, icon, color);
            }
        }
    }

    public Bitmap getBitmap(Context context, int icon, int color) {
        return ConvertersKt.toBitmap(ModesKt.getDrawableMap(context, icon, color));
    }

    @Override
    public BitmapDescriptor getMarkerIcon(Context mContext) {
        return BitmapDescriptorFactory.fromBitmap(getParkIconColor(mContext));
    }

    @Override
    public String getMarkerTitle() {
        return getName();
    }

    @Override
    public String getMarkerSnippet(Context context) {
        // A null capacity counts as -1. When it is -1 there is no snippet.
        int available = getCapacity();
        int availablePark = availableparks;
        // The capacity text reads the capacity field directly. For example, capacity 200 with 35
        // free gives "parks : 35 | capacity : 200", and with 0 free it gives only "capacity :
        // 200".
        String capa = context.getResources().getString(R.string.capacity) + " : " + capacity;

        if (available == -1) {
            return "";
        } else {
            if (availablePark != 0) {
                return context.getResources().getString(R.string.parks) + " : " + availablePark + " | " + capa;
            } else {
                return capa;
            }
        }
    }

    @Override
    public List<TimelineStandInterface> getStandAlternatives() {
        // A null list stays null. Otherwise the parks are copied into a new list typed as
        // TimelineStandInterface, so the caller's list is separate from the field.
        if (this.alternatives == null) {
            return null;
        }
        ArrayList<TimelineStandInterface> listStand = new ArrayList<>();
        listStand.addAll(this.alternatives);
        return listStand;
    }

    @Override
    public int getCount() {
        return getAvailableNumber();
    }

    public int getDistance() {
        return distance;
    }

    @Override
    public String getBookingUrl() {
        // bookingUrl is preferred over bookingLink. If neither is present, the result is an empty
        // string.
        if (bookingUrl != null) {
            return bookingUrl.getUrl();
        }
        if (bookingLink != null) {
            return bookingLink.getUrl();
        }
        return "";
    }

    public GenericInfo getInfo() {
        return info;
    }

    public String getDescription() {
        return description;
    }

    public String getPicture() {
        return picture;
    }

    public List<ActionResponse> getActions() {
        return actions;
    }

    public void setActions(List<ActionResponse> actions) {
        this.actions = actions;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Place fields go first, then this class's fields in a fixed order that the Parcel
        // constructor mirrors. The park, capacityPMR and actions fields are not written.
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeString(this.access);
        dest.writeString(this.operatorId);
        dest.writeString(this.nameminus);
        dest.writeString(this.getAddress());
        // A null capacity is written as -1.
        dest.writeInt(getCapacity());
        dest.writeString(this.generalinfo);
        dest.writeString(this.priceinfo);
        dest.writeString(this.phone);
        dest.writeString(this.picture);
        dest.writeString(this.url);
        dest.writeInt(this.availability);
        dest.writeInt(this.availableparks);
        dest.writeString(this.lastupdate);
        dest.writeValue(this.walkPath);
        dest.writeValue(this.carPath);
        dest.writeValue(this.bookingUrl);
        dest.writeValue(this.bookingLink);
        dest.writeParcelable(this.info, 0);
        dest.writeInt(this.timetocheck);
        dest.writeInt(this.timetosecurity);
        dest.writeInt(this.distance);
        dest.writeString(this.timemode);
        dest.writeList(this.alternatives);
        dest.writeString(this.description);
        dest.writeString(this.operatorId);
    }

    public Park(Parcel in) {
        // Must read in exactly the order writeToParcel wrote. ParkAndRide reads its stop areas
        // after this constructor returns, so any change here also shifts the subtype's data.
        super(in);
        this.id = in.readString();
        this.access = in.readString();
        this.operatorId = in.readString();
        this.nameminus = in.readString();
        this.setAddress(in.readString());
        this.capacity = in.readInt();
        this.generalinfo = in.readString();
        this.priceinfo = in.readString();
        this.phone = in.readString();
        this.picture = in.readString();
        this.url = in.readString();
        this.availability = in.readInt();
        this.availableparks = in.readInt();
        this.lastupdate = in.readString();
        this.walkPath = (WalkPath) in.readValue(WalkPath.class.getClassLoader());
        this.carPath = (CarPath) in.readValue(CarPath.class.getClassLoader());
        this.bookingUrl = (BookingUrl) in.readValue(BookingUrl.class.getClassLoader());
        this.bookingLink = (BookingUrl) in.readValue(BookingUrl.class.getClassLoader());
        this.info = in.readParcelable(GenericInfo.class.getClassLoader());
        this.timetocheck = in.readInt();
        this.timetosecurity = in.readInt();
        this.distance = in.readInt();
        this.timemode = in.readString();
        // readList fills an existing list, so the list is created first. The Park class loader is
        // used to rebuild each alternative.
        this.alternatives = new ArrayList<>();
        in.readList(this.alternatives, Park.class.getClassLoader());
        this.description = in.readString();
        this.operatorId = in.readString();
    }

    public static final Parcelable.Creator<Park> CREATOR = new Parcelable.Creator<Park>() {
        @Override
        public Park createFromParcel(Parcel source) {
            // Always builds a plain Park. ParkAndRide parcels are restored through ParkAndRide's
            // own CREATOR.
            return new Park<>(source);
        }

        @Override
        public Park[] newArray(int size) {
            return new Park[size];
        }
    };
}
