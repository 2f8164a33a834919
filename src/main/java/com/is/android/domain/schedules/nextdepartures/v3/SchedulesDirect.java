/*
 * Pairs a Line with one NextDeparture time and makes the pair Parcelable. writeToParcel writes
 * both as nested Parcelables, line first. The parcel constructor reads them in that order, passing
 * each type's class loader so the platform can locate that type's CREATOR.
 */
package com.is.android.domain.schedules.nextdepartures.v3;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.calberio.instantbase.model.line.Line;
import com.is.android.domain.schedules.nextdepartures.NextDeparture;

public class SchedulesDirect implements Parcelable {

	@Expose
	private Line          line;
	@Expose
	private NextDeparture time;

	public SchedulesDirect() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public Line getLine() {
		return line;
	}

	public NextDeparture getTime() {
		return time;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(line, flags);
		dest.writeParcelable(time, flags);
	}

	public SchedulesDirect(Parcel in) {
		// readParcelable yields null wherever writeParcelable was given null, so either field can
		// come back null after unparcelling.
		line = in.readParcelable(Line.class.getClassLoader());
		time = in.readParcelable(NextDeparture.class.getClassLoader());
	}

	public static final Parcelable.Creator<SchedulesDirect> CREATOR = new Parcelable.Creator<SchedulesDirect>() {
		public SchedulesDirect createFromParcel(Parcel in) {
			return new SchedulesDirect(in);
		}

		public SchedulesDirect[] newArray(int size) {
			return new SchedulesDirect[size];
		}
	};
}
