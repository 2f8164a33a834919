/*
 * Records one two-station schedule lookup, a line plus start and end stop areas, stamped with the
 * time it was made or last refreshed. A cache keys these records by their ids and sorts them
 * newest first.
 */
package com.is.android.domain.schedules.twostation;

import com.calberio.instantbase.model.line.Line;
import com.calberio.instantbase.model.stop.StopArea;
import com.calberio.log.Timber;
import com.is.android.data.local.cachedmanager.ObjectCachable;

public class ScheduleTwoStationsHistory implements ObjectCachable, Comparable<ScheduleTwoStationsHistory> {
    private Line line;
    private StopArea startStation;
    private StopArea endStation;
    private long timestamp;


    /**
     * Leaves every field null and the timestamp at 0, so such a record sorts after any stamped
     * one.
     */
    public ScheduleTwoStationsHistory() {

    }

    @Override
    public String getCacheId() {
        // Joins the three ids with colons, so two records for the same line and stations give the
        // same id whatever their timestamps.
        return line.getId() + ":" + startStation.getId() + ":" + endStation.getId();
    }

    public StopArea getEndStation() {
        return endStation;
    }

    public Line getLine() {
        return line;
    }

    public StopArea getStartStation() {
        return startStation;
    }

    public void refreshTimeStamp() {
        timestamp = System.currentTimeMillis();
    }

    // Most recent first
    @Override
    public int compareTo(ScheduleTwoStationsHistory o) {
        // Compares in reverse order: with timestamps 100 and 200, the first record returns 1, so
        // the 200 record sorts ahead of it.
        return timestamp < o.timestamp ? 1 : (timestamp > o.timestamp ? -1 : 0);
    }

    public ScheduleTwoStationsHistory(
            Line line,
            StopArea startStation,
            StopArea endStation
    ) {
        this.line = line;
        this.startStation = startStation;
        this.endStation = endStation;
        refreshTimeStamp();

        // These checks only log warnings after the fields are set, so the record is still built
        // with the missing values.
        if (line == null || line.getId() == null) {
            Timber.w(new NullPointerException("Line is null or doesn't have an id"));
        }
        if (startStation == null || startStation.getId() == null) {
            Timber.w(new NullPointerException("StopArea startStation is null or doesn't have an id"));
        }
        if (endStation == null || endStation.getId() == null) {
            Timber.w(new NullPointerException("StopArea endStation is null or doesn't have an id"));
        }


    }


}
