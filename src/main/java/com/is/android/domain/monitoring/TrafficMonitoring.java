/*
 * Holds one traffic-monitoring setting for a transit line: a days string, a date range, a daily
 * time window, an active flag, and the line itself. The line is kept either as a full Line object
 * or as four flat line fields, and getLine joins the two by preferring the object. The three
 * preset methods and the Line constructor fill in the days, the time window and the active flag
 * from the default constants. The Parcelable support writes and reads every field in one fixed
 * order, so writeToParcel and the Parcel constructor must be changed together.
 */
package com.is.android.domain.monitoring;

import android.os.Parcel;
import android.os.Parcelable;

import com.calberio.instantbase.model.line.Line;

public class TrafficMonitoring implements Parcelable {

    /**
     * Seven-character flag string shared by all three presets.
     */
    public static final String DEFAULT_MONITORING_DAYS = "1111100";
    public static final String DEFAULT_MONITORING_START_TIME_MORNING = "06:30";
    public static final String DEFAULT_MONITORING_START_TIME_AFTERNOON = "16:30";
    /**
     * The all-day window starts at the morning start and ends at the afternoon end, so "06:30" to
     * "19:30" covers both shorter windows.
     */
    public static final String DEFAULT_MONITORING_START_TIME_ALL_DAY = "06:30";
    public static final String DEFAULT_MONITORING_END_TIME_MORNING = "09:30";
    public static final String DEFAULT_MONITORING_END_TIME_AFTERNOON = "19:30";
    public static final String DEFAULT_MONITORING_END_TIME_ALL_DAY = "19:30";

    private String id;
    private String days;
    private String startDate;
    private String endDate;
    private String dailyStartTime;
    private String dailyEndTime;
    private boolean isActive;
    private String lineExternalCode;
    private String lineName;
    private String lineCode;
    private String lineMode;
    /**
     * Full line object, which may be null. When it is null, getLine falls back to the flat line
     * fields above.
     */
    private Line line;

    /**
     * Builds a new Line on every call and does not store it in the field. Changes made to the
     * returned object are therefore lost, and setLine is the way to keep a line.
     */
    private Line getMinimalLineObject() {
        Line line = new Line();
        line.setId(lineExternalCode);
        line.setSname(lineName);
        line.setColoururl(lineCode);
        line.setMode(lineMode);

        return line;
    }

    public String getDailyEndTime() {
        return dailyEndTime;
    }

    public String getDailyStartTime() {
        return dailyStartTime;
    }

    public String getDays() {
        return days;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getId() {
        return id;
    }

    public Line getLine() {
        // Never returns null. With no stored line, the result is built from the flat fields, and
        // those fields may themselves be null.
        return line != null ? line : getMinimalLineObject();
    }

    public String getStartDate() {
        return startDate;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public void setDailyEndTime(String dailyEndTime) {
        this.dailyEndTime = dailyEndTime;
    }

    public void setDailyStartTime(String dailyStartTime) {
        this.dailyStartTime = dailyStartTime;
    }

    public void setDays(String days) {
        this.days = days;
    }

    /**
     * Each preset overwrites only the days, the daily times and the active flag. The start and end
     * dates, the id and the line are left as they were.
     */
    public void setDefaultValuesAfternoon() {
        days = DEFAULT_MONITORING_DAYS;
        dailyStartTime = DEFAULT_MONITORING_START_TIME_AFTERNOON;
        dailyEndTime = DEFAULT_MONITORING_END_TIME_AFTERNOON;
        isActive = true;
    }

    public void setDefaultValuesAllDay() {
        days = DEFAULT_MONITORING_DAYS;
        dailyStartTime = DEFAULT_MONITORING_START_TIME_ALL_DAY;
        dailyEndTime = DEFAULT_MONITORING_END_TIME_ALL_DAY;
        isActive = true;
    }

    public void setDefaultValuesMorning() {
        days = DEFAULT_MONITORING_DAYS;
        dailyStartTime = DEFAULT_MONITORING_START_TIME_MORNING;
        dailyEndTime = DEFAULT_MONITORING_END_TIME_MORNING;
        isActive = true;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLine(Line line) {
        this.line = line;
    }

    @Override
    public String toString() {
        // The line is printed through its own toString, and it prints as null when only the flat
        // fields are set.
        return "TrafficMonitoring{" +
                "id='" + id + '\'' +
                ", days='" + days + '\'' +
                ", startDate='" + startDate + '\'' +
                ", endDate='" + endDate + '\'' +
                ", dailyStartTime='" + dailyStartTime + '\'' +
                ", dailyEndTime='" + dailyEndTime + '\'' +
                ", isActive=" + isActive +
                ", lineExternalCode='" + lineExternalCode + '\'' +
                ", lineName='" + lineName + '\'' +
                ", lineCode='" + lineCode + '\'' +
                ", lineMode='" + lineMode + '\'' +
                ", line='" + line + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.days);
        dest.writeString(this.startDate);
        dest.writeString(this.endDate);
        dest.writeString(this.dailyStartTime);
        dest.writeString(this.dailyEndTime);
        // Parcel has no boolean writer used here, so the flag is written as a byte of 1 or 0. The
        // reader treats any non-zero byte as true.
        dest.writeByte(this.isActive ? (byte) 1 : 0);
        dest.writeString(this.lineExternalCode);
        dest.writeString(this.lineName);
        dest.writeString(this.lineCode);
        dest.writeString(this.lineMode);
        // The line is written last and may be null. The Parcel constructor reads it back last,
        // using Line's class loader.
        dest.writeParcelable(this.line, flags);
    }

    /**
     * Leaves every string null and the flag false. Fields are then filled through the setters or a
     * preset.
     */
    public TrafficMonitoring() {
    }

    /**
     * Creates a monitoring with the all-day default values for the given line.
     */
    public TrafficMonitoring(Line line) {
        setDefaultValuesAllDay();
        // A null line leaves the field null. getLine then returns a minimal line built from flat
        // fields, which this constructor never sets.
        if (line != null) {
            this.line = line;
        }
    }

    public TrafficMonitoring(Parcel in) {
        // Fields must be read in exactly the order writeToParcel wrote them. A swap would silently
        // shift values into the wrong fields.
        this.id = in.readString();
        this.days = in.readString();
        this.startDate = in.readString();
        this.endDate = in.readString();
        this.dailyStartTime = in.readString();
        this.dailyEndTime = in.readString();
        this.isActive = in.readByte() != 0;
        this.lineExternalCode = in.readString();
        this.lineName = in.readString();
        this.lineCode = in.readString();
        this.lineMode = in.readString();
        this.line = in.readParcelable(Line.class.getClassLoader());
    }

    /**
     * The Android framework uses this static CREATOR to rebuild instances and arrays from a
     * Parcel.
     */
    public static final Creator<TrafficMonitoring> CREATOR = new Creator<TrafficMonitoring>() {
        @Override
        public TrafficMonitoring createFromParcel(Parcel source) {
            return new TrafficMonitoring(source);
        }

        @Override
        public TrafficMonitoring[] newArray(int size) {
            return new TrafficMonitoring[size];
        }
    };
}
