/*
 * Read-only step bound to a required line. It is a plain class, not a data class, so its instances
 * compare by identity.
 */
package com.`is`.android.domain.trip.results.step

import com.calberio.instantbase.model.line.Line
import com.calberio.instantbase.model.trip.results.step.Step
import com.calberio.webservice.actions.data.ActionResponse

class TODStep(val cost: Int = -1,
              val bookingDuration: Int? = null,
              val actions: List<ActionResponse>? = emptyList(),
              val operatorId: String? = null,
              val line: Line,
              val comment: String? = null
): Step()
