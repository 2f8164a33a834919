/*
 * Lists the flight states, each carrying a string equal to its constant name; Flight.getState maps
 * raw names to these constants with valueOf.
 */
package com.is.android.domain.network.location;

import com.calberio.log.Timber;

public enum FlightState {
    NONE("NONE"),
    EXPECTED("EXPECTED"),
    CHECKIN_OPENED("CHECKIN_OPENED"),
    CHECKIN_CLOSED("CHECKIN_CLOSED"),
    BOARDING_OPENED("BOARDING_OPENED"),
    BOARDING_CLOSED("BOARDING_CLOSED"),
    TAKEOFF("TAKEOFF"),
    DELAYED("DELAYED"),
    DIVERTED("DIVERTED"),
    CANCELLED("CANCELLED"),
    ONTIME("ONTIME"),
    LANDED("LANDED"),
    ARRIVED("ARRIVED");

    private String state;

    FlightState(String s) {
        setState(s);
    }

    /**
     * Scans values() for a state string equal to the argument and returns null when none matches,
     * including for null input, instead of throwing as valueOf does.
     */
    public static FlightState fromEnum(String state) {
        try {
            for (FlightState value  : values()) {
                if (value.getState().equals(state)) {
                    return value;
                }
            }
        } catch (Exception e) {
            Timber.w(e);
        }
        return null;
    }

    public String getState() {
        return this.state;
    }

    public void setState(String s) {
        this.state = s;
    }


}
