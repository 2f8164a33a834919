/*
 * Wraps a full timetable response: a timestamp, a type string, schedules keyed by destination
 * label, schedules keyed by direction, frequency windows, one direct timetable, and notes. The
 * label lookups fall back to the first entry when nothing matches. The direction lookup returns
 * null instead. writeToParcel and the Parcel constructor share one seven-value order.
 */
package com.is.android.domain.schedules.timesheet;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.calberio.instantbase.model.schedules.nextdepartures.v3.ScheduleDirection;
import com.is.android.tools.StringTools;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class TimesheetV2 implements Parcelable {
    /**
     * Source retention means the annotation is dropped at compile time; only its four string
     * constants remain usable.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ScheduleDisplayMode {
        String FREQUENCY = "FREQUENCY";
        String SCHEDULE = "SCHEDULE";
        String DIRECTION_SCHEDULE = "DIRECTION_SCHEDULE";
        String DIRECT = "DIRECT";
    }

    @Expose
    private String timestamp;
    @Expose
    private String type;
    /**
     * These list fields have no default, so each is null until something sets it. The lookup
     * methods check for null before use.
     */
    @Expose
    private List<TimesheetSchedule> schedules;
    @Expose
    private List<TimesheetSchedule> directions;
    @Expose
    private List<TimesheetFrequency> frequencies;
    @Expose
    private TimesheetDirect direct;
    @Expose
    private List<TimesheetNote> notes;


    /**
     * Checks only the first non-empty source, schedules before frequencies before direct. If
     * schedules has entries, frequencies are never looked at. Matching ignores case. A schedule or
     * frequency with a null label is skipped.
     */
    public boolean containsDestination(String destinationDisplay) {
        if (schedules != null && !schedules.isEmpty()) {
            for (TimesheetSchedule schedule : schedules) {
                if (schedule.getDestinationDisplay() != null && schedule.getDestinationDisplay().equalsIgnoreCase(destinationDisplay)) {
                    return true;
                }
            }
        } else if (frequencies != null && !frequencies.isEmpty()) {
            for (TimesheetFrequency frequency : frequencies) {
                if (frequency.getDestinationDisplay() != null && frequency.getDestinationDisplay().equalsIgnoreCase(destinationDisplay)) {
                    return true;
                }
            }
        } else {
            return direct != null && direct.getDestinationDisplay() != null && direct.getDestinationDisplay().equalsIgnoreCase(destinationDisplay);
        }

        // Reached only when a loop finds no label equal to the argument ignoring case. For
        // example, labels "Gare" and "Port" against "centre" give false.
        return false;
    }

    public TimesheetDirect getDirect() {
        return direct;
    }
    public List<TimesheetSchedule> getDirections() {
        return directions;
    }

    public List<TimesheetFrequency> getFrequencies() {
        return frequencies;
    }

    public TimesheetFrequency getFrequencyForDestination(String destinationDisplay, boolean approximateDestinationDisplay) {
        // Returns null only when there is nothing to search or no label to match. A label that
        // matches nothing still gets a frequency below.
        if (frequencies == null || frequencies.isEmpty() || TextUtils.isEmpty(destinationDisplay))
            return null;
        for (TimesheetFrequency frequency : frequencies) {
            if (!TextUtils.isEmpty(frequency.getDestinationDisplay())) {
                String time = frequency.getDestinationDisplay();
                // With the flag set, matching goes to StringTools.alike. Without it, equals is
                // exact and case-sensitive, unlike containsDestination.
                if (approximateDestinationDisplay ? StringTools.alike(destinationDisplay, time) : destinationDisplay.equals(time)) {
                    return frequency;
                }
            }
        }
        // This is the fallback. For frequencies labeled "A" and "B" and a request for "C", the "A"
        // frequency is returned, not null.
        return frequencies.get(0);
    }

    public List<TimesheetNote> getNotes() {
        return notes;
    }

    public TimesheetSchedule getScheduleForDestination(String destinationDisplay) {
        if (schedules == null || schedules.isEmpty()) return null;
        TimesheetSchedule selectedSchedule = null;
        // An empty destination skips the loop and goes straight to the first schedule.
        if (StringTools.isNotEmpty(destinationDisplay)){
            for (TimesheetSchedule schedule : schedules) {
                // The match is exact and case-sensitive, so "gare" does not select a schedule
                // labeled "Gare", even though containsDestination reports it. The break keeps the
                // first of duplicate labels.
                if (!TextUtils.isEmpty(schedule.getDestinationDisplay()) && schedule.getDestinationDisplay().equals(destinationDisplay)) {
                    selectedSchedule = schedule;
                    break; //we found the schedule we were looking for
                }
            }
        }
        // With no match, the first schedule is returned instead of null.
        return selectedSchedule == null ? schedules.get(0) : selectedSchedule;
    }

    public TimesheetSchedule getScheduleForDirection(ScheduleDirection direction) {
        // Searches the directions list, not schedules, and needs a non-empty direction string in
        // the argument. The strings are compared case-sensitively, and the first match wins.
        if (this.directions != null && !this.directions.isEmpty() && direction != null  && StringTools.isNotEmpty(direction.getDirection()) ) {
            for (TimesheetSchedule schedule : this.directions) {
                if (schedule.getDirection() != null && schedule.getDirection().getDirection().equals(direction.getDirection())) {
                    return schedule;
                }
            }
        }
        // Unlike the destination lookups, there is no fallback entry, so a missing match yields
        // null.
        return null;
    }

    public List<TimesheetSchedule> getSchedules() {
        return schedules;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getType() {
        return type;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.timestamp);
        dest.writeString(this.type);
        // writeTypedList records a null list as a marker, so createTypedArrayList returns null for
        // it, not an empty list. direct is a single Parcelable and may be null.
        dest.writeTypedList(this.schedules);
        dest.writeTypedList(this.directions);
        dest.writeTypedList(this.frequencies);
        dest.writeParcelable(this.direct, flags);
        dest.writeTypedList(this.notes);
    }

    public TimesheetV2() {
    }

    public TimesheetV2(Parcel in) {
        this.timestamp = in.readString();
        this.type = in.readString();
        this.schedules = in.createTypedArrayList(TimesheetSchedule.CREATOR);
        // schedules and directions both go through TimesheetSchedule.CREATOR. Swapping these two
        // reads, or the matching writes, would silently exchange the two lists.
        this.directions = in.createTypedArrayList(TimesheetSchedule.CREATOR);
        this.frequencies = in.createTypedArrayList(TimesheetFrequency.CREATOR);
        this.direct = in.readParcelable(TimesheetDirect.class.getClassLoader());
        this.notes = in.createTypedArrayList(TimesheetNote.CREATOR);
    }

    public static final Parcelable.Creator<TimesheetV2> CREATOR = new Parcelable.Creator<TimesheetV2>() {
        @Override
        public TimesheetV2 createFromParcel(Parcel source) {
            return new TimesheetV2(source);
        }

        @Override
        public TimesheetV2[] newArray(int size) {
            return new TimesheetV2[size];
        }
    };
}
