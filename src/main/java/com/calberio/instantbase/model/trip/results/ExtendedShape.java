/*
 * Holds a shape's type, its per-section information and its distance data, which Gson maps from
 * the JSON keys named in the annotations, and sends them through a Parcel. The section list is
 * preceded by a presence byte, and the distances object is written as a nested Parcelable. The
 * constructor and writeToParcel must therefore keep the same order: type, flag, list, distances.
 */
package com.calberio.instantbase.model.trip.results;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.calberio.instantbase.model.trip.results.pathinfo.cyclability.Distances;
import com.calberio.instantbase.model.trip.results.pathinfo.cyclability.SectionInfo;

import java.util.ArrayList;
import java.util.List;

public class ExtendedShape implements Parcelable {


    @SerializedName("type")
    private String type;

    @SerializedName("sectionInfos")
    private List<SectionInfo> sectionInfos;

    @SerializedName("distances")
    private Distances distances;

    //<editor-fold desc="ctor">
    public ExtendedShape() {
        //Nothing to do
    }

    public ExtendedShape(Parcel in) {
        type = in.readString();
        // The list is created before the flag is read, so a null list written with flag 0 comes
        // back as an empty list, and getSectionInfos never returns null after unparceling.
        this.sectionInfos = new ArrayList<>();
        if (in.readByte() == (byte) 1) {
            in.readList(this.sectionInfos, SectionInfo.class.getClassLoader());
        }

        // The class loader lets the framework locate Distances when rebuilding it, and a null
        // written by writeParcelable comes back as null.
        distances = in.readParcelable(Distances.class.getClassLoader());
    }

    //</editor-fold>

    //<editor-fold desc="Parcelable">
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeString(type);
        if (sectionInfos == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(this.sectionInfos);
        }
        dest.writeParcelable(distances, i);
    }

    public static final Creator<ExtendedShape> CREATOR = new Creator<ExtendedShape>() {
        @Override
        public ExtendedShape createFromParcel(Parcel in) {
            return new ExtendedShape(in);
        }

        @Override
        public ExtendedShape[] newArray(int size) {
            return new ExtendedShape[size];
        }
    };
    //</editor-fold>

    //<editor-fold desc="Getter / Setter">
    public Distances getDistances() {
        return distances;
    }

    public List<SectionInfo> getSectionInfos() {
        return sectionInfos;
    }
    //</editor-fold>
}
