/*
 * Describes a stop point by id, name, coordinates and wheelchair-boarding value, and parcels those
 * fields in one fixed order shared by the Parcel constructor and writeToParcel. getModes turns its
 * raw mode strings into Modes values, and getPosition wraps the coordinates in a LatLng.
 */
package com.calberio.instantbase.model.aroundme;

import android.os.Parcel;
import android.os.Parcelable;

import com.calberio.maps.model.LatLng;
import com.calberio.model.core.data.transport.Modes;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class StopPointInfo implements Parcelable {

    public static final Creator<StopPointInfo> CREATOR = new Creator<StopPointInfo>() {
        @Override
        public StopPointInfo createFromParcel(Parcel in) {
            return new StopPointInfo(in);
        }

        @Override
        public StopPointInfo[] newArray(int size) {
            return new StopPointInfo[size];
        }
    };

    public String id;

    public String name;

    public double lat;

    public double lon;

    public String wheelchairBoarding;

    private List<String> modes = new ArrayList<>();

    public StopPointInfo() {
    }

    public StopPointInfo(Parcel in) {
        id = in.readString();
        name = in.readString();
        lat = in.readDouble();
        lon = in.readDouble();
        wheelchairBoarding = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getId() {
        return id;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public List<Modes> getModes() {
        // Converts each raw string through Modes.fromEnum and drops strings it maps to null. It
        // then removes duplicates through a HashSet, so two strings that map to the same Modes
        // value give one entry. The result follows the set's iteration order, not the order of the
        // source list.
        List<Modes> modes = new ArrayList<>();

        for (String mode : this.modes) {
            Modes m = Modes.Companion.fromEnum(mode);
            if (null != m) {
                modes.add(m);
            }
        }

        HashSet<Modes> set = new HashSet<>(modes);

        return new ArrayList<>(set);
    }

    public String getName() {
        return name;
    }

    public LatLng getPosition() {
        // A new LatLng is built on each call from the current lat and lon.
        return new LatLng(lat, lon);
    }

    public String getWheelchairBoarding() {
        return wheelchairBoarding;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeDouble(lat);
        dest.writeDouble(lon);
        dest.writeString(wheelchairBoarding);
    }

}
