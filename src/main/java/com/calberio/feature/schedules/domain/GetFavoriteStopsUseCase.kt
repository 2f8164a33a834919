package com.calberio.feature.schedules.domain

import com.calberio.ktulu.schedules.model.place.FavoriteStop

/**
 * Example: id 7 with lines A and B gives "favorite-stop-7-lines-A-B"; no lines leaves a trailing
 * "-lines-".
 */
internal fun FavoriteStop.compositeId() = "favorite-stop-${id}-lines-${stopPointLine.joinToString(separator = "-") { it.lineId }}"
