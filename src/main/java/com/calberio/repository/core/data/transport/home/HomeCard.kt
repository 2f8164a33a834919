/*
 * Room row of home_cards, keyed by card id, holding the enabled flag and sort position.
 */
package com.calberio.repository.core.data.transport.home

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "home_cards")
data class HomeCard(
    @PrimaryKey
    val id: String,
    val enabled: Boolean,
    val order: Int
)
