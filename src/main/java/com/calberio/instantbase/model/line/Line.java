/*
 * Represents a transit line for Gson, Jackson and Android Parcel, and can also be built from the
 * core transport Line. Identity rests on the id alone, since equals and hashCode use only id.
 * compareTo orders lines first by mode (metro, tram, bus, coach) and then by short name, comparing
 * numerically when both names are integers. Several getters derive display values with fallbacks,
 * such as the subnetwork name and the first map URL. The Parcel constructor reads fields in
 * exactly the order writeToParcel writes them.
 */
package com.calberio.instantbase.model.line;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;
import com.calberio.instantbase.model.Destination;
import com.calberio.instantbase.model.SubNetwork;
import com.calberio.instantbase.model.disruptions.DisruptionInfo;
import com.calberio.log.Timber;
import com.calberio.model.core.data.transport.Modes;
import com.is.android.tools.StringTools;
import com.calberio.webservice.core.data.CommercialModeResponse;

import java.util.ArrayList;
import java.util.List;

public class Line implements Comparable<Line>, Parcelable {
    @SerializedName(value = "id")
    private String id;
    @SerializedName(value = "sName")
    private String sname;
    @SerializedName(value = "lName")
    private String lname;
    @SerializedName(value = "ttsName")
    private String ttsName;
    @SerializedName(value = "desc")
    private String desc;
    @SerializedName(value = "mode")
    private String mode;
    /**
     * Gson accepts either key spelling for the operator fields on read and uses the value key when
     * writing.
     */
    @SerializedName(alternate = {"operatorId"}, value = "operatorid")
    private String operatorid;
    @SerializedName(alternate = {"operatorName"}, value = "operatorname")
    private String operatorname;
    @SerializedName(value = "destinations")
    private List<Destination> destinations = new ArrayList<>();
    @SerializedName(value = "commercialMode")
    private CommercialModeResponse commercialMode;
    /**
     * Filled from the color key by Gson, or by Jackson through setColor; hasMissingInfo treats an
     * empty value as missing.
     */
    @SerializedName(value = "color")
    private String coloururl;
    @SerializedName(value = "textColor")
    private String textcoloururl;
    @SerializedName(value = "favoriteModes")
    private List<String> favoriteModes;
    @SerializedName(value = "maps")
    private List<LineMap> maps;
    @SerializedName(value = "scholar")
    private int scholar;
    @SerializedName(value = "mobilityFacilities")
    private LineMobilityfacility mobilityfacility;

    @SerializedName(value = "hasTwitter")
    private boolean hasTwitter;

    @SerializedName(value = "imageName")
    private String imageName;
    @SerializedName(value = "imageTimestamp")
    private String imageTimestamp;
    /**
     * Either key spelling is accepted; getSubnetworkname falls back to subNetwork when this is
     * empty.
     */
    @SerializedName(alternate = {"subnetworkname"}, value = "subnetworkName")
    private String subnetworkname;
    @SerializedName(value = "subNetwork")
    private SubNetwork subNetwork;
    /**
     * A single mode string, read by isDirectionStopPoint.
     */
    @SerializedName(value = "scheduleSearchMode")
    private String schedulesearchmode;
    @SerializedName(value = "scheduleSearchModes")
    private List<String> scheduleSearchModes;
    @SerializedName(value = "disruptions")
    private DisruptionInfo disruptions;

    public boolean unknownLine;

    public static final Creator<Line> CREATOR = new Creator<Line>() {
        @Override
        public Line createFromParcel(Parcel in) {
            return new Line(in);
        }

        @Override
        public Line[] newArray(int size) {
            return new Line[size];
        }
    };

    public Line() {
    }

    /**
     * Reads in the order writeToParcel writes. A field added to one must be added at the same
     * position in the other, or every later read is shifted.
     */
    public Line(Parcel in) {
        id = in.readString();
        sname = in.readString();
        lname = in.readString();
        ttsName = in.readString();
        desc = in.readString();
        mode = in.readString();
        operatorid = in.readString();
        operatorname = in.readString();
        coloururl = in.readString();
        textcoloururl = in.readString();
        favoriteModes = in.createStringArrayList();
        maps = in.createTypedArrayList(LineMap.CREATOR);
        scholar = in.readInt();
        destinations = in.createTypedArrayList(Destination.CREATOR);
        mobilityfacility = in.readParcelable(LineMobilityfacility.class.getClassLoader());
        subnetworkname = in.readString();
        schedulesearchmode = in.readString();
        subNetwork = in.readParcelable(SubNetwork.class.getClassLoader());
        disruptions = in.readParcelable(DisruptionInfo.class.getClassLoader());
    }

