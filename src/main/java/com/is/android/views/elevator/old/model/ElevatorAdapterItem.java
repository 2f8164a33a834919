/*
 * Wraps one Elevator as a list item and, through ElevatorState, turns its state code into the icon
 * and text that ElevatorAdapterDelegate binds.
 */
package com.is.android.views.elevator.old.model;

import com.is.android.domain.accessiblity.Elevator;

public class ElevatorAdapterItem implements ElevatorAdapterItemInterface {

    private Elevator elevator;

    public ElevatorAdapterItem(Elevator elevator) {
        this.elevator = elevator;
    }

    public Elevator getElevator() {
        return elevator;
    }

    public int getStateImageToDisplay() {
        // The state is read on each call, so after a setElevator the next bind shows the new
        // elevator's state.
        return ElevatorState.getElevatorStateImageToDisplay(this.elevator.getState());
    }

    public String getStateStringToDisplay() {
        return ElevatorState.getElevatorStateStringToDisplay(this.elevator.getState());
    }

    public void setElevator(Elevator elevator){
        this.elevator = elevator;
    }
}
