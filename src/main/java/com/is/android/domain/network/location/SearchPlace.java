/*
 * Extends Place with a search result's origin, restricted name and list of mode strings, filled by
 * Gson or restored from a Parcel after Place's own fields. getModesEnum turns the mode strings
 * into Modes values, and setOriginExtId splits a combined value into origin and ext id. The nested
 * PlaceType enum maps type strings to constants.
 */
package com.is.android.domain.network.location;

import android.os.Parcel;

import com.google.gson.annotations.Expose;
import com.calberio.instantbase.model.Place;
import com.calberio.log.Timber;
import com.calberio.model.core.data.transport.Modes;

import java.util.ArrayList;
import java.util.List;

public class SearchPlace extends Place {

    @Expose
    private String origin;
    @Expose
    private String restrictedName;
    @Expose
    private List<String> modes;

    public SearchPlace(Parcel parcel) {
        super(parcel);
        origin = parcel.readString();
        restrictedName = parcel.readString();
        // readList fills an existing list rather than returning one, so an empty list is created
        // first.
        modes = new ArrayList<>();
        parcel.readList(modes, String.class.getClassLoader());
    }

    public SearchPlace() {

    }

    public static final Creator<SearchPlace> CREATOR = new Creator<SearchPlace>() {
        @Override
        public SearchPlace createFromParcel(Parcel in) {
            return new SearchPlace(in);
        }

        @Override
        public SearchPlace[] newArray(int size) {
            return new SearchPlace[size];
        }
    };


    @Override
    public int describeContents() {
        return 0;
    }

    public List<String> getModes() {
        return modes;
    }

    /**
     * Builds a new list on each call and skips any string that Modes.Companion.fromEnum maps to
     * null; when modes is null the result is an empty list, never null.
     */
    @Override
    public List<Modes> getModesEnum() {
        List<Modes> modesEnum = new ArrayList<>();
        if (modes != null) {
            for (String mode : modes) {
                Modes modesValue = Modes.Companion.fromEnum(mode);
                if (modesValue != null) {
                    modesEnum.add(modesValue);
                }
            }
        }
        return modesEnum;
    }

    public String getOrigin() {
        return origin;
    }

    @Override
    public String getRestrictedName() {
        return restrictedName;
    }

    @Override
    public void setModes(List<String> modes) {
        this.modes = modes;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    /**
     * Splits at the first colon only when one exists and is not the last character: abc:12 sets
     * origin abc and ext id 12, a:b:c sets origin a and ext id b:c, and abc or abc: change
     * nothing. A null argument throws NullPointerException at indexOf.
     */
    public void setOriginExtId(String origin) {
        int position = origin.indexOf(':');
        if (position != -1 && position < (origin.length() - 1)) {

            this.setOrigin(origin.substring(0, position));
            this.setExtId(origin.substring(position + 1));
        }
    }

    public void setRestrictedName(String restrictedName) {
        this.restrictedName = restrictedName;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(origin);
        dest.writeString(restrictedName);
        dest.writeList(modes);
    }


    /**
     * Pairs each constant with the type string used in data, such as StopArea for STOP.
     */
    public enum PlaceType {

        CITY("City"),
        SITE("Site"),
        ADDRESS("Address"),
        STOP("StopArea"),
        COMPANY("Company"),
        PARKS("Parks"),
        PARK_AND_RIDE("ParkAndRide"),
        RIDE_SHARING_PARK("RideSharingPark");

        private String placeType;

        PlaceType(String type) {
            setPlaceType(type);
        }

        /**
         * Returns the constant whose string equals type exactly, or null when none matches,
         * including for null input.
         */
        public static PlaceType fromEnum(String type) {
            try {
                for (PlaceType value : values()) {
                    if (value.getPlaceType().equals(type)) {
                        return value;
                    }
                }
            } catch (Exception e) {
                Timber.w(e);
            }
            return null;
        }

        public String getPlaceType() {
            return placeType;
        }

        public void setPlaceType(String placeType) {
            this.placeType = placeType;
        }
    }


}
