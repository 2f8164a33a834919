/*
 * Models a place that Gson or Jackson fill by the key names in SerializedName and JsonProperty,
 * that moves between Android components as a Parcelable, and that has value equality through
 * equals and hashCode. Its identity comes from getId, which fills a missing id from type and
 * coordinates, so the first call can change both id and type. equals, hashCode and getPositionId
 * all go through getId, while toString reads the raw field. Parallel new* fields hold a second
 * type, id, name, city and position next to haschanged, and modes keeps raw mode strings that
 * getModesEnum maps to Modes.
 */
package com.calberio.instantbase.model;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.calberio.instantbase.model.event.Event;
import com.calberio.maps.model.LatLng;
import com.calberio.model.core.data.transport.Modes;
import com.is.android.tools.StringTools;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

public class Place implements Parcelable {
    public static final String ACCESS_FROM = "FROM";
    public static final String ACCESS_TO   = "TO";

    public static final Parcelable.Creator<Place>  CREATOR = new Parcelable.Creator<Place>() {
        public Place createFromParcel (Parcel source) {
            return new Place(source);
        }

        public Place[] newArray (int size) {
            return new Place[size];
        }
    };
    /**
     * Starts as an empty list, but setModes can replace it with null, which getModesEnum
     * tolerates. It is not written to the Parcel, so a rebuilt copy starts with an empty list
     * again.
     */
    public         List<String>    modes                   = new ArrayList<String>();
    @SerializedName("newpostcode")
    private String                      newpostcode;
    @JsonProperty("lat")
    @SerializedName("lat")
    protected      double  lat;
    @JsonProperty("lon")
    @SerializedName("lon")
    protected      double  lon;
    @JsonProperty("id")
    @SerializedName("id")
    protected      String  id;
    @JsonProperty("name")
    @SerializedName("name")
    protected      String  name;
    @JsonProperty("ttsName")
    @SerializedName("ttsName")
    private        String  ttsName;
    @JsonProperty("city")
    @SerializedName("city")
    protected      String  city;
    @JsonProperty("postCode")
    @SerializedName("postCode")
    private        String  postCode;
    /**
     * Distance in meters read from the dist key; it stays 0 when the key is absent.
     */
    @JsonIgnoreProperties(ignoreUnknown = true) @JsonProperty("dist") @Expose
    @SerializedName("dist")
    private   int    distanceFromPositionInMeters = 0;
    @JsonIgnoreProperties(ignoreUnknown = true) @Expose
    @SerializedName("extid")
    private   String extid;
    @Expose
    @SerializedName("type")
    protected String type;
    @Expose
    @SerializedName("stype")
    private   String stype;
    @JsonProperty("address")
    @SerializedName("address")
    private   String  address;
    @SerializedName("haschanged")
    private   int     haschanged;
    @SerializedName("newtype")
    private   String  newtype;
    @SerializedName("newid")
    private   String  newid;
    @SerializedName("newname")
    private   String  newname;
    @SerializedName("newcity")
    private   String  newcity;
    @SerializedName("newlat")
    private   double  newlat;
    private   double  newlon;
    /**
     * Has no serialization annotation; it is set through setIsFlight and carried through the
     * Parcel as a single byte.
     */
    protected boolean isFlight;


    public Place() {
    }

    @Override
    public int describeContents () {
        return 0;
    }

