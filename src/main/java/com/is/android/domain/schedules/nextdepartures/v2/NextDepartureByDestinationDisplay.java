/*
 * Pairs a display string with a list of NextDeparture times and makes the pair Parcelable.
 * writeToParcel writes the string, then the typed list. The parcel constructor reads them in that
 * order and rebuilds each time with NextDeparture.CREATOR. Only display has a setter; times is
 * assigned here only by the parcel constructor.
 */
package com.is.android.domain.schedules.nextdepartures.v2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.is.android.domain.schedules.nextdepartures.NextDeparture;

import java.util.ArrayList;

public class NextDepartureByDestinationDisplay implements Parcelable {

	@Expose
	private String	display;
	private ArrayList<NextDeparture> times;

	public NextDepartureByDestinationDisplay() {
		super();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String getDisplay() {
		return display;
	}

	public ArrayList<NextDeparture> getTimes() {
		return times;
	}

	public void setDisplay(String display) {
		this.display = display;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(display);
		// writeTypedList writes a marker for a null list, and createTypedArrayList turns that
		// marker back into null, so a null times survives the round trip as null.
		dest.writeTypedList(times);	
	}
	
	public NextDepartureByDestinationDisplay(Parcel in){
		display = in.readString();
		times = in.createTypedArrayList(NextDeparture.CREATOR);
	}
	
	public static final Parcelable.Creator<NextDepartureByDestinationDisplay> CREATOR = new Parcelable.Creator<NextDepartureByDestinationDisplay>() {
        public NextDepartureByDestinationDisplay createFromParcel(Parcel in) {
            return new NextDepartureByDestinationDisplay(in);
        }

        public NextDepartureByDestinationDisplay[] newArray(int size) {
            return new NextDepartureByDestinationDisplay[size];
        }
    };
}
