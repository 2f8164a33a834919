/*
 * Holds a list of events and a timestamp string behind plain getters and setters, with no @Expose
 * marks and no Parcel support; the list starts empty rather than null.
 */
package com.is.android.domain;

import com.calberio.instantbase.model.event.Event;

import java.util.ArrayList;
import java.util.List;

public class EventsResponse {
    private List<Event> events = new ArrayList<>();

    private String timestamp;

    public List<Event> getEvents() {
        return events;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setEvents(List<Event> events) {
        this.events = events;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

}
