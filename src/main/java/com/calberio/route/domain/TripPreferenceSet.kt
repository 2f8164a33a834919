/*
 * Holds trip preferences as a single flag for whether the trip must be accessible.
 */
package com.calberio.route.domain

data class TripPreferenceSet(val accessible: Boolean)
