/*
 * Step that wraps a secure bike park and is compared by value as a data class.
 */
package com.`is`.android.domain.trip.results.step

import com.calberio.instantbase.model.locations.SecureBikePark
import com.calberio.instantbase.model.trip.results.step.Step

data class SecureBikeParkStep(val bikePark : SecureBikePark): Step()
