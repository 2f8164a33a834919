/*
 * An around-me item that holds only a position.
 */
package com.calberio.homearoundme.data.model.aroundme.local

import com.calberio.feature.interop.homearoundme.model.AroundMeItem
import com.calberio.maps.model.LatLng
import java.util.UUID

/**
 * Without an explicit id, each item gets a random UUID, so items at the same position still
 * compare unequal.
 */
data class LocalItem(
    override val id: String = UUID.randomUUID().toString(),
    //region LocalItem data
    val latLng: LatLng
    //endregion LocalItem data
) : AroundMeItem()
