/*
 * Screen state for one disruption: a loading flag, an entry that stays null until resolved and
 * then becomes None or Single, and the impacted lines shown with it.
 */
package com.calberio.feature.schedules.disruptions.detail.single

import com.calberio.ktulu.schedules.model.Disruption
import com.calberio.ktulu.schedules.model.LineWithDirection

data class DisruptionSingleState(
    val loading: Boolean = false,
    val disruption: DisruptionEntry? = null,
    val lines: List<LineWithDirection> = emptyList(),
) {
    sealed class DisruptionEntry {
        object None : DisruptionEntry()
        data class Single(val disruption: Disruption) : DisruptionEntry()
    }
}
