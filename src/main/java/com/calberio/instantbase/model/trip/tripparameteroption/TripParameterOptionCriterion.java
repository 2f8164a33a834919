/*
 * Holds the trip search criterion as a string option and carries it through a Parcel. The default
 * is the pref_criterion preference when it names a known criterion, and FASTEST otherwise. Reading
 * the default can also rewrite that preference.
 */
package com.calberio.instantbase.model.trip.tripparameteroption;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.preference.PreferenceManager;

import com.calberio.instantbase.model.trip.TripSearchCriteria;

public class TripParameterOptionCriterion extends BaseTripParameterOption<String> implements Parcelable {

    public TripParameterOptionCriterion(Context context){
        this.setToDefaultValue(context);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.fixedOnDefaultValue ? 1 : 0);
        // A null value is written as FASTEST, so after a round trip through a Parcel the value is
        // never null.
        dest.writeString(value == null ? "FASTEST" : value);
    }

    @Override
    public String getDefaultValue(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        String pref = sharedPreferences.getString("pref_criterion", "FASTEST");
        if (TripSearchCriteria.CRITERIAS.contains(pref))
            return pref;

        // An unknown stored criterion is replaced with FASTEST in preferences; apply() writes
        // asynchronously, and the method returns FASTEST without waiting.
        sharedPreferences.edit().putString("pref_criterion", "FASTEST").apply();
        return "FASTEST";
    }

    public static final Parcelable.Creator<TripParameterOptionCriterion> CREATOR
            = new Parcelable.Creator<TripParameterOptionCriterion>() {
        public TripParameterOptionCriterion createFromParcel(Parcel in) {
            return new TripParameterOptionCriterion(in);
        }

        public TripParameterOptionCriterion[] newArray(int size) {
            return new TripParameterOptionCriterion[size];
        }
    };

    public TripParameterOptionCriterion(Parcel in) {
        this.fixedOnDefaultValue = in.readInt() == 1;
        this.value = in.readString();
    }
}
