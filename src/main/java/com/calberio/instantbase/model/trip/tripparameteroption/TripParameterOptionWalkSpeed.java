/*
 * Holds the walking speed as an integer trip option with a fixed default of 1 and maps it to the
 * COL_WALK_SPEED column and to a Parcel. A new instance is fixed on that default, storage only
 * receives a manually set speed, and a non-null stored column is read back as manual.
 */
package com.calberio.instantbase.model.trip.tripparameteroption;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

public class TripParameterOptionWalkSpeed extends BaseTripParameterOption<Integer> implements Parcelable {

    public TripParameterOptionWalkSpeed(Context context) {
        this.setToDefaultValue(context);
    }

    public String getColumnName() {
        return "COL_WALK_SPEED";
    }

    public ContentValues getContentValuesForStorage() {
        ContentValues cv = new ContentValues();
        // Nothing is put while the default is in use; for example, a manual 2 gives
        // {COL_WALK_SPEED: 2}, and the default gives an empty ContentValues.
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
        // Null is written as Integer.MIN_VALUE, which the Parcel constructor turns back into null
        // after it has read the flag.
        dest.writeInt(value == null ? Integer.MIN_VALUE : value);
    }

    @Override
    public Integer getDefaultValue(Context context) {
        return 1;
    }

    public static final Creator<TripParameterOptionWalkSpeed> CREATOR
            = new Creator<TripParameterOptionWalkSpeed>() {
        public TripParameterOptionWalkSpeed createFromParcel(Parcel in) {
            return new TripParameterOptionWalkSpeed(in);
        }

        public TripParameterOptionWalkSpeed[] newArray(int size) {
            return new TripParameterOptionWalkSpeed[size];
        }
    };

    public TripParameterOptionWalkSpeed(Parcel in) {
        this.fixedOnDefaultValue = in.readInt() == 1;

        Integer eoptionInt = in.readInt();
        this.value = eoptionInt == Integer.MIN_VALUE ? null : eoptionInt;
    }
}
