/*
 * Holds the bike speed as an integer trip option with a fixed default of 1, whatever Context is
 * passed in, and maps it to the COL_BIKE_SPEED column and to a Parcel. A new instance is fixed on
 * that default, only a manually set speed is stored, and reading a non-null column marks the value
 * manual.
 */
package com.calberio.instantbase.model.trip.tripparameteroption;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

public class TripParameterOptionBikeSpeed extends BaseTripParameterOption<Integer> implements Parcelable {

    public TripParameterOptionBikeSpeed(Context context) {
        this.setToDefaultValue(context);
    }


    public String getColumnName() {
        return "COL_BIKE_SPEED";
    }

    public ContentValues getContentValuesForStorage() {
        ContentValues cv = new ContentValues();
        // While the default is in use nothing is put, so a row gets a speed only once one was set
        // manually; for example, a manual 3 gives {COL_BIKE_SPEED: 3}.
        if (this.isNotFixedOnDefaultValue()) {
            cv.put(this.getColumnName(), this.getValue());
        }
        return cv;
    }

    public void retrieveFromStorage(Cursor cursor) {
        if (!cursor.isNull(cursor.getColumnIndex(getColumnName()))) {
            this.setManualValue(cursor.getInt(cursor.getColumnIndex(getColumnName())));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.fixedOnDefaultValue ? 1 : 0);
        dest.writeInt(value == null ? Integer.MIN_VALUE : value);
    }

    @Override
    public Integer getDefaultValue(Context context) {
        return 1;
    }

    public static final Parcelable.Creator<TripParameterOptionBikeSpeed> CREATOR
            = new Parcelable.Creator<TripParameterOptionBikeSpeed>() {
        public TripParameterOptionBikeSpeed createFromParcel(Parcel in) {
            return new TripParameterOptionBikeSpeed(in);
        }

        public TripParameterOptionBikeSpeed[] newArray(int size) {
            return new TripParameterOptionBikeSpeed[size];
        }
    };

    public TripParameterOptionBikeSpeed(Parcel in) {
        this.fixedOnDefaultValue = in.readInt() == 1;

        Integer eoptionInt = in.readInt();
        // Integer.MIN_VALUE, written for a null value, is turned back into null; any other int is
        // kept as the speed.
        this.value = eoptionInt == Integer.MIN_VALUE ? null : eoptionInt;
    }
}
