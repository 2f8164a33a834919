/*
 * Holds the data for one section header: an ElevatorInfo, which the header delegate handles when
 * it is null, and whether the section is the start, which picks the from or to title.
 */
package com.is.android.views.elevator.old.model;

import com.is.android.domain.accessiblity.ElevatorInfo;

public class ElevatorHeaderAdapterItem implements ElevatorAdapterItemInterface {

    private ElevatorInfo elevatorinfo;
    private boolean isStart;

    public ElevatorHeaderAdapterItem(ElevatorInfo elevatorinfo, boolean isStart) {
        this.elevatorinfo = elevatorinfo;
        this.isStart = isStart;
    }

    public ElevatorInfo  getElevatorinfo () {
        return elevatorinfo;
    }

    public void setElevatorinfo (ElevatorInfo elevatorinfo) {
        this.elevatorinfo = elevatorinfo;
    }

    public boolean isStart() {
        return isStart;
    }
}
