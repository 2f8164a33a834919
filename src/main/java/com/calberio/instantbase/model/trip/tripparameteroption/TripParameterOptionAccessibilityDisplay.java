/*
 * Holds a boolean trip option whose default comes from the pref_display_all_accessibilities
 * preference (false when unset) and maps it to the COL_ACCESSIBILITY_DISPLAY column and to a
 * Parcel. A new instance is fixed on that default, only a manually set value is written to
 * storage, and a non-null stored column makes it manual again. The Parcel keeps the default flag
 * alongside the value, so that distinction survives being passed along.
 */
package com.calberio.instantbase.model.trip.tripparameteroption;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.preference.PreferenceManager;

public class TripParameterOptionAccessibilityDisplay extends BaseTripParameterOption<Boolean> implements Parcelable {

    public TripParameterOptionAccessibilityDisplay(Context context) {
        this.setToDefaultValue(context);
    }

    public String getColumnName() {
        return "COL_ACCESSIBILITY_DISPLAY";
    }

    public ContentValues getContentValuesForStorage() {
        ContentValues cv = new ContentValues();
        // Nothing is put while the default is in use; for example, a manual true gives
        // {COL_ACCESSIBILITY_DISPLAY: 1}.
        if (this.isNotFixedOnDefaultValue()) {
            cv.put(this.getColumnName(), this.getValue() ? 1 : 0);
        }
        return cv;
    }

    public void retrieveFromStorage(Cursor cursor) {
        if (!cursor.isNull(cursor.getColumnIndex(getColumnName()))) {
            // A stored 1 reads as true and any other int as false.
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
        // Integer.MIN_VALUE marks a null value; the Parcel constructor reads the flag and then
        // this int, in the same order.
        dest.writeInt(value == null ? Integer.MIN_VALUE : value ? 1 : 0);
    }

    @Override
    public Boolean getDefaultValue(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPreferences.getBoolean("pref_display_all_accessibilities", false);
    }

    public static final Parcelable.Creator<TripParameterOptionAccessibilityDisplay> CREATOR
            = new Parcelable.Creator<TripParameterOptionAccessibilityDisplay>() {
        public TripParameterOptionAccessibilityDisplay createFromParcel(Parcel in) {
            return new TripParameterOptionAccessibilityDisplay(in);
        }

        public TripParameterOptionAccessibilityDisplay[] newArray(int size) {
            return new TripParameterOptionAccessibilityDisplay[size];
        }
    };

    public TripParameterOptionAccessibilityDisplay(Parcel in) {
        this.fixedOnDefaultValue = in.readInt() == 1;

        int eoptionInt = in.readInt();
        if (eoptionInt != Integer.MIN_VALUE) {
            this.value = eoptionInt == 1;
        }
    }
}
