/*
 * Carries no data; it has only a public no-argument constructor.
 */
package com.calberio.instantbase.model.ridesharing.userjourney.step;

public class VehicleJourneyInfo {
    public VehicleJourneyInfo() {
    }
}
