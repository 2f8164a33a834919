/*
 * Summarises the disruptions affecting an item: a category, a criticity, and two lists of
 * DisruptionInfoId entries for current and future disruptions. containsNoDisruptions reports the
 * empty state. The Parcel constructor reads the four fields in the order writeToParcel writes
 * them.
 */
package com.calberio.instantbase.model.disruptions;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class DisruptionInfo implements Parcelable {

    public static final Creator<DisruptionInfo> CREATOR = new Creator<DisruptionInfo>() {
        @Override
        public DisruptionInfo createFromParcel(Parcel in) {
            return new DisruptionInfo(in);
        }

        @Override
        public DisruptionInfo[] newArray(int size) {
            return new DisruptionInfo[size];
        }
    };

    private String category;

    private String criticity;

    /**
     * Starts as an empty list so that containsNoDisruptions can call isEmpty on an object built
     * with the no-argument constructor.
     */
    private List<DisruptionInfoId> currents = new ArrayList<>();

    private List<DisruptionInfoId> futures = new ArrayList<>();

    public DisruptionInfo() {
    }

    @SuppressWarnings("ConstantConditions")
    public DisruptionInfo(Parcel in) {
        category = in.readString();
        criticity = in.readString();
        // Both lists are rebuilt with DisruptionInfoId.CREATOR, in the same sequence as
        // writeTypedList writes them.
        currents = in.createTypedArrayList(DisruptionInfoId.CREATOR);
        futures = in.createTypedArrayList(DisruptionInfoId.CREATOR);
    }

    public boolean containsNoDisruptions() {
        // True only when both lists are empty and both category and criticity are null. An
        // empty-string category or criticity still makes this return false.
        return currents.isEmpty() && futures.isEmpty() && category == null && criticity == null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCategory() {
        return category;
    }

    public String getCriticity() {
        return criticity;
    }

    public List<DisruptionInfoId> getCurrents() {
        return currents;
    }

    public List<DisruptionInfoId> getFutures() {
        return futures;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCriticity(String criticity) {
        this.criticity = criticity;
    }

    public void setCurrents(List<DisruptionInfoId> currents) {
        this.currents = currents;
    }

    public void setFutures(List<DisruptionInfoId> futures) {
        this.futures = futures;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(category);
        dest.writeString(criticity);
        dest.writeTypedList(currents);
        dest.writeTypedList(futures);
    }
}
