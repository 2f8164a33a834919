/*
 * Line: a transit line record with names, mode, colours, sub-network and mobility facilities,
 * carried between Android components as a Parcelable. It has no accessors or constructor of its
 * own. Its fields are filled only by the CREATOR, which reads a Parcel field by field in the order
 * writeToParcel wrote them.
 */
package com.calberio.instantbase.model.locations.enhancedplaces;

import android.os.Parcel;
import android.os.Parcelable;

import com.calberio.instantbase.model.SubNetwork;
import com.calberio.instantbase.model.line.LineMobilityfacility;

public class Line implements Parcelable {

    private String id;
    private String operatorId;
    private String sName;
    private String lName;
    private String ttsName;
    private String mode;
    private LineMobilityfacility mobilityFacilities;
    private SubNetwork subNetwork;
    private String color;
    private String textColor;
    private String scheduleSearchMode;
    private String extId1;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each field is written with writeValue, which tags the value with its type so a null
        // field round-trips as null. The order here, with operatorId before id, must match
        // createFromParcel exactly, or every later value would land in the wrong field.
        dest.writeValue(operatorId);
        dest.writeValue(id);
        dest.writeValue(sName);
        dest.writeValue(lName);
        dest.writeValue(ttsName);
        dest.writeValue(mode);
        dest.writeValue(subNetwork);
        dest.writeValue(color);
        dest.writeValue(textColor);
        dest.writeValue(mobilityFacilities);
        dest.writeValue(scheduleSearchMode);
        dest.writeValue(extId1);
    }

    public static final Creator<Line> CREATOR = new Creator<Line>() {
        @SuppressWarnings({"unchecked"})
        public Line createFromParcel(Parcel in) {
            // Builds an empty Line through the implicit constructor and assigns its private fields
            // directly, which the nested class is allowed to do. Each cast assumes the tagged
            // value has the type written for that slot.
            final Line instance = new Line();
            instance.operatorId = ((String) in.readValue((String.class.getClassLoader())));
            instance.id = ((String) in.readValue((String.class.getClassLoader())));
            instance.sName = ((String) in.readValue((String.class.getClassLoader())));
            instance.lName = ((String) in.readValue((String.class.getClassLoader())));
            instance.ttsName = ((String) in.readValue((String.class.getClassLoader())));
            instance.mode = ((String) in.readValue((String.class.getClassLoader())));
            instance.subNetwork = ((SubNetwork) in.readValue((SubNetwork.class.getClassLoader())));
            instance.color = ((String) in.readValue((String.class.getClassLoader())));
            instance.textColor = ((String) in.readValue((String.class.getClassLoader())));
            instance.mobilityFacilities = (LineMobilityfacility) in.readValue((LineMobilityfacility.class.getClassLoader()));
            instance.scheduleSearchMode = ((String) in.readValue((String.class.getClassLoader())));
            instance.extId1 = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        public Line[] newArray(int size) {
            return new Line[size];
        }
    };

}
