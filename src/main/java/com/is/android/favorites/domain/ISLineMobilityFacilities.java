/*
 * Records, for one line, whether audio, visual, wheelchair and bike-on-board help is offered. Each
 * value is a FacilityAvailability or null.
 */
package com.is.android.favorites.domain;

import com.google.gson.annotations.Expose;

public class ISLineMobilityFacilities {

    /**
     * Null when the JSON leaves it out, which is not the same as NO_INFO.
     */
    @Expose
    private FacilityAvailability audio;
    @Expose
    private FacilityAvailability bikeOnBoard;
    @Expose
    private FacilityAvailability visual;
    @Expose
    private FacilityAvailability wheelchairs;

    public ISLineMobilityFacilities() {
    }

    public FacilityAvailability getAudio() {
        return audio;
    }

    public FacilityAvailability getVisual() {
        return visual;
    }

    public FacilityAvailability getWheelchairs() {
        return wheelchairs;
    }

    public void setAudio(FacilityAvailability audio) {
        this.audio = audio;
    }

    public void setBikeOnBoard(FacilityAvailability bikeOnBoard) {
        this.bikeOnBoard = bikeOnBoard;
    }

    public void setVisual(FacilityAvailability visual) {
        this.visual = visual;
    }

    public void setWheelchairs(FacilityAvailability wheelchairs) {
        this.wheelchairs = wheelchairs;
    }

    /**
     * Gson writes and reads enums by constant name by default, so renaming a constant changes
     * which JSON values it accepts.
     */
    public enum FacilityAvailability {
        NO_INFO,
        AVAILABLE,
        NOT_AVAILABLE,
        AVAILABLE_W_RAMP
    }
}
