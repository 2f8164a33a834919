package com.is.android.domain.ridesharing;

/**
 * Whose ride sharing journeys a search looks for: the user drives, or the user rides along.
 */
public enum RideSharingSearchMode {
    DRIVER,
    PASSENGER
}
