/*
 * Step that wraps an arrival bike park, with value equality from the data class.
 */
package com.`is`.android.domain.trip.results.step

import com.calberio.instantbase.model.aroundme.ArrivalBikePark
import com.calberio.instantbase.model.trip.results.step.Step

data class BikeParkStep(val bikePark: ArrivalBikePark): Step()
