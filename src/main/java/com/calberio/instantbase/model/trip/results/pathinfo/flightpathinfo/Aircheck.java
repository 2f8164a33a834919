/*
 * Holds the check-in step of a flight path: an id, processing times with and without luggage,
 * times to reach security, the stop area and parking, messages in French and English, and an info
 * string. Jackson maps the JSON keys message_fr and message_en onto the two message fields. As a
 * Parcelable it writes all nine fields in declaration order, and the Parcel constructor reads them
 * back the same way.
 */
package com.calberio.instantbase.model.trip.results.pathinfo.flightpathinfo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class Aircheck implements Parcelable {

	private String id ;
	private int processtime ;
	private int processtimewithlugagges ;
	private int timetosecurity ;
	private int timetostoparea ;
	private int timetopark ;
	/**
	 * Only the French message has a getter; messageEn is still parceled but is not exposed.
	 */
	@JsonProperty("message_fr")
	private String messageFr ;
	@JsonProperty("message_en")
	private String messageEn ;
	private String info ;


	public Aircheck() {}

	/**
	 * The field order must stay aligned with writeToParcel, since values in a Parcel carry no
	 * names.
	 */
	public Aircheck(Parcel in) {
		id = in.readString();
		processtime = in.readInt();
		processtimewithlugagges = in.readInt();
		timetosecurity = in.readInt();
		timetostoparea = in.readInt();
		timetopark = in.readInt();
		messageFr = in.readString();
		messageEn = in.readString();
		info = in.readString();
	}

	public static final Creator<Aircheck> CREATOR = new Creator<Aircheck>() {
		@Override
		public Aircheck createFromParcel(Parcel in) {
			return new Aircheck(in);
		}

		@Override
		public Aircheck[] newArray(int size) {
			return new Aircheck[size];
		}
	};

	public String getInfo() {
		return info;
	}

	public String getMessageFr() {
		return messageFr;
	}

	public int getProcesstime() {
		return processtime;
	}

	public int getProcesstimewithlugagges() {
		return processtimewithlugagges;
	}

	public int getTimetoPark() {
		return timetopark;
	}

	public int getTimetosecurity() {
		return timetosecurity;
	}

	public int getTimetostoparea() {
		return timetostoparea;
	}

	// Parcelable
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeInt(processtime);
		dest.writeInt(processtimewithlugagges);
		dest.writeInt(timetosecurity);
		dest.writeInt(timetostoparea);
		dest.writeInt(timetopark);
		dest.writeString(messageFr);
		dest.writeString(messageEn);
		dest.writeString(info);
	}
}
