/*
 * Describes one transit line and carries it across Android Parcels: its identifiers, short and
 * long names, speech name, mode, subnetwork, colours and a list of per-destination departure
 * groups. writeToParcel writes the ten strings and then the destinations list. The parcel
 * constructor reads them back in that same order, rebuilding each destination with
 * NextDepartureByDestinationDisplay.CREATOR. The destinations list is read and replaced through
 * getDestinationsTime and setDestinationsTime.
 */
package com.is.android.domain.schedules.nextdepartures.v2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class NextDeparturesByLine implements Parcelable {
	@Expose
	private String	operatorid;
	@Expose
	private String	id;
	@Expose
	private String	sname;
	@Expose
	private String	lname;
	@Expose
	private String	ttsName;
	@Expose
	private String	mode;
	@Expose
	private String	subnetworkid;
	@Expose
	private String	subnetworkname;
	@Expose
	private String	color;
	@Expose
	private String	textcolor;
	/**
	 * Starts as an empty mutable list, so getDestinationsTime on a new instance returns a non-null
	 * list until setDestinationsTime or unparcelling replaces it, possibly with null.
	 */
	@Expose
	private List<NextDepartureByDestinationDisplay> destinations = new ArrayList<NextDepartureByDestinationDisplay>();

	public NextDeparturesByLine() {
		super();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String getColor() {
		return color;
	}

	public List<NextDepartureByDestinationDisplay> getDestinationsTime() {
		return destinations;
	}

	public String getLineId() {
		return id;
	}

	public String getLname() {
		return lname;
	}

	public String getMode() {
		return mode;
	}

	public String getOperatorid() {
		return operatorid;
	}

	public String getSname() {
		return sname;
	}

	public String getSubnetworkid() {
		return subnetworkid;
	}

	public String getSubnetworkname() {
		return subnetworkname;
	}

	public String getTextcolor() {
		return textcolor;
	}

	public String getTtsName() {
		return ttsName;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public void setDestinationsTime(List<NextDepartureByDestinationDisplay> destinations) {
		this.destinations = destinations;
	}

	public void setOperatorid(String operatorid) {
		this.operatorid = operatorid;
	}

	public void setTextcolor(String textcolor) {
		this.textcolor = textcolor;
	}

	public void setTtsName(String ttsName) {
		this.ttsName = ttsName;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This write sequence is the parcel layout: operatorid, id, sname, lname, ttsName, mode,
		// subnetworkid, subnetworkname, color, textcolor, then destinations. The parcel
		// constructor must read the same sequence.
		dest.writeString(operatorid);
		dest.writeString(id);
		dest.writeString(sname);
		dest.writeString(lname);
		dest.writeString(ttsName);
		dest.writeString(mode);
		dest.writeString(subnetworkid);
		dest.writeString(subnetworkname);
		dest.writeString(color);
		dest.writeString(textcolor);
		dest.writeTypedList(destinations);
	}

	/**
	 * Reads every field at the position writeToParcel wrote it. A new field has to be added at the
	 * same position on both sides, or every later string shifts by one.
	 */
	public NextDeparturesByLine(Parcel in) {
		operatorid = in.readString();
		id = in.readString();
		sname = in.readString();
		lname = in.readString();
		ttsName = in.readString();
		mode = in.readString();
		subnetworkid = in.readString();
		subnetworkname = in.readString();
		color = in.readString();
		textcolor = in.readString();
		destinations = in.createTypedArrayList(NextDepartureByDestinationDisplay.CREATOR);
	}
	
	public static final Parcelable.Creator<NextDeparturesByLine> CREATOR = new Parcelable.Creator<NextDeparturesByLine>() {
		public NextDeparturesByLine createFromParcel(Parcel in) {
			return new NextDeparturesByLine(in);
		}

		public NextDeparturesByLine[] newArray(int size) {
			return new NextDeparturesByLine[size];
		}
	};
}
