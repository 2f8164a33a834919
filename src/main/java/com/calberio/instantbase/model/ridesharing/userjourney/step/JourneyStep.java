/*
 * Holds one leg of a ride-sharing journey: arrival and departure strings, distance, duration, a
 * mode, two StopPoint ends and one encoded shape. The mode is kept as a raw string and converted
 * with Modes.Companion.fromEnum on every read, so getMode, hasPublicTransitStep and
 * isRideSharingAdStep all derive from that one string. Both vehicle accessors return null.
 */
package com.calberio.instantbase.model.ridesharing.userjourney.step;

import com.calberio.instantbase.model.stop.StopPoint;
import com.calberio.model.core.data.transport.Modes;

public class JourneyStep {

    private String arrival;
    private String departure;
    private int distance;
    private int duration;
    /**
     * Kept unconverted; each mode-based method calls fromEnum again rather than caching a Modes
     * value.
     */
    private String mode;
    private StopPoint from;
    private StopPoint to;
    private String encodedshape;

    public JourneyStep() {
    }

    public String getArrival() {
        return arrival;
    }

    public String getDeparture() {
        return departure;
    }

    public int getDistance() {
        return distance;
    }

    public int getDuration() {
        return duration;
    }

    public String getEncodedshape() {
        return encodedshape;
    }

    /**
     * Wraps the single shape in a one-element array; a null shape yields an array of length 1
     * holding null, not an empty array.
     */
    public String[] getEncodedshapes() {
        return new String[]{encodedshape};
    }

    public StopPoint getFrom() {
        return from;
    }

    public Modes getMode() {
        return Modes.Companion.fromEnum(mode);
    }

    public StopPoint getTo() {
        return to;
    }

    /**
     * Returns null on every call, so callers must null-check before use.
     */
    public JourneyStepVehicle getVehicle() {
        return null;
    }

    /**
     * Also returns null unconditionally.
     */
    public VehicleJourneyInfo getVehicleJourneyInfo() {
        return null;
    }

    public boolean hasPublicTransitStep() {
        // Tests membership of the converted mode in the shared public-transport mode set.
        return Modes.Companion.getPUBLIC_TRANSPORT_MODES().contains(Modes.Companion.fromEnum(mode));
    }

    public boolean isRideSharingAdStep() {
        return Modes.Companion.fromEnum(mode).equals(Modes.RIDESHARINGAD);
    }
}
