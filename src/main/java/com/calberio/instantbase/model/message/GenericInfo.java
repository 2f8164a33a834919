/*
 * Holds an id and an ordered list of GenericParagraph sections, filled by Gson through the @Expose
 * fields and written to an Android Parcel, where each paragraph parcels itself through its own
 * CREATOR.
 */
package com.calberio.instantbase.model.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("FieldCanBeLocal")
public class GenericInfo implements Parcelable {

    @Expose
    private int id;
    @Expose
    private List<GenericParagraph> sections = new ArrayList<>();

    public List<GenericParagraph> getSections() {
        return sections;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeTypedList(this.sections);
    }

    public GenericInfo() {
    }

    public GenericInfo(Parcel in) {
        // Reads in the same order writeToParcel writes: id, then sections.
        this.id = in.readInt();
        this.sections = in.createTypedArrayList(GenericParagraph.CREATOR);
    }

    public static final Parcelable.Creator<GenericInfo> CREATOR = new Parcelable.Creator<GenericInfo>() {
        @Override
        public GenericInfo createFromParcel(Parcel source) {
            return new GenericInfo(source);
        }

        @Override
        public GenericInfo[] newArray(int size) {
            return new GenericInfo[size];
        }
    };
}
