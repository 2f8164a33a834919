/*
 * Immutable snapshot of the line screen that LineViewModel replaces through copy, holding the
 * line, its directions and selection, disruptions, map state, refresh and error flags, and
 * favorite dialog fields.
 */
package com.calberio.feature.schedules.line.ui

import com.calberio.feature.schedules.common.data.Line
import com.calberio.feature.schedules.common.domain.NotificationFavoritableLineState
import com.calberio.ktulu.schedules.model.DisruptionRecap
import com.calberio.sdk.result.Event

/**
 * confirmDeletion and showFavoriteSuccess hold a line id when set, and showFavoriteError wraps its
 * flag in an Event.
 */
data class LineViewState(
    val line: Line? = null,
    val disruptions: DisruptionRecap? = null,
    val directions: List<Line.Direction> = emptyList(),
    val didDisruptionsLoad: Boolean = false,
    val selectedDirection: Line.Direction? = null,
    val mapState: MapState = MapState(),
    val refreshing: Boolean = false,
    val errorMessage: String? = null,
    override val confirmDeletion: String? = null,
    override val showFavoriteSuccess: String? = null,
    val showFavoriteError: Event<Boolean> = Event(false)
) : NotificationFavoritableLineState
