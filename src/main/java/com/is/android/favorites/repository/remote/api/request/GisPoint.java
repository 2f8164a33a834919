package com.is.android.favorites.repository.remote.api.request;

import com.google.gson.annotations.Expose;

/**
 * A position sent with a favorite place; both coordinates are 0 until set.
 */
public class GisPoint {
    @Expose
    private double latitude;
    @Expose
    private double longitude;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
