/*
 * Map item for a point of interest whose colour and icon come from its poi subcategory through the
 * getColorRes and getIconRes extensions. They are read afresh on each access, so copy(poi = …)
 * also changes the marker's look. The poi property also fulfils AroundMeItem.HasPoi.
 */
package com.calberio.homearoundme.data.model.aroundme.map

import com.calberio.core.data.transport.getColorRes
import com.calberio.core.data.transport.getIconRes
import com.calberio.feature.interop.homearoundme.model.AroundMeItem
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.place.PointOfInterestSubCategory

data class PointOfInterest(
    override val id: String,
    override val latLng: LatLng,
    override val brand: AppNetwork.Operator?,
    override val categories: List<ProximityFilters.Category> = emptyList(),
    override val poi: PointOfInterestSubCategory
) : MapItem(),
    AroundMeItem.HasPoi {
    override val colorRes: Int get() = poi.getColorRes()
    override val iconRes: Int get() = poi.getIconRes()
    override val type: Class<out ProximityFilters.Type> get() = ProximityFilters.Type.PointOfInterest::class.java
}
