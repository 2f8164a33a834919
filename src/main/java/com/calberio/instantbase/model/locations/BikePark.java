/*
 * Bike parking location built on Stop, adding an operator id, a covered flag, a capacity and a
 * list of action responses. Parceling writes the Stop fields first through super, then operatorId,
 * covered and capacity, and the Parcel constructor reads them back in exactly that order.
 */
package com.calberio.instantbase.model.locations;

import android.os.Parcel;
import android.os.Parcelable;

import com.calberio.instantbase.model.stop.Stop;
import com.calberio.webservice.actions.data.ActionResponse;

import java.util.List;

public class BikePark extends Stop {

    /**
     * Value -1 that callers can compare getCapacity() against; nothing in this class assigns it to
     * capacity.
     */
    public static int NO_CAPACITY = -1;

    private String operatorId;

    private boolean covered;

    private int capacity;

    private List<ActionResponse> actions;

    @Override
    public int describeContents() {
        return 0;
    }

    public List<ActionResponse> getActions() {
        return actions;
    }

    public int getCapacity() {
        return capacity;
    }

    @Override
    public String getId() {
        return id;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public boolean isCovered() {
        return covered;
    }

    @Override
    public void setId(String id) {
        this.id = id;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(operatorId);
        // covered travels as one byte, 1 for true and 0 for false; the Parcel constructor treats
        // any non-zero byte as true.
        dest.writeByte(this.covered ? (byte) 1 : (byte) 0);
        dest.writeInt(this.capacity);
    }

    public BikePark() {
    }

    public BikePark(Parcel in) {
        super(in);
        this.operatorId = in.readString();
        this.covered = in.readByte() != 0;
        this.capacity = in.readInt();
    }

    public static final Creator<BikePark> CREATOR = new Creator<BikePark>() {
        @Override
        public BikePark createFromParcel(Parcel source) {
            return new BikePark(source);
        }

        @Override
        public BikePark[] newArray(int size) {
            return new BikePark[size];
        }
    };
}
