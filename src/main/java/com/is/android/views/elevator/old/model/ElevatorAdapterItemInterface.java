package com.is.android.views.elevator.old.model;

/**
 * An entry of the elevator list: a stop header, an elevator or the footer tips.
 */
public interface ElevatorAdapterItemInterface {
}