    /**
     * Both types must be non-null or the result is false, while the null checks on getLat and
     * getLon always pass because they box primitives. With equal non-empty types, ADDRESS places
     * compare coordinates with Double.equals and any other type compares ids, which getId never
     * leaves empty. Places whose types differ fall through to a primitive == test on both
     * coordinates, so a STOPAREA and a PARK both at 48.5, 2.25 count as equal.
     */
    public boolean equals (Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof Place)) {
            return false;
        }

        Place p = (Place) obj;
        if (this.getType() != null && p.getType() != null) {
            if (this.getLat() != null && p.getLat() != null) {
                if (this.getLon() != null && p.getLon() != null) {
                    if (!StringTools.isEmpty(getType()) && !StringTools.isEmpty(p.getType()) && getType()
                            .equals(p.getType())) {
                        if (getType().equals("ADDRESS")) {
                            return getLat().equals(p.getLat()) && getLon().equals(p.getLon());
                        }
                        if (!TextUtils.isEmpty(getId()) && !TextUtils.isEmpty(p.getId())) {
                            return getId().equals(p.getId());
                        }

                    }
                    return this.getLat().doubleValue() == p.getLat().doubleValue()
                            && this.getLon().doubleValue() == p.getLon().doubleValue();
                }
            }
        }
        return false;
    }

    public String getAddress() {
        return address;
    }

    /**
     * A null address yields the name and an empty address yields just the city. Otherwise address
     * and city are joined by a comma, so 1 Main St with city Town gives 1 Main St, Town.
     */
    public String getAddressString() {
        return (address == null ? getName() : new StringBuilder(StringTools.isNotEmpty(address) ? address + ", " : "")
                .append(getCity())
                .toString());
    }

    public String getCity() {
        return city;
    }

    public String getDisplayName () {
        return name;
    }

    public int getDistanceFromPositionInMeters () {
        return distanceFromPositionInMeters;
    }

    public String getExtId() {
        return extid;
    }

    public int getHaschanged() {
        return haschanged;
    }

    /**
     * When the id is null or empty, builds one as type|lat,lon and stores it, first setting type
     * to ADDRESS if it was null. For example, no type with lat 48.5 and lon 2.25 gives
     * ADDRESS|48.5,2.25 and leaves type as ADDRESS.
     */
    public String getId () {
        if (TextUtils.isEmpty(this.id)) {
            if (this.type == null) {
                this.type = "ADDRESS";
            }
            this.id = this.type + "|" + this.lat + "," + this.lon;
        }
        return this.id;
    }

    public Double getLat () {
        return this.lat;
    }

    public LatLng getLatLng() {
        return new LatLng(lat, lon);
    }

    public Location getLocation () {
        Location l = new Location("");
        l.setLatitude(lat);
        l.setLongitude(lon);
        return l;
    }

    public Double getLon () {
        return this.lon;
    }

    /**
     * Maps each raw string through Modes.Companion.fromEnum, keeping list order and dropping
     * strings that map to null; a null modes list gives an empty result.
     */
    public List<Modes> getModesEnum () {
        List<Modes> modesEnum = new ArrayList<>();
        if (modes != null) {
            for (String mode : modes) {
                Modes modesEnum1 = Modes.Companion.fromEnum(mode);
                if (modesEnum1 != null) {
                    modesEnum.add(modesEnum1);
                }
            }
        }
        return modesEnum;
    }

    public String getName () {
        return this.name;
    }

    /**
     * The name is always appended, so a null name shows as the text null, and the city follows
     * after a comma only when it is non-empty.
     */
    public String getNameAndCity () {
        StringBuilder nameAndCityBuilder = new StringBuilder();
        nameAndCityBuilder.append(name);
        if (StringTools.isNotEmpty(city)) {
            nameAndCityBuilder.append(", ").append(city);
        }
        return nameAndCityBuilder.toString();
    }

    public String getNewcity() {
        return newcity;
    }

    public String getNewid() {
        return newid;
    }

    public double getNewlat() {
        return newlat;
    }

    public double getNewlon() {
        return newlon;
    }

    public String getNewname() {
        return newname;
    }

    public String getNewtype() {
        return newtype;
    }

    /**
     * Same coordinates as getLatLng, but as the Google Maps LatLng type rather than the app's own
     * model class.
     */
    public com.google.android.gms.maps.model.LatLng getPosition () {
        return new com.google.android.gms.maps.model.LatLng(this.lat, this.lon);
    }

    public String getPositionId() {
        return getId() != null ? getId() : lat + "," + lon;
    }

    /**
     * With withGPS true this skips the id and returns raw coordinates such as 48.5,2.25; otherwise
     * it defers to getPositionId(), which in effect returns the id from getId.
     */
    public String getPositionId(boolean withGPS) {
        return withGPS ? lat + "," + lon : getPositionId();
    }

    public String getPostCode () {
        return postCode;
    }

    /**
     * Requires a non-null name, which it splits on commas. If the first piece parses as an
     * integer, up to three pieces are joined, each followed by a space, with their leading spaces
     * kept, so 12, Main St, Town, Region gives 12  Main St  Town. Otherwise only the first piece
     * is returned, so Station, Town gives Station.
     */
    public String getRestrictedName () {
        String[] nameExploded = name.split(",");
        StringBuilder restrictedName = new StringBuilder();

        if (nameExploded != null && nameExploded[0] != null && StringsKt.toIntOrNull(nameExploded[0]) != null) {
            for (int i = 0; i < Math.min(3, nameExploded.length); i++) {
                restrictedName.append(nameExploded[i]).append(" ");
            }
            return restrictedName.toString();
        }

        return nameExploded[0] != null ? nameExploded[0] : name;
    }

    public String getSType() {
        return stype;
    }

    public String getTtsName() {
        return ttsName;
    }

    public String getType () {
        return this.type;
    }

    /**
     * Only the value 1 counts as changed; 2 or -1 return false.
     */
    public boolean hasChanged() {
        return haschanged == 1;
    }

    public int hashCode() {
        int code = 17;
        // getId generates a missing id (and type) first; ADDRESS places are equal by their
        // coordinates alone, so they hash those, as equals compares them.
        String id = getId();
        code = code * 31 + ("ADDRESS".equals(getType()) ? getLat().hashCode() * 31 + getLon().hashCode() : id.hashCode());

        return code;
    }

    /**
     * True only for the Event subclass, tested by runtime type.
     */
    public boolean isEvent () {
        return this instanceof Event;
    }

    public boolean isFlight() {
        return isFlight;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDistanceFromPositionInMeters (int distanceFromPositionInMeters) {
        this.distanceFromPositionInMeters = distanceFromPositionInMeters;
    }

    public void setExtId(String extId) {
        this.extid = extId;
    }

    public void setHaschanged(int haschanged) {
        this.haschanged = haschanged;
    }

    public void setId (String id) {
        this.id = id;
    }

    public void setIsFlight(boolean isFlight) {
        this.isFlight = isFlight;
    }

    /**
     * A null argument leaves the previous coordinate in place rather than clearing it, and the
     * field stays 0.0 if it was never set.
     */
    public void setLat(Double lat) {
        if (lat != null) {
            this.lat = lat;
        }
    }

    public void setLon(Double lon) {
        if (lon != null) {
            this.lon = lon;
        }
    }

    public void setModes (List<String> modes) {
        this.modes = modes;
    }

    public void setName (String name) {
        this.name = name;
    }

    public void setNewcity(String newcity) {
        this.newcity = newcity;
    }

    public void setNewid(String newid) {
        this.newid = newid;
    }

    public void setNewlat(double newlat) {
        this.newlat = newlat;
    }

    public void setNewlon(double newlon) {
        this.newlon = newlon;
    }

    public void setNewname(String newname) {
        this.newname = newname;
    }

    public void setNewtype(String newtype) {
        this.newtype = newtype;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public void setSType(String stype) {
        this.stype = stype;
    }

    public void setTtsName(String ttsName) {
        this.ttsName = ttsName;
    }

    public void setType (String type) {
        this.type = type;
    }

    /**
     * Reads the raw id field, so it prints null when the id was never set and getId has not yet
     * generated one.
     */
    public String toString() {
        return String.format("%s %s %s %s %s", id, name, extid, getAddressString(), city);
    }

    @Override
    public void writeToParcel (Parcel dest, int flags) {
        // Twenty values in a fixed order that Place(Parcel) must mirror exactly, with modes and
        // newpostcode left out. A field added or moved on one side only shifts every later read.
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(ttsName);
        dest.writeDouble(lat);
        dest.writeDouble(lon);
        dest.writeString(city);
        dest.writeString(postCode);
        dest.writeInt(distanceFromPositionInMeters);
        dest.writeString(extid);
        dest.writeString(type);
        dest.writeString(stype);
        dest.writeString(address);
        dest.writeInt(haschanged);
        dest.writeString(newtype);
        dest.writeString(newid);
        dest.writeString(newname);
        dest.writeString(newcity);
        dest.writeDouble(newlat);
        dest.writeDouble(newlon);
        dest.writeByte(isFlight ? (byte) 1 : (byte) 0);
    }

    /**
     * Copies only latitude and longitude from the Location, so id and type stay null until getId
     * fills them.
     */
    public Place(Location location) {
        this.lat = location.getLatitude();
        this.lon = location.getLongitude();
    }

    /**
     * Reads back the writeToParcel sequence, restoring isFlight from a byte where any non-zero
     * value means true.
     */
    public Place(Parcel in) {
        id = in.readString();
        name = in.readString();
        ttsName = in.readString();
        lat = in.readDouble();
        lon = in.readDouble();
        city = in.readString();
        postCode = in.readString();
        distanceFromPositionInMeters = in.readInt();
        extid = in.readString();
        type = in.readString();
        stype = in.readString();
        address = in.readString();
        haschanged = in.readInt();
        newtype = in.readString();
        newid = in.readString();
        newname = in.readString();
        newcity = in.readString();
        newlat = in.readDouble();
        newlon = in.readDouble();
        isFlight = in.readByte() != 0;
    }
}
