/*
 * StopArea: a stop area with position, city, modes, its stop points and served lines, moved
 * between Android components as a Parcelable. writeToParcel and the CREATOR walk the fields in one
 * fixed order, scalars through writeValue and lists through writeList. Any field added must go in
 * the same place on both sides.
 */
package com.calberio.instantbase.model.locations.enhancedplaces;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class StopArea implements Parcelable {

    private String id;
    private String name;
    private Double lat;
    private Double lon;
    private String city;
    private List<String> modes = null;
    private List<StopPoint> stopPoints = null;
    private List<Line> lines = null;
    private String wheelchairBoarding;
    private String extId1;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(name);
        dest.writeValue(lat);
        dest.writeValue(lon);
        dest.writeValue(city);
        // writeList writes a length before the items; a null list is written as length -1, which
        // readList on the other side reads as nothing to add.
        dest.writeList(modes);
        dest.writeList(stopPoints);
        dest.writeList(lines);
        dest.writeValue(wheelchairBoarding);
        dest.writeValue(extId1);
    }

    public static final Creator<StopArea> CREATOR = new Creator<StopArea>() {
        @SuppressWarnings({"unchecked"})
        public StopArea createFromParcel(Parcel in) {
            final StopArea instance = new StopArea();
            instance.id = ((String) in.readValue((String.class.getClassLoader())));
            instance.name = ((String) in.readValue((String.class.getClassLoader())));
            instance.lat = ((Double) in.readValue((Double.class.getClassLoader())));
            instance.lon = ((Double) in.readValue((Double.class.getClassLoader())));
            instance.city = ((String) in.readValue((String.class.getClassLoader())));
            // readList adds into the given list, so it must exist
            instance.modes = new ArrayList<>();
            instance.stopPoints = new ArrayList<>();
            instance.lines = new ArrayList<>();
            // Because the three lists are created fresh here, a list that was null when written
            // arrives as an empty list, not null. For example, a StopArea with lines == null comes
            // back with lines.size() == 0.
            in.readList(instance.modes, (String.class.getClassLoader()));
            in.readList(instance.stopPoints, (StopPoint.class.getClassLoader()));
            in.readList(instance.lines, (Line.class.getClassLoader()));
            instance.wheelchairBoarding = ((String) in.readValue((String.class.getClassLoader())));
            instance.extId1 = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        public StopArea[] newArray(int size) {
            return (new StopArea[size]);
        }

    };
}
