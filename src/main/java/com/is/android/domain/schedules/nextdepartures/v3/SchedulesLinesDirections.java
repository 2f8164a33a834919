/*
 * Holds one line's schedule block: a Line, an error string and a type string that says which of
 * three lists (directions, displays or plain times) carries the departures. The isType methods
 * compare type against the TIME, DISPLAY and DIRECTION constants, which
 * SchedulesLinesDirectionsType lists for lint checks. Parcelling writes and reads the six fields
 * in one fixed order.
 */
package com.is.android.domain.schedules.nextdepartures.v3;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;
import androidx.annotation.StringDef;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.Expose;
import com.calberio.instantbase.model.line.Line;
import com.is.android.domain.schedules.nextdepartures.NextDeparture;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Collections;
import java.util.List;

public class SchedulesLinesDirections implements Parcelable {

	/**
	 * Sets all three lists to immutable empty lists so their getters return non-null on an
	 * instance built this way; type, line and error stay null.
	 */
	private SchedulesLinesDirections() {
		directions = Collections.emptyList();
		displays = Collections.emptyList();
		times = Collections.emptyList();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Jackson fills this from the JSON key "type". Its value selects the list that holds the data;
	 * for example, "DISPLAY" is the case where SchedulesStopArea reads getDisplays.
	 */
	@JsonProperty("type")
	private String                   type;
	@Expose
	private List<SchedulesDirections> directions;
	@Expose
	private List<SchedulesDisplays>   displays;
	@Expose
	private List<NextDeparture>       times;
	@Expose
	private Line                      line;
	@Expose
	private String                    error;

	public static final String TIME      = "TIME";
	public static final String DISPLAY   = "DISPLAY";
	public static final String DIRECTION = "DIRECTION";

	/**
	 * Source-only annotation: lint checks that Strings annotated with it are one of the three
	 * constants. It has no runtime effect and does not constrain setType, which takes a plain
	 * String.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@StringDef({TIME, DISPLAY, DIRECTION})
	public @interface SchedulesLinesDirectionsType {
	}

	/**
	 * type is parcelled last, after error, so the isType checks work after unparcelling.
	 */
	public SchedulesLinesDirections(Parcel in) {
		line = in.readParcelable(Line.class.getClassLoader());
		directions = in.createTypedArrayList(SchedulesDirections.CREATOR);
		displays = in.createTypedArrayList(SchedulesDisplays.CREATOR);
		times = in.createTypedArrayList(NextDeparture.CREATOR);
		error = in.readString();
		type = in.readString();
	}

	public List<SchedulesDirections> getDirections() {
		return directions;
	}

	public List<SchedulesDisplays> getDisplays() {
		return displays;
	}

	@Nullable
	public String getError() {
		return error;
	}

	public Line getLine() {
		return line;
	}

	public List<NextDeparture> getTimes() {
		return times;
	}

	public String getType() {
		return type;
	}

	public boolean isTypeDirection() {
		// Throws NullPointerException when type is null.
		return type.equals(DIRECTION);
	}

	public boolean isTypeDisplay() {
		// Like isTypeDirection, this calls equals on type and throws NullPointerException when
		// type is null; so does isTypeTimes.
		return type.equals(DISPLAY);
	}

	public boolean isTypeTimes() {
		return type.equals(TIME);
	}

	public void setType(String type) {
		this.type = type;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Same order as the parcel constructor: line, directions, displays, times, error, type.
		dest.writeParcelable(line, flags);
		dest.writeTypedList(directions);
		dest.writeTypedList(displays);
		dest.writeTypedList(times);
		dest.writeString(error);
		dest.writeString(type);
	}

	public static final Creator<SchedulesLinesDirections> CREATOR = new Creator<SchedulesLinesDirections>() {
		@Override
		public SchedulesLinesDirections createFromParcel(Parcel in) {
			return new SchedulesLinesDirections(in);
		}

		@Override
		public SchedulesLinesDirections[] newArray(int size) {
			return new SchedulesLinesDirections[size];
		}
	};
}
