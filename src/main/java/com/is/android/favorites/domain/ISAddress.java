/*
 * Holds an address as Gson reads and writes it: city, coordinates, name, post code, type strings
 * and a mode list. Every field carries @Expose, so a Gson set to skip unexposed fields still
 * handles all of them. ISPlace keeps one of these and copies its own setter values into it.
 */
package com.is.android.favorites.domain;

import com.google.gson.annotations.Expose;

import java.util.List;

public class ISAddress {

    @Expose
    private String city;
    @Expose
    private String extId;
    /**
     * Boxed so that a coordinate missing from the JSON stays null instead of 0.
     */
    @Expose
    private Double lat;
    @Expose
    private Double lon;
    @Expose
    private List<String> modes;
    @Expose
    private String name;
    @Expose
    private String origin;
    @Expose
    private String postCode;
    @Expose
    private String type;
    @Expose
    private String sType;

    public ISAddress() {
    }

    public String getCity() {
        return city;
    }

    public String getExtId() {
        return extId;
    }

    /**
     * A null latitude reads as 0.0. ISPlace.getLat treats 0 as no value and falls back to its own
     * field, so a true latitude of 0 also triggers that fallback.
     */
    public Double getLat() {
        if (lat != null) {
            return lat;
        }
        return 0.0;
    }

    /**
     * Same rule as getLat: a null longitude reads as 0.0.
     */
    public Double getLon() {
        if (lon != null) {
            return lon;
        }
        return 0.0;
    }

    public List<String> getModes() {
        return modes;
    }

    public String getName() {
        return name;
    }

    public String getOrigin() {
        return origin;
    }

    public String getPostCode() {
        return postCode;
    }

    public String getType() {
        return type;
    }

    public String getsType() {
        return sType;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setExtId(String extId) {
        this.extId = extId;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public void setLon(Double lon) {
        this.lon = lon;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show here.
     */
    public void setModes(List<String> modes) {
        this.modes = modes;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setsType(String sType) {
        this.sType = sType;
    }
}
