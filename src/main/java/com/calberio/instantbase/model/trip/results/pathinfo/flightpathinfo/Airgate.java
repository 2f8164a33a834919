/*
 * Holds the gate step of a flight path: id, name, minimum time, time to security, and messages in
 * French and English, with Jackson mapping message_fr and message_en. The parcel carries all six
 * fields in declaration order.
 */
package com.calberio.instantbase.model.trip.results.pathinfo.flightpathinfo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class Airgate implements Parcelable {

	private String id ;
	private String name ;
	private int mintime ;
	private int timetosecurity ;
	@JsonProperty("message_fr")
	private String messageFr ;
	@JsonProperty("message_en")
	private String messageEn ;


	public Airgate() {}

	/**
	 * Reads in the order that writeToParcel writes; fields without getters, such as timetosecurity
	 * and the messages, still round-trip through the parcel.
	 */
	public Airgate(Parcel in) {
		id = in.readString();
		name = in.readString();
		mintime = in.readInt();
		timetosecurity = in.readInt();
		messageFr = in.readString();
		messageEn = in.readString();
	}

	public static final Creator<Airgate> CREATOR = new Creator<Airgate>() {
		@Override
		public Airgate createFromParcel(Parcel in) {
			return new Airgate(in);
		}

		@Override
		public Airgate[] newArray(int size) {
			return new Airgate[size];
		}
	};

	public int getMintime() {
		return mintime;
	}

	public String getName() {
		return name;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeString(name);
		dest.writeInt(mintime);
		dest.writeInt(timetosecurity);
		dest.writeString(messageFr);
		dest.writeString(messageEn);
	}
}
