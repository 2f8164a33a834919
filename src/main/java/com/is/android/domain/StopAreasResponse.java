/*
 * Holds stop areas with the reply timestamp as a plain bean; it has no @Expose marks and no
 * Parcelable support, and its list starts empty rather than null.
 */
package com.is.android.domain;

import com.calberio.instantbase.model.stop.StopArea;

import java.util.ArrayList;
import java.util.List;

/**
 * StopArea response
 */
public class StopAreasResponse {

    private String timestamp;
    private List<StopArea> stopareas = new ArrayList<StopArea>();

    public StopAreasResponse() {
        super();
    }

    public List<StopArea> getStopareas() {
        return stopareas;
    }

    public void setStopareas(List<StopArea> stopareas) {
        this.stopareas = stopareas;
    }

    public String getTimestamp() {
        return timestamp;
    }


    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

}
