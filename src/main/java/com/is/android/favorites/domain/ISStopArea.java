/*
 * Holds a stop area on top of ISBasePlace: codes, an external id, the lines and modes served, its
 * stop points and wheelchair boarding text. Every field carries @Expose for Gson, and each list
 * stays null when the JSON leaves it out.
 */
package com.is.android.favorites.domain;

import com.google.gson.annotations.Expose;

import java.util.List;

public class ISStopArea extends ISBasePlace {

    @Expose
    private List<ISCode> codes;
    @Expose
    private String extId1;
    /**
     * Each ISLine carries its own destinations and mode, and may be null when absent.
     */
    @Expose
    private List<ISLine> lines;
    @Expose
    private List<String> modes;
    /**
     * Each ISStopPoint can point back to a stop area. If both sides are set to each other, Gson
     * serialization of either object keeps recursing, so such a pair must not form a loop when
     * written.
     */
    @Expose
    private List<ISStopPoint> stopPoints;
    /**
     * Plain text rather than an enum, so it accepts any value the JSON holds.
     */
    @Expose
    private String wheelchairBoarding;

    public ISStopArea() {
    }

    public List<ISCode> getCodes() {
        return codes;
    }

    public String getExtId1() {
        return extId1;
    }

    public List<ISLine> getLines() {
        return lines;
    }

    public List<String> getModes() {
        return modes;
    }

    public List<ISStopPoint> getStopPoints() {
        return stopPoints;
    }

    public String getWheelchairBoarding() {
        return wheelchairBoarding;
    }

    public void setCodes(List<ISCode> codes) {
        this.codes = codes;
    }

    public void setExtId1(String extId1) {
        this.extId1 = extId1;
    }

    public void setLines(List<ISLine> lines) {
        this.lines = lines;
    }

    /**
     * Stores the caller's list without copying it.
     */
    public void setModes(List<String> modes) {
        this.modes = modes;
    }

    public void setStopPoints(List<ISStopPoint> stopPoints) {
        this.stopPoints = stopPoints;
    }

    public void setWheelchairBoarding(String wheelchairBoarding) {
        this.wheelchairBoarding = wheelchairBoarding;
    }
}
