package com.calberio.ktulu.schedules.model

/**
 * A route direction: the label shown to the user and its way.
 */
data class Direction(
    val display: String,
    val direction: DirectionType,
)
