package com.calberio.ktulu.schedules.model

import com.calberio.ktulu.schedules.model.Disruption
import com.calberio.ktulu.schedules.model.DisruptionRecap

/**
 * Builds the [DisruptionRecap] from the line disruptions fetch [result]: the cause and effect of
 * each disruption, an empty recap when the fetch succeeded without data, or null when it failed.
 */
internal fun disruptionRecap(
    result: Result<List<Disruption>?>,
): DisruptionRecap.V4? {
    // getOrNull is null both on failure and on a successful null payload, so the success check
    // below tells them apart.
    val disruptions = result.getOrNull()
    return when {
        disruptions != null -> {
            val infoPairs = disruptions.map { it.cause to it.effect }
            DisruptionRecap.V4(infoPairs)
        }

        // A successful fetch with no list still yields a recap, empty, unlike a failure.
        result.isSuccess -> {
            DisruptionRecap.V4(emptyList())
        }

        else -> null
    }
}
