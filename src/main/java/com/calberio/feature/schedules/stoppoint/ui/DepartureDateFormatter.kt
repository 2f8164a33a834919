package com.calberio.feature.schedules.stoppoint.ui

import com.`is`.android.sharedextensions.toString
import java.util.Date
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each emitted [Date] to a [String] formatted as "dd/MM HH:mm".
 */
private class DepartureDateFormatter<Any>(
    private val downstream: FlowCollector<String>,
) : FlowCollector<Any> {

    /**
     * The cast throws ClassCastException for any value that is not a Date.
     */
    override suspend fun emit(value: Any) = downstream.emit((value as Date).toString("dd/MM HH:mm"))
}
