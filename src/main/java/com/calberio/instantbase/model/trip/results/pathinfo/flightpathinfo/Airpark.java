/*
 * Reuses Park as the parking step of a flight path and adds no fields; its parcel form is exactly
 * Park's, through the Park constructor and Park's writeToParcel.
 */
package com.calberio.instantbase.model.trip.results.pathinfo.flightpathinfo;

import android.os.Parcel;

import com.calberio.instantbase.model.locations.parks.Park;

public class Airpark extends Park {

	public Airpark() {}

	public Airpark(Parcel in) {
		super(in);
	}

	/**
	 * Its own CREATOR makes unparceling produce an Airpark rather than a plain Park.
	 */
	public static final Creator<Airpark> CREATOR = new Creator<Airpark>() {
		@Override
		public Airpark createFromParcel(Parcel in) {
			return new Airpark(in);
		}

		@Override
		public Airpark[] newArray(int size) {
			return new Airpark[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
	}
}
