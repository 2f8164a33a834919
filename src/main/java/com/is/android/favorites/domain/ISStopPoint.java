/*
 * Holds a stop point on top of ISBasePlace: audio and visual information, codes, an external id,
 * modes, its parent stop area and wheelchair boarding text. Every field carries @Expose for Gson.
 * The fields are null when absent, and the setters store values without checks.
 */
package com.is.android.favorites.domain;

import com.google.gson.annotations.Expose;

import java.util.List;

public class ISStopPoint extends ISBasePlace {

    /**
     * Free text, kept apart from visualInformation. Neither is checked or parsed.
     */
    @Expose
    private String audioInformation;
    @Expose
    private List<ISCode> codes;
    @Expose
    private String extId1;
    @Expose
    private List<String> modes;
    /**
     * Links back to the parent area; if that area's stopPoints also lists this point, serializing
     * either one with Gson keeps recursing.
     */
    @Expose
    private ISStopArea stopArea;
    @Expose
    private String visualInformation;
    /**
     * A string, like ISStopArea's field of the same name, so any value is kept as given.
     */
    @Expose
    private String wheelchairBoarding;

    public ISStopPoint() {
    }

    public String getAudioInformation() {
        return audioInformation;
    }

    public List<ISCode> getCodes() {
        return codes;
    }

    public String getExtId1() {
        return extId1;
    }

    public List<String> getModes() {
        return modes;
    }

    public ISStopArea getStopArea() {
        return stopArea;
    }

    public String getVisualInformation() {
        return visualInformation;
    }

    public String getWheelchairBoarding() {
        return wheelchairBoarding;
    }

    public void setAudioInformation(String audioInformation) {
        this.audioInformation = audioInformation;
    }

    /**
     * Stores the caller's list itself; later changes to that list show through getCodes.
     */
    public void setCodes(List<ISCode> codes) {
        this.codes = codes;
    }

    public void setExtId1(String extId1) {
        this.extId1 = extId1;
    }

    public void setModes(List<String> modes) {
        this.modes = modes;
    }

    public void setStopArea(ISStopArea stopArea) {
        this.stopArea = stopArea;
    }

    public void setVisualInformation(String visualInformation) {
        this.visualInformation = visualInformation;
    }

    public void setWheelchairBoarding(String wheelchairBoarding) {
        this.wheelchairBoarding = wheelchairBoarding;
    }
}
