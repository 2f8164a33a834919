/*
 * Holds the security step of a flight path: id, name, waiting time, time to the gate and
 * processing time. As a Parcelable it writes the two strings and three ints in declaration order,
 * and the Parcel constructor reads them back the same way.
 */
package com.calberio.instantbase.model.trip.results.pathinfo.flightpathinfo;

import android.os.Parcel;
import android.os.Parcelable;

public class Airsecurity implements Parcelable {

	private String  id ;
	private String  name ;
	private int waittime ;
	private int timetogate ;
	private int processtime ;


	public Airsecurity() {}

	/**
	 * The id is parceled even though no getter exposes it.
	 */
	public Airsecurity(Parcel in) {
		id = in.readString();
		name = in.readString();
		waittime = in.readInt();
		timetogate = in.readInt();
		processtime = in.readInt();
	}

	public static final Creator<Airsecurity> CREATOR = new Creator<Airsecurity>() {
		@Override
		public Airsecurity createFromParcel(Parcel in) {
			return new Airsecurity(in);
		}

		@Override
		public Airsecurity[] newArray(int size) {
			return new Airsecurity[size];
		}
	};

	public String getName() {
		return name;
	}

	public int getProcesstime() {
		return processtime;
	}

	public int getTimetogate() {
		return timetogate;
	}

	public int getWaittime() {
		return waittime;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeString(name);
		dest.writeInt(waittime);
		dest.writeInt(timetogate);
		dest.writeInt(processtime);
	}
}
