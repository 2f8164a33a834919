/*
 * Holds one schedule direction with a terminus flag, a list of NextDeparture times and a
 * crowdsourcing report, and makes them Parcelable. writeToParcel and the parcel constructor share
 * one order: direction, terminus flag, times, report. Apart from setTerminus, the fields are only
 * read through getters.
 */
package com.is.android.domain.schedules.nextdepartures.v3;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.calberio.instantbase.model.schedules.nextdepartures.v3.ScheduleDirection;
import com.calberio.model.crowdsourcing.CrowdsourcingReport;
import com.is.android.domain.schedules.nextdepartures.NextDeparture;

import java.util.List;

public class SchedulesDirections implements Parcelable {
	@Expose private ScheduleDirection direction;
	@Expose private boolean                     isTerminus;
	@Expose private List<NextDeparture>         times;
	@Expose private CrowdsourcingReport         crowdSourcingReport;

	public SchedulesDirections() {
	}

	public SchedulesDirections(Parcel in) {
		this.direction = in.readParcelable(ScheduleDirection.class.getClassLoader());
		// The boolean travels as one byte: writeToParcel writes 1 for true and 0 for false, and
		// any non-zero byte reads back as true.
		this.isTerminus = in.readByte() != 0;
		// Rebuilds each time through NextDeparture.CREATOR; a list written as null by
		// writeTypedList comes back null, not empty.
		this.times = in.createTypedArrayList(NextDeparture.CREATOR);
		this.crowdSourcingReport = in.readParcelable(CrowdsourcingReport.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(direction, flags);
		dest.writeByte(isTerminus ? (byte) 1 : 0);
		dest.writeTypedList(times);
		dest.writeParcelable(crowdSourcingReport, flags);
	}

	public static final Parcelable.Creator<SchedulesDirections> CREATOR = new Parcelable.Creator<SchedulesDirections>() {
		@Override
		public SchedulesDirections createFromParcel(Parcel source) {
			return new SchedulesDirections(source);
		}

		@Override
		public SchedulesDirections[] newArray(int size) {
			return new SchedulesDirections[size];
		}
	};
	/**
	 * Returns the flag restored from the parcel or set through setTerminus; it is false on an
	 * instance built with the no-argument constructor.
	 */
	public boolean isTerminus(){
		return isTerminus;
	}

	public List<NextDeparture> getTimes() {
		return times;
	}

	public CrowdsourcingReport getCrowdSourcingReport() {
		return crowdSourcingReport;
	}

	public ScheduleDirection getDirection() {
		return direction;
	}

	public void setTerminus(boolean isTerminus) {
		this.isTerminus = isTerminus;
	}

}
