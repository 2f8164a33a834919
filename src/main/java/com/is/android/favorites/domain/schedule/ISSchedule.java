/*
 * Gson data holder for a schedule favourite's target. Every field is @Expose and has a plain
 * getter and setter with no checks, so any field may be null and this class links none of them.
 * Which of stopArea or stopPoint is set, and whether direction, destinationName or the from and to
 * stop areas are filled, is decided by the code that builds or reads the object.
 */
package com.is.android.favorites.domain.schedule;

import com.google.gson.annotations.Expose;
import com.is.android.favorites.domain.ISDirection;
import com.is.android.favorites.domain.ISLine;
import com.is.android.favorites.domain.ISStopArea;
import com.is.android.favorites.domain.ISStopPoint;

/**
 * What a schedule favorite points at: a line and a stop area or stop point, with an optional
 * direction, displayed destination, or departure and arrival stop areas.
 */
public class ISSchedule {
    @Expose
    private ISLine line;
    @Expose
    private ISStopArea stopArea;
    @Expose
    private ISStopPoint stopPoint;
    @Expose
    private ISDirection direction;
    /**
     * fromStopArea and toStopArea have the same ISStopArea type as stopArea, so only the field
     * name tells the three apart.
     */
    @Expose
    private ISStopArea fromStopArea;
    @Expose
    private ISStopArea toStopArea;
    @Expose
    private String destinationName;

    public ISLine getLine() {
        return line;
    }

    public void setLine(ISLine line) {
        this.line = line;
    }

    public ISStopArea getStopArea() {
        return stopArea;
    }

    public void setStopArea(ISStopArea stopArea) {
        this.stopArea = stopArea;
    }

    public ISStopPoint getStopPoint() {
        return stopPoint;
    }

    public void setStopPoint(ISStopPoint stopPoint) {
        this.stopPoint = stopPoint;
    }

    public ISDirection getDirection() {
        return direction;
    }

    public void setDirection(ISDirection direction) {
        this.direction = direction;
    }

    public ISStopArea getFromStopArea() {
        return fromStopArea;
    }

    public void setFromStopArea(ISStopArea fromStopArea) {
        this.fromStopArea = fromStopArea;
    }

    public ISStopArea getToStopArea() {
        return toStopArea;
    }

    public void setToStopArea(ISStopArea toStopArea) {
        this.toStopArea = toStopArea;
    }

    public String getDestinationName() {
        return destinationName;
    }

    public void setDestinationName(String destinationName) {
        this.destinationName = destinationName;
    }
}
