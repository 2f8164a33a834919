package com.is.android.views.elevator.old.model;

import com.is.android.domain.accessiblity.ElevatorInfo;

/**
 * Footer entry for a stop: the boarding tips that its elevator info gives.
 */
public class ElevatorFooterAdapterItem implements ElevatorAdapterItemInterface {

    private final ElevatorInfo elevatorinfo;

    public ElevatorFooterAdapterItem(ElevatorInfo elevatorinfo) {
        this.elevatorinfo = elevatorinfo;
    }

    public ElevatorInfo getElevatorinfo() {
        return elevatorinfo;
    }
}
