package com.calberio.feature.schedules.disruptions.detail.line.domain

import com.calberio.ktulu.schedules.model.Disruption
import com.soywiz.klock.DateTime

/**
 * Takes only the first pattern's period start; null when there are no patterns.
 */
private fun Disruption.appliesNextTimeAt(): DateTime? =
    patterns
        .firstOrNull()
        ?.period
        ?.start
