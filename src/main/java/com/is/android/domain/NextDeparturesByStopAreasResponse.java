/*
 * Holds a list of NextDeparturesByStopArea entries and a timestamp string, readable through
 * getters only, with no setters, @Expose marks or Parcel support.
 */
package com.is.android.domain;

import com.is.android.domain.schedules.nextdepartures.v2.NextDeparturesByStopArea;

import java.util.ArrayList;

public class NextDeparturesByStopAreasResponse {
    private ArrayList<NextDeparturesByStopArea> stopareas = new ArrayList<>();
    private String timestamp;

    public ArrayList<NextDeparturesByStopArea> getStopareas() {
        return stopareas;
    }

    public String getTimestamp() {
        return timestamp;
    }
}
