/*
 * Helpers that fill a journey's steps from JourneyStepFactory, and mark which public transport
 * steps may have their departure or arrival avoided.
 */
package com.`is`.android.domain.trip.results

import android.content.Context

import com.calberio.instantbase.model.trip.Journey
import com.calberio.instantbase.model.trip.TripParameter
import com.calberio.instantbase.model.trip.results.step.Step
import com.`is`.android.domain.trip.results.step.PTStep

fun Journey.buildSteps(c: Context?, tripParameter: TripParameter?) {
    steps = JourneyStepFactory.buildSteps(c, tripParameter, this, false, false)
}

fun Journey.buildStepsV2(c: Context?, tripParameter: TripParameter?, modeFavorite: Boolean) {
    steps = JourneyStepFactory.buildSteps(c, tripParameter, this, true, modeFavorite)
}

fun setAvoidDeparturesAndArrivals(list: ArrayList<Step>) {
    // Position counts among PTStep entries only, and other steps are skipped. With three PTSteps,
    // the first gets only arrival, the middle gets both and the last gets only departure.
    var count = list.count { it is PTStep }
    list.filterIsInstance(PTStep::class.java).forEachIndexed { index, step ->
        if (index > 0) step.isCanAvoidDeparture = true

        if (index.inc() < count) step.isCanAvoidArrival = true
    }
}
