/*
 * Extends Place with an operator id and an address, both filled by Gson or restored from a Parcel,
 * and overrides Place's id and address accessors so they use these fields.
 */
package com.is.android.domain.network.location;

import android.os.Parcel;

import com.google.gson.annotations.Expose;
import com.calberio.instantbase.model.Place;

public class PointOfSale extends Place {
    @Expose
    private String operatorid;
    @Expose
    private String address;

    /**
     * After Place's own fields, reads id, operatorid and address in the order writeToParcel writes
     * them; id is the field inherited from Place.
     */
    public PointOfSale(Parcel parcel) {
        super(parcel);
        id = parcel.readString();
        operatorid = parcel.readString();
        address = parcel.readString();
    }

    public PointOfSale() {
        //Public serialization
    }

    public static final Creator<PointOfSale> CREATOR = new Creator<PointOfSale>() {
        @Override
        public PointOfSale createFromParcel(Parcel in) {
            return new PointOfSale(in);
        }

        @Override
        public PointOfSale[] newArray(int size) {
            return new PointOfSale[size];
        }
    };


    @Override
    public String getAddress() {
        return address;
    }


    @Override
    public String getId() {
        return id;
    }


    public String getOperatorid() {
        return operatorid;
    }


    @Override
    public void setAddress(String address) {
        this.address = address;
    }


    @Override
    public void setId(String id) {
        this.id = id;
    }


    public void setOperatorid(String operatorid) {
        this.operatorid = operatorid;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must stay in step with the Parcel constructor: super first, then id, operatorid and address.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(id);
        dest.writeString(operatorid);
        dest.writeString(address);
    }
}
