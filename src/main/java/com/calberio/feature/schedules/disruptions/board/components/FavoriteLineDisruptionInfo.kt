/*
 * Data class pairing a DisruptionRecap with its title, id and endsAt value, compared by value.
 */
package com.calberio.feature.schedules.disruptions.board.components

import com.calberio.ktulu.schedules.model.DisruptionRecap

data class FavoriteLineDisruptionInfo(
    val disruption: DisruptionRecap,
    val title: String,
    val id: String,
    val endsAt: Long
)
