/*
 * A Place that also carries its start date as a raw string.
 */
package com.calberio.instantbase.model.event;

import com.calberio.instantbase.model.Place;

public class Event extends Place {

    private String startDate;

    public String getStartDate() {
        return startDate;
    }

}
