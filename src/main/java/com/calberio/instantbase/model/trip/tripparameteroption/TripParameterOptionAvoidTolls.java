/*
 * Holds the avoid-tolls boolean trip option, defaulting to the pref_avoid_tolls preference (false
 * when unset), and carries it through a Parcel. It has no database mapping, so it lives only in
 * memory and in parcels.
 */
package com.calberio.instantbase.model.trip.tripparameteroption;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.preference.PreferenceManager;

public class TripParameterOptionAvoidTolls extends BaseTripParameterOption<Boolean> implements Parcelable {

    public TripParameterOptionAvoidTolls(Context context){
        this.setToDefaultValue(context);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.fixedOnDefaultValue ? 1 : 0);
        // Written after the default flag: 1 or 0 for true or false, and Integer.MIN_VALUE for a
        // null value.
        dest.writeInt(value == null ? Integer.MIN_VALUE : value ? 1 : 0);
    }

    @Override
    public Boolean getDefaultValue(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPreferences.getBoolean("pref_avoid_tolls", false);
    }

    public static final Parcelable.Creator<TripParameterOptionAvoidTolls> CREATOR
            = new Parcelable.Creator<TripParameterOptionAvoidTolls>() {
        public TripParameterOptionAvoidTolls createFromParcel(Parcel in) {
            return new TripParameterOptionAvoidTolls(in);
        }

        public TripParameterOptionAvoidTolls[] newArray(int size) {
            return new TripParameterOptionAvoidTolls[size];
        }
    };

    public TripParameterOptionAvoidTolls(Parcel in) {
        // Reads the fields in write order; a MIN_VALUE marker leaves value null, and no preference
        // is read because the flag and value are restored as written.
        this.fixedOnDefaultValue = in.readInt() == 1;

        int eoptionInt = in.readInt();
        if (eoptionInt != Integer.MIN_VALUE) {
            this.value = eoptionInt == 1;
        }
    }
}
