package com.calberio.instantbase.model.stop;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.calberio.instantbase.model.aroundme.StopPointInfo;
import com.calberio.instantbase.model.line.Line;
import com.calberio.model.core.data.transport.Modes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StopArea extends Stop {

    private List<StopPointInfo> spoints = new ArrayList<>();
    public List<Line> lines = new ArrayList<>();

    @JsonIgnore
    private List<String> lineIds = new ArrayList<>();

    private String llines;

    private int haspnrides;

    private int hasbsstations;

    public StopArea() {
    }

    public void addModes(List<String> modes) {
        // Appends without removing duplicates; throws if modes is null, which can happen after
        // reading a parcel where modes was null.
        this.modes.addAll(modes);
    }

    /**
     * Copies only id, lon and lat of each entry; other StopPointInfo fields are left unset. A null
     * list adds nothing.
     */
    public void addSPoints(List<StopPointInfo> stopPoints) {
        if (stopPoints != null){
            for (StopPointInfo spinfo : stopPoints) {
                StopPointInfo spinf = new StopPointInfo();
                spinf.id = spinfo.id;
                spinf.lon = spinfo.lon;
                spinf.lat = spinfo.lat;
                spoints.add(spinf);
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the explicit ids if any; otherwise splits llines on "|" and caches the result in
     * lineIds. For example "L1|L2" gives ["L1", "L2"].
     */
    public List<String> getLineIds() {
        if (lineIds != null && !lineIds.isEmpty()) {
            return lineIds;
        }

        // Fall back on the pipe-separated line ids
        if (llines != null && !llines.isEmpty()) {
            String[] filteredlids = llines.split("\\|");
            if (filteredlids.length > 0) {
                // Appends to the cached list, so later calls return it through the first branch
                // and do not split again.
                Collections.addAll(lineIds, filteredlids);
            }
        }

        return lineIds;
    }

    public List<String> getRawModes() {
        return modes;
    }

    /**
     * Get the list of the StopPointInfo.
     * @return spoints list
     */
    public List<StopPointInfo> getStoppoints() {
        return spoints;
    }

    public List<String> getStringModes() {
        return modes;
    }

    @Override
    public String getType() {
        // Always "STOPAREA", whatever type value was set or deserialized.
        return "STOPAREA";
    }

    /**
     * Return true if the stop has bike stations, otherwise return false.
     */
    public boolean hasBikeStations() {
        // Only the value 1 counts as true; any other number is false.
        return hasbsstations == 1;
    }

    /**
     * Return true if the stop has lines, otherwise return false.
     */
    public boolean hasLines() {
        return (lines != null && !lines.isEmpty());
    }

    /**
     * Return true if the stop has the given mode, otherwise return false.
     */
    public boolean hasMode(String mode) {
        return (modes != null && modes.contains(mode));
    }

    /**
     * Return true if the stop accepts only a specified mode, otherwise return false.
     */
    public boolean hasOnlyMode(String mode) {
        // True only when the mode list holds exactly one entry equal to the given mode.
        return (modes != null && modes.size() == 1 && modes.contains(mode));
    }

    /**
     * Return true if the stop has park and rides, otherwise return false.
     */
    public boolean hasParkAndRides() {
        return haspnrides == 1;
    }

    /**
     * Return true if the stop accepts only train modes, otherwise return false.
     */
    public boolean isTrainStop() {
        return (modes != null && modes.size() == 1 && modes.contains(Modes.TRAIN.getMode()));
    }

    public void setHasbsstations(int hasbsstations) {
        this.hasbsstations = hasbsstations;
    }

    public void setHaspnrides(int haspnrides) {
        this.haspnrides = haspnrides;
    }

    /**
     * Set the lines of the stop.
     *
     * @param lines lines list of the stop
     */
    public void setLines(List<com.calberio.instantbase.model.line.Line> lines) {
        this.lines = lines;
    }

    /**
     * Set the llines of the stop.
     *
     * @param llines llines string of the stop
     */
    public void setLlines(String llines) {
        this.llines = llines;
    }

    /**
     * Set the list of the StopPointInfo.
     *
     * @param spoints list of StopPointInfo
     */
    @JsonProperty("stopPoints")
    public void setStopPoints(List<StopPointInfo> spoints) {
        this.spoints = spoints;
    }

    /**
     * Reads in the same order writeToParcel writes, after all Stop fields; a mismatch shifts every
     * later value.
     */
    public StopArea(Parcel in) {
        super(in);
        // readList appends into an existing list, so a fresh list is needed before each read.
        spoints = new ArrayList();
        in.readList(spoints, StopPointInfo.class.getClassLoader());
        modes = in.createStringArrayList();
        llines = in.readString();
        haspnrides = in.readInt();
        hasbsstations = in.readInt();
        // Overwrites the lineIds list, which may hold ids already split from llines before
        // parceling.
        lineIds = in.createStringArrayList();
        lines = new ArrayList();
        in.readList(lines, Line.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeList(spoints);
        dest.writeStringList(modes);
        dest.writeString(llines);
        dest.writeInt(haspnrides);
        dest.writeInt(hasbsstations);
        dest.writeStringList(lineIds);
        dest.writeList(lines);
    }

    public static final Parcelable.Creator<StopArea> CREATOR = new Parcelable.Creator<StopArea>() {
        @Override
        public StopArea createFromParcel(Parcel in) {
            return new StopArea(in);
        }

        @Override
        public StopArea[] newArray(int size) {
            return new StopArea[size];
        }
    };
}