    public Line(com.calberio.model.core.data.transport.Line line) {
        // Copies only the fields the core Line exposes here; the rest stay null or zero, and
        // favoriteModes is the source's list object, not a copy. The mode is stored as the string
        // taken from the core Modes value, which compareTo and isTrainLine later compare as text.
        id = line.getId();
        sname = line.getSName();
        lname = line.getLName();
        mode = line.getMode().getMode();
        operatorid = line.getOperatorId();
        coloururl = line.getColor();
        textcoloururl = line.getTextColor();
        favoriteModes = line.getFavoriteModes();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        // Ignores every field but id, and two lines with null ids are equal. The exact class check
        // means a subclass instance never equals a plain Line.
        if (obj == null) {
            return false;
        }
        // First check if the other object is an instance of the same class or not
        if (!this.getClass().equals(obj.getClass())) {
            return false;
        }
        Line line = (Line) obj;
        // Lines are equal when their ids are equal (both null counts as equal)
        boolean nameAndColorEquality = false;
        if (id == null) {
            if (line.getId() == null) {
                nameAndColorEquality = true;
            }
        } else {
            nameAndColorEquality = id.equals(line.getId());
        }

        return nameAndColorEquality;
    }

    public String getColoururl() {
        return coloururl;
    }

    public CommercialModeResponse getCommercialMode() {
        return commercialMode;
    }

    public List<Destination> getDestinations() {
        return destinations;
    }

    public DisruptionInfo getDisruptions() {
        return disruptions;
    }

    public List<String> getFavoriteModes() {
        return favoriteModes;
    }

    public boolean getHasTwitter() {
        return hasTwitter;
    }

    public String getId() {
        return id;
    }

    public String getImageName() {
        return imageName;
    }

    public String getImageTimestamp() {
        return imageTimestamp;
    }

    public String getLname() {
        return lname;
    }

    public String getMapUrl() {
        // Returns the URL of the first map only, or an empty string when maps is null or empty.
        String mapUrl = "";
        if (maps != null && !maps.isEmpty()) {
            mapUrl = maps.get(0).getUrl();
        }

        return mapUrl;
    }

    public LineMobilityfacility getMobilityfacility() {
        return mobilityfacility;
    }

    public String getMode() {
        return mode;
    }

    public String getOperatorid() {
        return operatorid;
    }

    public String getOperatorname() {
        return operatorname;
    }

    /**
     * Returned as stored; isDirectionStopPoint does not consult this list and reads only the
     * single string.
     */
    public List<String> getScheduleSearchModes() {
        return scheduleSearchModes;
    }

    public String getSchedulesearchmode() {
        return schedulesearchmode;
    }

    public int getScholar() {
        return scholar;
    }

    public String getSname() {
        return sname;
    }

    public SubNetwork getSubNetwork() {
        return subNetwork;
    }

    public String getSubnetworkname() {
        // Prefers the flat name, then the nested subNetwork's name, and returns an empty string
        // rather than null when neither is set.
        if (StringTools.isNotEmpty(subnetworkname)) {
            return subnetworkname;
        }

        if (subNetwork != null && StringTools.isNotEmpty(subNetwork.getName())) {
            return subNetwork.getName();
        }

        return "";
    }

    public String getTextcoloururl() {
        return textcoloururl;
    }

    public String getTtsName() {
        return ttsName;
    }

    public boolean hasMissingInfo(){
        // A line counts as incomplete when its short name or colour is null or empty.
        return TextUtils.isEmpty(sname) || TextUtils.isEmpty(coloururl);
    }

    @Override
    public int hashCode() {
        // Uses only id, matching equals. A null id hashes to 527 (17 * 31), and any other id to
        // its hash plus 527.
        return (id == null ? 0 : id.hashCode()) + 17 * 31;
    }

    public boolean isCircular() {
        // Exactly one destination marks the line as circular; null, zero or several destinations
        // do not.
        return destinations != null && destinations.size() == 1;
    }

    public boolean isDirectionStopPoint() {
        // Delegates to the static check with this line's stored schedule search mode.
        return isDirectionStopPoint(schedulesearchmode);
    }

    public static boolean isDirectionStopPoint(String schedulesearchmode) {
        // Requires an exact, case-sensitive match with DIRECTIONS_STOPPOINTS; null or empty gives
        // false.
        return StringTools.isNotEmpty(schedulesearchmode) && schedulesearchmode.equals("DIRECTIONS_STOPPOINTS");
    }

    public boolean isTrainLine() {
        // Compares the stored mode string with the mode string of the TRAIN value.
        return mode != null && mode.equals(Modes.TRAIN.getMode());
    }

    /**
     * These Jackson setters map the color, textColor and mobilityFacilities keys onto the same
     * fields that Gson fills through the field annotations.
     */
    @com.fasterxml.jackson.annotation.JsonProperty(value = "color")
    public void setColor(String color) {
        this.coloururl = color;
    }

