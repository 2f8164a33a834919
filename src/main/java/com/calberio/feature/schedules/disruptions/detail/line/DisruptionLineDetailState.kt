/*
 * Immutable UI state for one line's disruption screen. It holds the line, the disruption rows to
 * list, loading and error flags, the selected board view (Active or Future), favorite feedback,
 * and the lines resolved from impacted entities. Rows are DisruptionEntry values, so one list can
 * mix section headers, single disruptions and empty placeholders.
 */
package com.calberio.feature.schedules.disruptions.detail.line

import com.calberio.feature.schedules.common.domain.NotificationFavoritableLineState
import com.calberio.feature.schedules.disruptions.data.CurrentBoardView
import com.calberio.ktulu.schedules.model.Disruption
import com.calberio.ktulu.schedules.model.LineWithDirection
import com.calberio.sdk.result.Event

data class DisruptionLineDetailState(
    val line: LineWithDirection?,
    val disruptions: List<DisruptionEntry>,
    val disruptionRecap: List<DisruptionEntry> = emptyList(),
    val loading: Boolean = false,
    val error: Boolean = false,
    val activeState: CurrentBoardView = CurrentBoardView.Active,
    val views: List<CurrentBoardView> = listOf(CurrentBoardView.Active, CurrentBoardView.Future),
    val isLineFavorite: Boolean = false,
    override val confirmDeletion: String? = null,
    override val showFavoriteSuccess: String? = null,
    val showFavoriteError: Event<Boolean> = Event(false),
    val displayedLines: List<LineWithDirection> = emptyList()
) : NotificationFavoritableLineState {
    /**
     * None stands for a list or section without disruptions, so an empty result still renders as
     * one row.
     */
    sealed class DisruptionEntry {
        data class Header(val stringRes: Int) : DisruptionEntry()
        data class Single(val disruption: Disruption) : DisruptionEntry()
        object None : DisruptionEntry()
    }
}
