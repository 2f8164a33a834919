/*
 * Holds the school-trip boolean option and maps it to the COL_USE_SCHOOL column and to a Parcel.
 * The default comes from the pref_use_school_trip preference and falls back to a boolean resource
 * when that preference was never set. A fresh instance is fixed on that default, storage receives
 * the value only after it is set manually, and a non-null stored column makes it manual again.
 */
package com.calberio.instantbase.model.trip.tripparameteroption;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import android.preference.PreferenceManager;

import com.calberio.core.R;

public class TripParameterOptionSchool extends BaseTripParameterOption<Boolean> implements Parcelable {

    public TripParameterOptionSchool(Context context) {
        this.setToDefaultValue(context);
    }

    public String getColumnName() {
        return "COL_USE_SCHOOL";
    }

    public ContentValues getContentValuesForStorage() {
        ContentValues cv = new ContentValues();
        if (this.isNotFixedOnDefaultValue()) {
            // Empty while the default is in use, so the default is never written; for example, a
            // manual false gives {COL_USE_SCHOOL: 0}.
            cv.put(this.getColumnName(), this.getValue() ? 1 : 0);
        }
        return cv;
    }

    public void retrieveFromStorage(Cursor cursor) {
        if (!cursor.isNull(cursor.getColumnIndex(getColumnName()))) {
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
        dest.writeInt(value == null ? Integer.MIN_VALUE : value ? 1 : 0);
    }

    @Override
    public Boolean getDefaultValue(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // The resource fallback is read on every call, even when the preference exists, because
        // Java evaluates the argument before getBoolean runs.
        return sharedPreferences.getBoolean("pref_use_school_trip", context.getResources().getBoolean(R.bool.pref_school_lines_general_value));
    }

    public static final Parcelable.Creator<TripParameterOptionSchool> CREATOR
            = new Parcelable.Creator<TripParameterOptionSchool>() {
        public TripParameterOptionSchool createFromParcel(Parcel in) {
            return new TripParameterOptionSchool(in);
        }

        public TripParameterOptionSchool[] newArray(int size) {
            return new TripParameterOptionSchool[size];
        }
    };

    public TripParameterOptionSchool(Parcel in) {
        this.fixedOnDefaultValue = in.readInt() == 1;

        // A MIN_VALUE marker leaves value null; 1 restores true and any other int restores false.
        int eoptionInt = in.readInt();
        if (eoptionInt != Integer.MIN_VALUE) {
            this.value = eoptionInt == 1;
        }
    }
}