    public void setColoururl(String coloururl) {
        this.coloururl = coloururl;
    }

    public void setDestinations(List<Destination> destinations) {
        this.destinations = destinations;
    }

    public void setDisruptions(DisruptionInfo disruptions) {
        this.disruptions = disruptions;
    }

    public void setFavoriteModes(List<String> favoriteModes) {
        this.favoriteModes = favoriteModes;
    }

    public void setHasTwitter(boolean hasTwitter) {
        this.hasTwitter = hasTwitter;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public void setImageTimestamp(String imageTimestamp) {
        this.imageTimestamp = imageTimestamp;
    }

    public void setLname(String lname) {
        this.lname = lname;
    }

    public void setMaps(List<LineMap> maps) {
        this.maps = maps;
    }

    @JsonProperty(value = "mobilityFacilities")
    public void setMobilityFacilities(LineMobilityfacility mobilityfacility) {
        this.mobilityfacility = mobilityfacility;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setOperatorid(String operatorid) {
        this.operatorid = operatorid;
    }

    public void setOperatorname(String operatorname) {
        this.operatorname = operatorname;
    }

    public void setScheduleSearchModes(List<String> scheduleSearchModes) {
        this.scheduleSearchModes = scheduleSearchModes;
    }

    public void setSchedulesearchmode(String schedulesearchmode) {
        this.schedulesearchmode = schedulesearchmode;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }

    public void setSubnetworkname(String subnetworkname) {
        this.subnetworkname = subnetworkname;
    }

    @JsonProperty(value = "textColor")
    public void setTextcolor(String textcolor) {
        this.textcoloururl = textcolor;
    }

    public void setTextcoloururl(String textcoloururl) {
        this.textcoloururl = textcoloururl;
    }

    public void setTtsName(String ttsName) {
        this.ttsName = ttsName;
    }

    @Override
    public String toString() {
        return "Line{" +
                "id='" + id + '\'' +
                ", sname='" + sname + '\'' +
                ", lname='" + lname + '\'' +
                ", ttsName='" + ttsName + '\'' +
                ", mode='" + mode + '\'' +
                ", operatorid='" + operatorid + '\'' +
                ", subnetworkname='" + subnetworkname + '\'' +
                ", coloururl='" + coloururl + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(sname);
        dest.writeString(lname);
        dest.writeString(ttsName);
        dest.writeString(desc);
        dest.writeString(mode);
        dest.writeString(operatorid);
        dest.writeString(operatorname);
        dest.writeString(coloururl);
        dest.writeString(textcoloururl);
        dest.writeStringList(favoriteModes);
        dest.writeTypedList(maps);
        dest.writeInt(scholar);
        dest.writeTypedList(destinations);
        dest.writeParcelable(mobilityfacility, flags);
        dest.writeString(subnetworkname);
        dest.writeString(schedulesearchmode);
        dest.writeParcelable(subNetwork, flags);
        dest.writeParcelable(disruptions, flags);
    }

    @Override
    public int compareTo(Line other) {
        // Lines of different modes are ranked metro, tram, bus, coach. A metro always sorts first,
        // a tram before anything but a metro, a bus after metro and tram but before coach, and a
        // coach after the other three.
        if (!getMode().equals(other.getMode())) {
            switch (Modes.Companion.fromEnum(getMode())) {
                case METRO:
                    return -1;
                case TRAM:
                    switch (Modes.Companion.fromEnum(other.getMode())) {
                        case METRO:
                            return 1;
                        default:
                            return -1;
                    }
                case BUS:
                    switch (Modes.Companion.fromEnum(other.getMode())) {
                        case METRO:
                        case TRAM:
                            return 1;
                        case COACH:
                            return -1;
                    }
                    break;
                case COACH:
                    switch (Modes.Companion.fromEnum(other.getMode())) {
                        case METRO:
                        case TRAM:
                        case BUS:
                            return 1;
                    }
                    break;
            }
        } else{
            // -1 marks a name that did not parse. Both numbers must parse for a numeric
            // comparison, so 9 sorts before 10, while 9 against 9A falls back to text order.
            int thisLineNumber = -1;
            int otherLineNumber = -1;

            try{
                // If this name fails to parse, the other is never parsed, so both stay at -1.
                thisLineNumber = Integer.valueOf(sname);
                otherLineNumber = Integer.valueOf(other.getSname());
            }catch (NumberFormatException e){
                Timber.d(e);
            }

            if (thisLineNumber != -1 && otherLineNumber != -1){
                return Integer.compare(thisLineNumber, otherLineNumber);
            }
        }
        // Final fallback for equal modes with non-numeric names, and for mode pairs the switch
        // does not rank, such as a bus against a train: case-insensitive text order of the short
        // names.
        return sname.compareToIgnoreCase(other.getSname());
    }
}
