/*
 * Holds the wheelchair-boarding boolean trip option, whose default is false regardless of Context
 * or preferences, and maps it to the COL_WHEEL_CHAIR_BOARDING column and to a Parcel. Only a
 * manually set value is stored, and reading a non-null column marks it manual. Parceling keeps
 * both the value and whether it is the default.
 */
package com.calberio.instantbase.model.trip.tripparameteroption;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

public class TripParameterOptionWheelchairBoarding extends BaseTripParameterOption<Boolean> implements Parcelable {

    public TripParameterOptionWheelchairBoarding(Context context){
        this.setToDefaultValue(context);
    }

    public String getColumnName() {
        return "COL_WHEEL_CHAIR_BOARDING";
    }

    public ContentValues getContentValuesForStorage() {
        ContentValues cv = new ContentValues();
        if (this.isNotFixedOnDefaultValue()) {
            // Booleans are stored as 1 or 0; while the default is in use the ContentValues stays
            // empty.
            cv.put(this.getColumnName(), (this.getValue()) ? 1 : 0);
        }
        return cv;
    }

    public void retrieveFromStorage(Cursor cursor) {
        if (!cursor.isNull(cursor.getColumnIndex(getColumnName()))) {
            // Only a stored 1 reads as true; a NULL column keeps the constructor's false default
            // and its fixed flag.
            this.setManualValue(cursor.getInt(cursor.getColumnIndex(getColumnName())) == 1 ? Boolean.TRUE : Boolean.FALSE);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.fixedOnDefaultValue ? 1 : 0);
        // Integer.MIN_VALUE marks a null value, matching the check in the Parcel constructor.
        dest.writeInt(value == null ? Integer.MIN_VALUE : value ? 1 : 0);
    }

    @Override
    public Boolean getDefaultValue(Context context) {
        return Boolean.FALSE;
    }

    public static final Parcelable.Creator<TripParameterOptionWheelchairBoarding> CREATOR
            = new Parcelable.Creator<TripParameterOptionWheelchairBoarding>() {
        public TripParameterOptionWheelchairBoarding createFromParcel(Parcel in) {
            return new TripParameterOptionWheelchairBoarding(in);
        }

        public TripParameterOptionWheelchairBoarding[] newArray(int size) {
            return new TripParameterOptionWheelchairBoarding[size];
        }
    };

    public TripParameterOptionWheelchairBoarding(Parcel in) {
        this.fixedOnDefaultValue = in.readInt() == 1;

        int eoptionInt = in.readInt();
        if (eoptionInt != Integer.MIN_VALUE) {
            this.value = eoptionInt == 1;
        }
    }
}
