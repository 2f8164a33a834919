/*
 * Holds a transit line as Gson reads and writes it: codes, colours, destinations, images, maps,
 * mode, mobility facilities, operator and names. Every field carries @Expose, so a Gson set to
 * skip unexposed fields still includes them all. The lists and nested objects stay null when the
 * JSON leaves them out, so callers must check before reading them. The two name fields each have a
 * pair of getters that return the same value, one for each spelling of the name.
 */
package com.is.android.favorites.domain;

import com.google.gson.annotations.Expose;

import java.util.List;

public class ISLine {

    /**
     * Null when absent from the JSON; no empty list is put in its place.
     */
    @Expose
    private List<ISCode> codes;
    @Expose
    private String color;
    @Expose
    private List<ISDestination> destinations;
    @Expose
    private String extId1;
    @Expose
    private String id;
    /**
     * A primitive, so a missing JSON value leaves it false, and absent cannot be told apart from
     * false.
     */
    @Expose
    private boolean hasTwitter;
    /**
     * A list of mode strings, kept apart from the single ISMode held in mode.
     */
    @Expose
    private List<String> favoriteModes;
    @Expose
    private String imageName;
    @Expose
    private String imageTimestamp;
    /**
     * Read by both getlName and getLName, and written only by setlName.
     */
    @Expose
    private String lName;
    @Expose
    private List<ISLineMap> maps;
    @Expose
    private ISMode mode;
    /**
     * Null when absent; each facility inside it may also be null.
     */
    @Expose
    private ISLineMobilityFacilities mobilityFacilities;
    @Expose
    private String operatorId;
    @Expose
    private String operatorName;
    @Expose
    private String scheduleSearchMode;
    /**
     * Read by both getsName and getSName, and written only by setsName.
     */
    @Expose
    private String sName;
    @Expose
    private ISSubNetwork subNetwork;
    @Expose
    private String textColor;
    @Expose
    private String ttsName;

    public ISLine() {
    }

    public List<ISCode> getCodes() {
        return codes;
    }

    public String getColor() {
        return color;
    }

    public List<ISDestination> getDestinations() {
        return destinations;
    }

    public String getExtId1() {
        return extId1;
    }

    public List<String> getFavoriteModes() {
        return favoriteModes;
    }

    /**
     * Named getHasTwitter rather than isHasTwitter, so bean tools that expect "is" for booleans
     * will not find it.
     */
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

    public List<ISLineMap> getMaps() {
        return maps;
    }

    public ISLineMobilityFacilities getMobilityFacilities() {
        return mobilityFacilities;
    }

    public ISMode getMode() {
        return mode;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getScheduleSearchMode() {
        return scheduleSearchMode;
    }

    public ISSubNetwork getSubNetwork() {
        return subNetwork;
    }

    public String getTextColor() {
        return textColor;
    }

    public String getTtsName() {
        return ttsName;
    }

    /**
     * Same value as getLName; the two getters differ only in the case of their name.
     */
    public String getlName() {
        return lName;
    }

    public String getsName() {
        return sName;
    }

    /** The names as Kotlin callers read them (`line.lName`, `line.sName`). */
    public String getLName() {
        return lName;
    }

    /**
     * Returns the same field as getsName.
     */
    public String getSName() {
        return sName;
    }

    /**
     * This setter, like the other list setters here, stores the caller's list without copying it.
     */
    public void setCodes(List<ISCode> codes) {
        this.codes = codes;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setDestinations(List<ISDestination> destinations) {
        this.destinations = destinations;
    }

    public void setExtId1(String extId1) {
        this.extId1 = extId1;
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

    public void setMaps(List<ISLineMap> maps) {
        this.maps = maps;
    }

    public void setMobilityFacilities(ISLineMobilityFacilities mobilityFacilities) {
        this.mobilityFacilities = mobilityFacilities;
    }

    public void setMode(ISMode mode) {
        this.mode = mode;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public void setScheduleSearchMode(String scheduleSearchMode) {
        this.scheduleSearchMode = scheduleSearchMode;
    }

    public void setSubNetwork(ISSubNetwork subNetwork) {
        this.subNetwork = subNetwork;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public void setTtsName(String ttsName) {
        this.ttsName = ttsName;
    }

    /**
     * Also changes what getLName returns, since both getters read this field.
     */
    public void setlName(String lName) {
        this.lName = lName;
    }

    public void setsName(String sName) {
        this.sName = sName;
    }
}
