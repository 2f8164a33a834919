/*
 * Maps FavoriteJourneyDb rows to JourneyItem and back. Reading a row always tags it
 * JourneyType.FAVORITE, and writing drops the item's type, so the table alone decides which kind
 * of journey a row is.
 */
@file:JvmName("FavoriteJourneyDbKt")

package com.calberio.repository.journey.data.dao

import com.calberio.repository.journey.data.model.JourneyItem
import com.calberio.repository.journey.data.model.JourneyType

fun FavoriteJourneyDb.toJourneyItem() = JourneyItem(
    uuid = this.uuid,
    journey = this.journey,
    type = JourneyType.FAVORITE,
    fromPoi = this.fromPoi,
    toPoi = this.toPoi,
    departureDate = this.departureDate,
    arrivalDate = this.arrivalDate,
    order = this.order
)

fun JourneyItem.toFavoriteJourneyDb() = FavoriteJourneyDb(
    uuid = this.uuid,
    journey = this.journey,
    fromPoi = this.fromPoi,
    toPoi = this.toPoi,
    departureDate = this.departureDate,
    arrivalDate = this.arrivalDate,
    order = this.order
)
