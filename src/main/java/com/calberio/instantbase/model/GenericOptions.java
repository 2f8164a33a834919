/*
 * Carries one option as a Parcelable record: a string id, an integer datatype and two value slots,
 * one int and one string. writeToParcel writes id, datatype, valueint1 and valuechar1 in that
 * order, and the Parcel constructor reads them back in the same order, so the two must change
 * together.
 */
package com.calberio.instantbase.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class GenericOptions implements Parcelable {

    /**
     * CREATOR rebuilds instances through the Parcel constructor.
     */
    public static final Parcelable.Creator<GenericOptions> CREATOR = new Parcelable.Creator<GenericOptions>() {

        public GenericOptions createFromParcel (Parcel source) {
            return new GenericOptions(source);
        }

        public GenericOptions[] newArray (int size) {
            return new GenericOptions[size];
        }
    };
    @Expose
    private String  id;
    @Expose
    private int     datatype      = 0;
    @Expose
    private int     valueint1     = 0;
    @Expose
    private String  valuechar1;

    public GenericOptions() {

    }

    @Override
    public int describeContents () {
        return 0;
    }

    public int getDatatype () {
        return datatype;
    }

    public String getId () {
        return id;
    }

    public String getValuechar1 () {
        return valuechar1;
    }

    public int getValueint1 () {
        return valueint1;
    }

    public void setDatatype (int datatype) {
        this.datatype = datatype;
    }

    public void setId (String id) {
        this.id = id;
    }

    public void setValuechar1 (String valuechar1) {
        this.valuechar1 = valuechar1;
    }

    public void setValueint1 (int valueint1) {
        this.valueint1 = valueint1;
    }

    @Override
    public void writeToParcel (Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeInt(datatype);
        dest.writeInt(valueint1);
        dest.writeString(valuechar1);
    }

    public GenericOptions(Parcel in) {

        id = in.readString();
        datatype = in.readInt();
        valueint1 = in.readInt();
        valuechar1 = in.readString();

    }

}
