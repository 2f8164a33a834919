/*
 * Groups the elevators of one stop area with its id, name, wheelchair boarding value, last update
 * string and optional booking details. It implements DateFormatInterface by returning one fixed
 * pattern, and hasBookingInfo lets callers branch on whether a booking is attached.
 */
package com.is.android.domain.accessiblity;

import com.calberio.sdk.tools.DateFormatInterface;

import java.util.ArrayList;
import java.util.List;

public class ElevatorInfo implements DateFormatInterface {
    private Booking booking;
    /**
     * Starts as an empty list, so an instance on which setElevators was never called yields an
     * empty list rather than null; setElevators replaces the list itself, not its contents.
     */
    private List<Elevator> elevators = new ArrayList<>();
    private String lastupdate;
    private String stopAreaId;
    private String stopAreaName;
    private String wheelchairBoarding;

    public Booking getBooking() {
        return this.booking;
    }

    @Override
    public String getDateFormat() {
        // Fixed pattern: year-month-day, then 24-hour time to the second.
        return "yyyy-MM-dd HH:mm:ss";
    }

    public List<Elevator> getElevators() {
        return this.elevators;
    }

    public String getLastupdate() {
        return this.lastupdate;
    }

    public String getStopAreaId() {
        return this.stopAreaId;
    }

    public String getStopAreaName() {
        return this.stopAreaName;
    }

    public String getWheelchairBoarding() {
        return this.wheelchairBoarding;
    }

    public boolean hasBookingInfo() {
        return this.booking != null;
    }

    public void setBooking(Booking booking) {
        this.booking = booking;
    }

    public void setElevators(List<Elevator> elevators) {
        this.elevators = elevators;
    }

    public void setLastupdate(String lastupdate) {
        this.lastupdate = lastupdate;
    }

    public void setStopAreaId(String stopAreaId) {
        this.stopAreaId = stopAreaId;
    }

    public void setStopAreaName(String stopAreaName) {
        this.stopAreaName = stopAreaName;
    }

    public void setWheelchairBoarding(String wheelchairBoarding) {
        this.wheelchairBoarding = wheelchairBoarding;
    }
}
