/*
 * Wraps a locality as a recent schedule item and converts it back into a Locality.
 */
package com.`is`.android.data.local.db.entities

import com.`is`.android.domain.network.location.Locality

data class RecentScheduleLocality(
    override val id: String,
    override val addedAt: Long,
    override val name: String,
    val lat: Double,
    val lng: Double
) : RecentScheduleItem {

    /**
     * Null id or name become empty strings, null coordinates become 0.0, and addedAt is the moment
     * of construction.
     */
    constructor(locality: Locality) : this(
        locality.id.orEmpty(),
        System.currentTimeMillis(),
        locality.name.orEmpty(),
        locality.lat ?: 0.0,
        locality.lng ?: 0.0
    )

    fun toLocality() = Locality(
        "", id, name, lat, lng
    )
}
