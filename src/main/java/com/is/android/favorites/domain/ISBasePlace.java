/*
 * Plain data holder for a place's id, name, city, postal code and coordinates, all marked @Expose
 * for Gson, with an unchecked getter and setter for each. The subclasses ISPark and
 * ISRideSharingPark add nothing to these fields.
 */
package com.is.android.favorites.domain;

import com.google.gson.annotations.Expose;

/**
 * Fields shared by the stored place variants (stop areas, stop points, parks, company places).
 */
public class ISBasePlace {
    @Expose
    private String id;
    @Expose
    private String name;
    @Expose
    private String city;
    @Expose
    private String postalCode;
    /**
     * lat and lon are primitive doubles, so a place whose coordinates were never set holds 0.0 for
     * both rather than null.
     */
    @Expose
    private double lat;
    @Expose
    private double lon;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }
}
