/*
 * Holds one destination display text, its NextDeparture times and a wheelchair boarding value, and
 * makes them Parcelable. writeToParcel and the parcel constructor use the same order: display,
 * times, wheelchairBoarding. The private no-argument constructor gives times an empty default so
 * getTimes is non-null before anything fills it.
 */
package com.is.android.domain.schedules.nextdepartures.v3;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.is.android.domain.schedules.nextdepartures.NextDeparture;

import java.util.Collections;
import java.util.List;

public class SchedulesDisplays implements Parcelable {

	@Expose
	private String              display;
	@Expose
	private List<NextDeparture> times;
	@Expose
	private String              wheelchairBoarding;

	private SchedulesDisplays() {
		// Collections.emptyList is immutable, so adding to the list returned by getTimes on such
		// an instance throws UnsupportedOperationException.
		times = Collections.emptyList();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String getDisplay() {
		return display;
	}

	public List<NextDeparture> getTimes() {
		return times;
	}

	public String getWheelchairboarding() {
		return wheelchairBoarding;
	}

	public void setWheelchairboarding(String wheelchairboarding) {
		wheelchairBoarding = wheelchairboarding;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(display);
		dest.writeTypedList(times);
		dest.writeString(wheelchairBoarding);
	}

	public SchedulesDisplays(Parcel in) {
		display = in.readString();
		times = in.createTypedArrayList(NextDeparture.CREATOR);
		wheelchairBoarding = in.readString();
	}

	public static final Parcelable.Creator<SchedulesDisplays> CREATOR = new Parcelable.Creator<SchedulesDisplays>() {
		public SchedulesDisplays createFromParcel(Parcel in) {
			return new SchedulesDisplays(in);
		}

		public SchedulesDisplays[] newArray(int size) {
			return new SchedulesDisplays[size];
		}
	};
}
