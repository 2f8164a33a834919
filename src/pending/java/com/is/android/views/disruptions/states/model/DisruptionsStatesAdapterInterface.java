package com.is.android.views.disruptions.states.model;

/**
 * Common type of the rows of the disruption states (traffic board) list; each delegate picks its
 * rows by their class.
 */
public interface DisruptionsStatesAdapterInterface {
}
