/*
 * Holds elevator accessibility data together with a timestamp string, both set and read through
 * plain accessors; no value is checked or parsed here.
 */
package com.is.android.domain.accessiblity;

public class AccessibilityInfo {
    private ElevatorInfo elevatorInfo;
    private String timestamp;

    public ElevatorInfo getElevatorInfo() {
        return this.elevatorInfo;
    }

    public String getTimestamp() {
        return this.timestamp;
    }

    public void setElevatorInfo(ElevatorInfo elevatorInfo) {
        this.elevatorInfo = elevatorInfo;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
