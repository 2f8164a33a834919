/*
 * Models the schedule answer for a stop area. It holds the stop, an optional destination stop, a
 * type string compared against DIRECT, LINE and TIMESBOARD, an error string, and lists of direct
 * departures and of per-line SchedulesLinesDirections. getNextDepartures and getSchedulesDisplays
 * walk the per-line entries of a LINE answer and use only those whose own type is DISPLAY. The
 * first turns each display into a NextDepartures item through NextDepartureAdapterItemFactory; the
 * second returns the first display list it finds. Parcelling carries every field except
 * departures, which callers fill through setDepartures.
 */
package com.is.android.domain.schedules.nextdepartures.v3;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.CheckResult;
import androidx.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.Expose;
import com.calberio.instantbase.model.line.Line;
import com.calberio.instantbase.model.stop.StopArea;
import com.is.android.domain.schedules.nextdepartures.NextDepartures;
import com.is.android.views.schedules.nextdeparturesv2.model.factory.NextDepartureAdapterItemFactory;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SchedulesStopArea implements Parcelable {
	/**
	 * Values that the isType checks and the switch statements compare the type field against.
	 */
	public final static String DIRECT                    = "DIRECT";
	public final static String LINE                      = "LINE";
	public final static String TIMESBOARD                = "TIMESBOARD";

	public final static String DISPLAY_DETAILS           = "DISPLAY_DETAILS";

	// Errors
	public final static String ERROR_SERVICE_UNAVAILABLE    = "SERVICE_UNAVAILABLE";
	/**
	 * Values the error string can be compared against; getError itself returns the raw string
	 * without checking it.
	 */
	public final static String ERROR_LINE_NOT_FOUND         = "LINE_NOT_FOUND";

	public final static String ERROR_NO_SCHEDULE_AVAILABLE  = "NO_SCHEDULE_AVAILABLE";

	/**
	 * Source-only annotation with no values listed, so it places no constraint on what it
	 * annotates.
	 */
	@Retention(RetentionPolicy.SOURCE)
	public @interface NextDepartureStopAreaType{

	}

	public final static String ERROR_NO_REAL_TIME_AVAILABLE = "NO_REALTIME_AVAILABLE";

	/**
	 * Like NextDepartureStopAreaType, an empty source-only annotation with no runtime effect.
	 */
	@Retention(RetentionPolicy.SOURCE)
	public @interface Def {

	}

	/**
	 * Fills the four lists with immutable empty lists so their getters are non-null on an instance
	 * built this way. type and error stay null, so isTypeDirect, isTypeLine and the two
	 * switch-based methods throw until setType is called.
	 */
	private SchedulesStopArea() {
		directs = Collections.emptyList();
		lines = Collections.emptyList();
		types = Collections.emptyList();
		departures = Collections.emptyList();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Expose
	private StopArea                      stopArea;
	@Expose
	private StopArea                      toStopArea;
	@Expose
	private List<SchedulesDirect>         directs;
	@Expose
	private List<SchedulesLinesDirections> lines;
	@JsonProperty("type")
	private String                        type;
	@JsonProperty("error")
	private String                        error;
	@Expose
	private List<String>                  types;

	private List<SchedulesDirect> departures;

	public List<SchedulesDirect> getDepartures() {
		return departures;
	}

	public List<SchedulesDirect> getDirects() {
		return directs;
	}

	@Nullable
	public String getError() {
		return error;
	}

	public List<SchedulesLinesDirections> getLines() {
		return lines;
	}

	/**
	 * Builds one NextDepartures per display across all DISPLAY entries. For example, lines with
	 * one DISPLAY entry of two displays and another of one display gives three items; entries with
	 * an empty or other type are skipped. A type other than LINE, a null or empty lines, or a
	 * DISPLAY entry with no displays returns null and discards items already gathered.
	 */
	@CheckResult
	public List<NextDepartures> getNextDepartures() {
		// A switch on a String calls hashCode on it, so a null type throws NullPointerException
		// here instead of falling through to return null.
		switch (type) {
			case LINE:
				ArrayList<NextDepartures> nextDeparturesArrayList = new ArrayList<>();
				if (lines != null && !lines.isEmpty()) {
					for (SchedulesLinesDirections schedulesLinesDirections : lines) {

						final String typeLineDirection = schedulesLinesDirections.getType();
						Line line = schedulesLinesDirections.getLine();
						if (TextUtils.isEmpty(typeLineDirection)) {
							// An entry with no type cannot be classified, so the loop skips it and
							// moves on to the next entry.
							continue;
						}

						// Only DISPLAY lines are collected
						switch (typeLineDirection) {
							case SchedulesLinesDirections.DISPLAY:
								List<SchedulesDisplays> schedulesDisplaysList = schedulesLinesDirections.getDisplays();

								if (schedulesDisplaysList == null || schedulesDisplaysList.isEmpty()) {
									return null;
								}
								for (SchedulesDisplays schedulesDisplays : schedulesDisplaysList) {

									// Each display adds exactly one item, in list order; the
									// factory receives this stop area, the entry's Line and that
									// display.
									nextDeparturesArrayList.add(NextDepartureAdapterItemFactory.buildNextDeparture(this, line, schedulesDisplays));
								}
								break;
						}
					}
				} else {
					return null;
				}
				return nextDeparturesArrayList;
		}
		return null;
	}

	/**
	 * Returns the display list of the first DISPLAY entry and ignores any later ones. The result
	 * is null when type is not LINE, when lines is null or empty, when no entry is DISPLAY, or
	 * when that first DISPLAY entry has no displays. A null type throws NullPointerException at
	 * the switch.
	 */
	@CheckResult @Nullable
	public List<SchedulesDisplays> getSchedulesDisplays() {
		switch (type) {
			case LINE:
				if (lines != null && !lines.isEmpty()) {
					for (SchedulesLinesDirections schedulesLinesDirections : lines) {

						final String typeLineDirection = schedulesLinesDirections.getType();
						if (TextUtils.isEmpty(typeLineDirection)) {
							continue;
						}

						switch (typeLineDirection) {
							case SchedulesLinesDirections.DISPLAY:
								List<SchedulesDisplays> schedulesDisplaysList = schedulesLinesDirections.getDisplays();

								if (schedulesDisplaysList == null || schedulesDisplaysList.isEmpty()) {
									return null;
								}

								return schedulesDisplaysList;
						}
					}
				} else {
					return null;
				}
		}
		return null;
	}

	public StopArea getStopArea() {
		return stopArea;
	}

	public StopArea getToStopArea() {
		return toStopArea;
	}

	public String getType() {
		return type;
	}

	public List<String> getTypes() {
		return types;
	}

	/**
	 * Null-safe: true only when lines is non-null and has at least one entry.
	 */
	public boolean hasLines() {
		return lines != null && !lines.isEmpty();
	}

	/**
	 * Calls equals on type, so this and isTypeLine throw NullPointerException when type is null;
	 * isTypeTimesBoard tests for null or empty first and returns false instead.
	 */
	public boolean isTypeDirect() {
		return type.equals(SchedulesStopArea.DIRECT);
	}

	public boolean isTypeLine() {
		return type.equals(SchedulesStopArea.LINE);
	}

	public boolean isTypeTimesBoard() {
		return !TextUtils.isEmpty(type) && type.equals(SchedulesStopArea.TIMESBOARD);
	}

	public void setDepartures(List<SchedulesDirect> departures) {
		this.departures = departures;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setTypes(List<String> types) {
		this.types = types;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// departures is not parcelled and comes back null after unparcelling.
		dest.writeParcelable(stopArea, flags);
		dest.writeParcelable(toStopArea, flags);
		dest.writeTypedList(directs);
		dest.writeTypedList(lines);
		dest.writeString(type);
		dest.writeString(error);
		dest.writeStringList(types);
	}

	/**
	 * Reads in exactly the writeToParcel order: stopArea, toStopArea, directs, lines, type, error,
	 * types.
	 */
	public SchedulesStopArea(Parcel in) {
		stopArea = in.readParcelable(StopArea.class.getClassLoader());
		toStopArea = in.readParcelable(StopArea.class.getClassLoader());
		directs = in.createTypedArrayList(SchedulesDirect.CREATOR);
		// Each line entry is rebuilt by SchedulesLinesDirections.CREATOR, which restores that
		// entry's own type, so the DISPLAY filtering in getNextDepartures behaves the same on the
		// copy.
		lines = in.createTypedArrayList(SchedulesLinesDirections.CREATOR);
		type = in.readString();
		error = in.readString();
		types = in.createStringArrayList();
	}

	public static final Parcelable.Creator<SchedulesStopArea> CREATOR = new Parcelable.Creator<SchedulesStopArea>() {
		public SchedulesStopArea createFromParcel(Parcel in) {
			return new SchedulesStopArea(in);
		}

		public SchedulesStopArea[] newArray(int size) {
			return new SchedulesStopArea[size];
		}
	};
}
