/*
 * StopPoint: one stop point with name, position, parent StopArea, accessibility and external ids,
 * exposed only through getName and otherwise carried as a Parcelable. Every field, the nested
 * StopArea included, is written with writeValue and read back with readValue in the same sequence.
 * The write and read steps must stay aligned.
 */
package com.calberio.instantbase.model.locations.enhancedplaces;

import android.os.Parcel;
import android.os.Parcelable;

public class StopPoint implements Parcelable {

    private String id;
    private String name;
    private Double lat;
    private Double lon;
    private StopArea stopArea;
    private String wheelchairBoarding;
    private String extId1;
    private String extId2;

    @Override
    public int describeContents() {
        return 0;
    }

    public String getName() {
        return name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(name);
        dest.writeValue(lat);
        dest.writeValue(lon);
        // The parent area is written as a whole object with its own fields and lists, so its size
        // adds to this parcel's. On reading, readValue rebuilds it through StopArea's CREATOR,
        // found with the given class loader.
        dest.writeValue(stopArea);
        dest.writeValue(wheelchairBoarding);
        dest.writeValue(extId1);
        dest.writeValue(extId2);
    }

    public static final Creator<StopPoint> CREATOR = new Creator<StopPoint>() {
        @SuppressWarnings({"unchecked"})
        public StopPoint createFromParcel(Parcel in) {
            final StopPoint instance = new StopPoint();
            instance.id = ((String) in.readValue((String.class.getClassLoader())));
            instance.name = ((String) in.readValue((String.class.getClassLoader())));
            instance.lat = ((Double) in.readValue((Double.class.getClassLoader())));
            instance.lon = ((Double) in.readValue((Double.class.getClassLoader())));
            instance.stopArea = ((StopArea) in.readValue((StopArea.class.getClassLoader())));
            instance.wheelchairBoarding = ((String) in.readValue((String.class.getClassLoader())));
            instance.extId1 = ((String) in.readValue((String.class.getClassLoader())));
            instance.extId2 = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        public StopPoint[] newArray(int size) {
            return (new StopPoint[size]);
        }
    };
}
