/*
 * A ride-sharing park, adding nothing to the fields of ISBasePlace.
 */
package com.is.android.favorites.domain;

public class ISRideSharingPark extends ISBasePlace {
}
