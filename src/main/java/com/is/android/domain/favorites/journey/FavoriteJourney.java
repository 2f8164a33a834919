/*
 * Holds a saved journey together with its trip parameters and a user-given name. It can travel
 * between Android components as a Parcelable, and it can be stored through the cached-object
 * interface under the journey's id. The empty constructor and setters allow the fields to be
 * filled in after the object is created.
 */
package com.is.android.domain.favorites.journey;

import android.os.Parcel;
import android.os.Parcelable;

import com.calberio.instantbase.model.trip.Journey;
import com.calberio.instantbase.model.trip.TripParameter;
import com.is.android.data.local.cachedmanager.ObjectCachable;

/**
 * Model of Favorite Journey
 */
public class FavoriteJourney implements Parcelable, ObjectCachable {
    private Journey journey;
    private TripParameter tripParameter;
    private String name;

    public FavoriteJourney() {
    }

    public FavoriteJourney(Journey journey , TripParameter tripParameter, String name) {
        this.journey = journey;
        this.tripParameter = tripParameter;
        this.name = name;
    }

    public Journey getJourney() {
        return journey;
    }

    public void setJourney(Journey journey) {
        this.journey = journey;
    }

    public TripParameter getTripParameter() {
        return tripParameter;
    }

    public void setTripParameter(TripParameter tripParameter) {
        this.tripParameter = tripParameter;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(journey, flags);
        dest.writeParcelable(tripParameter, flags);
        dest.writeString(name);
    }

    /**
     * Reads the fields in the same order writeToParcel writes them: journey, trip parameter, then
     * name. Changing the order in one place without the other restores the wrong values.
     */
    private FavoriteJourney(Parcel in) {
        this.journey = in.readParcelable(Journey.class.getClassLoader());
        this.tripParameter = in.readParcelable(TripParameter.class.getClassLoader());
        this.name = in.readString();
    }

    /**
     * The cache key is the journey's id, so a favorite with no journey set throws
     * NullPointerException here. Two favorites built on the same journey id share one cache key.
     */
    @Override
    public String getCacheId() {
        return this.getJourney().getId();
    }

    /**
     * Android finds this factory through the static field name CREATOR when it rebuilds instances
     * from a Parcel, so the field must keep that name.
     */
    public static final Creator<FavoriteJourney> CREATOR = new Creator<FavoriteJourney>() {
        @Override
        public FavoriteJourney createFromParcel(Parcel source) {
            return new FavoriteJourney(source);
        }

        @Override
        public FavoriteJourney[] newArray(int size) {
            return new FavoriteJourney[size];
        }
    };
}
