/*
 * Gathers one flight leg of a trip: the airport, flight name and destination, timing fields, real
 * departure and arrival times, and the airport steps along the way (stop area, check-in, security,
 * gate and parking), plus a flag for an existing check-in. Only getters are declared, and duration
 * has none although it is parceled. As a Parcelable it writes each nested step through
 * writeParcelable, so each of those classes must keep its own read and write order in step.
 */
package com.calberio.instantbase.model.trip.results.pathinfo.flightpathinfo;

import android.os.Parcel;
import android.os.Parcelable;

import com.calberio.instantbase.model.locations.airport.Airport;

public class AirFlightPath implements Parcelable {

	private Airport airport ;
	private int duration ;
	private String flightname ;
	private String maindestination  ;
	private String flightinfo;
	private int timetocheck ;
	private String departurerealtime ;
	private String arrivalrealtime ;

	private Airstoparea airstoparea ;
	private Aircheck aircheckin ;
	private Airsecurity airsecurity ;
	private Airgate airgate;
	private Airpark airpark ;

	private boolean alreadycheckedIn;

	public AirFlightPath() {}

	/**
	 * Reads in the same order that writeToParcel writes; nested objects are read with their own
	 * class loaders, and any object that was written as null comes back as null.
	 */
	public AirFlightPath(Parcel in) {
		airport = in.readParcelable(Airport.class.getClassLoader());
		duration = in.readInt();
		flightname = in.readString();
		maindestination = in.readString();
		flightinfo = in.readString();
		timetocheck = in.readInt();
		departurerealtime = in.readString();
		arrivalrealtime = in.readString();
		airstoparea = in.readParcelable(Airstoparea.class.getClassLoader());
		aircheckin = in.readParcelable(Aircheck.class.getClassLoader());
		airsecurity = in.readParcelable(Airsecurity.class.getClassLoader());
		airgate = in.readParcelable(Airgate.class.getClassLoader());
		airpark = in.readParcelable(Airpark.class.getClassLoader());
		// The boolean travels as one byte: 1 for true and 0 for false, and any nonzero byte reads
		// back as true.
		alreadycheckedIn = in.readByte() != 0;
	}

	public static final Creator<AirFlightPath> CREATOR = new Creator<AirFlightPath>() {
		@Override
		public AirFlightPath createFromParcel(Parcel in) {
			return new AirFlightPath(in);
		}

		@Override
		public AirFlightPath[] newArray(int size) {
			return new AirFlightPath[size];
		}
	};

	public Aircheck getAircheck() {
		return aircheckin;
	}

	public Airgate getAirgate() {
		return airgate;
	}

	public Airpark getAirpark() {
		return airpark;
	}

	public Airport getAirport() {
		return airport;
	}

	public Airsecurity getAirsecurity() {
		return airsecurity;
	}

	public Airstoparea getAirstoparea() {
		return airstoparea;
	}

	public boolean getAlreadycheckedIn() {
		return  alreadycheckedIn;
	}

	public String getArrivalrealtime() {
		return arrivalrealtime;
	}

	public String getDeparturerealtime(){
		return departurerealtime ;
	}

	public String getFlightinfo() {
		return flightinfo;
	}

	public String getFlightname() {
		return flightname;
	}

	public String getMaindestination() {
		return maindestination;
	}

	public int getTimetocheck() {
		return timetocheck;
	}

	// Parcelable
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Every nested writeParcelable call receives flags of 0, so the outer flags are not passed
		// down.
		dest.writeParcelable(airport, 0);
		dest.writeInt(duration);
		dest.writeString(flightname);
		dest.writeString(maindestination);
		dest.writeString(flightinfo);
		dest.writeInt(timetocheck);
		dest.writeString(departurerealtime);
		dest.writeString(arrivalrealtime);
		dest.writeParcelable(airstoparea, 0);
		dest.writeParcelable(aircheckin, 0);
		dest.writeParcelable(airsecurity, 0);
		dest.writeParcelable(airgate, 0);
		dest.writeParcelable(airpark, 0);
		dest.writeByte((byte) (alreadycheckedIn ? 1 : 0));
	}
}
