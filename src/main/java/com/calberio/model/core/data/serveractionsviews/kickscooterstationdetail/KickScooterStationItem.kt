package com.calberio.model.core.data.serveractionsviews.kickscooterstationdetail

import androidx.annotation.StringRes
import com.calberio.model.core.util.adapters.DiffComparator

/**
 * One dock of a kick scooter station: a scooter that can be taken, or one that cannot. Like the
 * bike station rows, an item switching between the two is a new row.
 */
sealed class KickScooterStationItem : DiffComparator<KickScooterStationItem> {
    abstract val id: String
    abstract val stationId: String
    abstract val name: String
    abstract val scooterName: String
    abstract val networkId: String?

    /** The station's operator, as the quote screen asks for it. */
    val operatorId: String?
        get() = networkId

    /** The row's second line: the scooter's name. */
    val description: String
        get() = scooterName

    data class Available(
        override val id: String,
        override val stationId: String,
        override val name: String,
        override val scooterName: String,
        val battery: Int,
        val batteryRepresentation: Int?,
        override val networkId: String?,
    ) : KickScooterStationItem() {
        val batteryValue: Int
            get() = battery

        override fun hasTheSameContentAs(newItem: KickScooterStationItem) = newItem is Available && newItem == this

        override fun isTheSameAs(newItem: KickScooterStationItem) = newItem is Available && newItem.id == id
    }

    data class Unavailable(
        override val id: String,
        override val stationId: String,
        override val name: String,
        override val scooterName: String,
        @StringRes val info: Int?,
        override val networkId: String?,
    ) : KickScooterStationItem() {
        /** Why the scooter cannot be taken. */
        val reasonRes: Int?
            get() = info

        override fun hasTheSameContentAs(newItem: KickScooterStationItem) = newItem is Unavailable && newItem == this

        override fun isTheSameAs(newItem: KickScooterStationItem) = newItem is Unavailable && newItem.id == id
    }
}
