package com.is.android.views.schedules.nextdeparturesv2.model.base;

/**
 * Common type of the next departures list rows; each row type has its own adapter delegate.
 */
public interface NextDepartureAdapterInterface {
}
