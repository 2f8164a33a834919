package com.is.android.domain.network.location;

import android.location.Address;
import android.os.Bundle;

import com.google.gson.annotations.Expose;

import java.util.Locale;

/**
 * An address as the web services give it, e.g. for a reverse geocoded point.
 */
public class ISAddress {
    @Expose
    private String id;
    @Expose
    private String name;
    @Expose
    private String city;
    @Expose
    private String postCode;
    @Expose
    private double lat;
    @Expose
    private double lon;

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    /**
     * The Android form of this address: the name as line 0, the post code and city as line 1
     * (when known), and the id in the extras under "id".
     */
    public Address toAddress() {
        Address address = new Address(Locale.getDefault());
        address.setLatitude(lat);
        address.setLongitude(lon);
        address.setAddressLine(0, name);
        if (city != null) {
            address.setAddressLine(1, postCode != null ? postCode + " " + city : city);
        }
        address.setLocality(city);
        address.setPostalCode(postCode);
        if (id != null) {
            Bundle extras = new Bundle();
            extras.putString("id", id);
            address.setExtras(extras);
        }
        return address;
    }
}
