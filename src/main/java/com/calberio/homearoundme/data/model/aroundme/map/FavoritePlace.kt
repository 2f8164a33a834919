/*
 * Wraps a stored favorite as a map item. The caller supplies the id, icon and color. The position
 * defaults to the favorite's own coordinates, read once at construction. Brand and categories
 * default to none.
 */
package com.calberio.homearoundme.data.model.aroundme.map

import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork
import com.`is`.android.favorites.repository.local.domain.IFavoritePlace

data class FavoritePlace(
    override val id: String,
    val place: IFavoritePlace<Any>,
    override val iconRes: Int,
    override val colorRes: Int,
    override val latLng: LatLng = LatLng(place.position.latitude, place.position.longitude),
    override val brand: AppNetwork.Operator? = null,
    override val categories: List<ProximityFilters.Category> = emptyList(),
) : MapItem()
