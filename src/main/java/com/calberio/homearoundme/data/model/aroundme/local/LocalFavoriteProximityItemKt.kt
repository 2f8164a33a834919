/*
 * Turns a map FavoritePlace and a given Address into a proximity list item.
 */
@file:JvmName("LocalFavoriteProximityItemKt")

package com.calberio.homearoundme.data.model.aroundme.local

import android.location.Address
import com.calberio.feature.interop.homearoundme.model.ProximityItem
import com.calberio.homearoundme.data.model.aroundme.map.FavoritePlace

/**
 * brand is not passed, so the item keeps its default null brand.
 */
fun FavoritePlace.toProximityItem(address: Address): ProximityItem =
    LocalFavoriteProximityItem(
        localPlaceItem = place,
        latLng = latLng,
        iconRes = iconRes,
        colorRes = colorRes,
        address = address,
    )
