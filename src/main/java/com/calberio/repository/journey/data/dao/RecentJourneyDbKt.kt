/*
 * Maps RecentJourneyDb rows to JourneyItem, tagged JourneyType.RECENT, and back. The table has no
 * order column, so reading leaves order at JourneyItem's default, and writing discards the item's
 * order and type.
 */
@file:JvmName("RecentJourneyDbKt")

package com.calberio.repository.journey.data.dao

import com.calberio.repository.journey.data.model.JourneyItem
import com.calberio.repository.journey.data.model.JourneyType

fun RecentJourneyDb.toJourneyItem() = JourneyItem(
    uuid = this.uuid,
    journey = this.journey,
    type = JourneyType.RECENT,
    fromPoi = this.fromPoi,
    toPoi = this.toPoi,
    departureDate = this.departureDate,
    arrivalDate = this.arrivalDate
)

fun JourneyItem.toRecentJourneyDb() = RecentJourneyDb(
    uuid = this.uuid,
    journey = this.journey,
    fromPoi = this.fromPoi,
    toPoi = this.toPoi,
    departureDate = this.departureDate,
    arrivalDate = this.arrivalDate
)
