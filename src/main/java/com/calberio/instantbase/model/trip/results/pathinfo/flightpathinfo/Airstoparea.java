/*
 * Holds the stop-area step of a flight path: an id plus the times to reach security and check-in.
 * The parcel carries the id, then timetosecurity, then timetocheckin, and the Parcel constructor
 * must keep that order.
 */
package com.calberio.instantbase.model.trip.results.pathinfo.flightpathinfo;

import android.os.Parcel;
import android.os.Parcelable;

public class Airstoparea implements Parcelable {

	private String id;
	private int timetosecurity;
	private int timetocheckin;


	public Airstoparea() {}

	/**
	 * Swapping the two int reads would silently exchange the security and check-in times, because
	 * both are ints.
	 */
	public Airstoparea(Parcel in) {
		id = in.readString();
		timetosecurity = in.readInt();
		timetocheckin = in.readInt();
	}

	public static final Creator<Airstoparea> CREATOR = new Creator<Airstoparea>() {
		@Override
		public Airstoparea createFromParcel(Parcel in) {
			return new Airstoparea(in);
		}

		@Override
		public Airstoparea[] newArray(int size) {
			return new Airstoparea[size];
		}
	};

	public int getTimetocheckin() {
		return timetocheckin;
	}

	public int getTimetosecurity() {
		return timetosecurity;
	}

	// Parcelable
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeInt(timetosecurity);
		dest.writeInt(timetocheckin);
	}
}
