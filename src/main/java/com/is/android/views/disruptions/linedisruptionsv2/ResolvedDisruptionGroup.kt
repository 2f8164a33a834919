package com.`is`.android.views.disruptions.linedisruptionsv2

import com.calberio.model.core.data.transport.Disruption

/**
 * A labelled group of a line's disruptions (one group of future disruptions, or the prefetched ones), with the
 * disruptions its links name.
 */
data class ResolvedDisruptionGroup(
    val label: String?,
    val disruptions: List<Disruption>
)
