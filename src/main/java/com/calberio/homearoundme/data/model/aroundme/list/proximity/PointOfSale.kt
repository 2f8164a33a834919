/*
 * Models a point of sale as a proximity list item, together with the mapper that builds it from a
 * place record. List diffing treats the id as identity and full data-class equality as content
 * equality, and detailInfo is rebuilt on every read.
 */
package com.calberio.homearoundme.data.model.aroundme.list.proximity

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.calberio.core.R.drawable
import com.calberio.core.R.string
import com.calberio.core.ui.DetailViewInfo
import com.calberio.design.R.color
import com.calberio.feature.interop.homearoundme.model.ListItem
import com.calberio.feature.interop.homearoundme.model.ProximityItem
import com.calberio.feature.interop.homearoundme.model.ProximityItem.Actions
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.layouts.ProximityFilters.Category
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.place.Place
import kotlin.Triple

data class PointOfSale(
    override val id: String,
    override val distance: Int,
    override val latLng: LatLng,
    override val primaryAction: Action?,
    override val secondaryActions: List<Action>,
    override val infoAction: Action?,
    override val categories: List<Category>,
    override var fetchedMoreInfo: Boolean = false,
    override val description: String?,
    override val brand: AppNetwork.Operator?,
    val name: String,
    val info: String?,
) : ProximityItem(), Actions {
    override fun hasTheSameContentAs(newItem: ListItem) = newItem is PointOfSale && this == newItem
    override fun isTheSameAs(newItem: ListItem) = newItem is PointOfSale && id == newItem.id
    @get:ColorRes
    override val colorRes: Int
        get() = color.poi_point_of_sale
    @get:DrawableRes
    override val iconRes: Int
        get() = drawable.ic_point_of_sale_black_24dp
    /**
     * The detail view gets the brand logo as its image, the name as its title, no address and no
     * info rows. The text slot shows info when it is present and falls back to description, so it
     * stays null when both are null.
     */
    override val detailInfo: DetailViewInfo
        get() = DetailViewInfo(
        iconRes,
        colorRes,
        StringResource(string.pos),
        brand?.logoUrl,
        name,
        null,
        distance,
        info ?: description,
        emptyList()
    )
}

/**
 * The place's distance is used when it is non-null, otherwise the parameter is. fetchedMoreInfo is
 * not passed and keeps its default of false. The Triple supplies the primary, secondary and info
 * actions in that order.
 */
internal fun Place.PointOfSale.toPointOfSale(
    distance: Int,
    brand: AppNetwork.Operator?,
    actions: Triple<Action?, List<Action>, Action?>,
    categories: List<ProximityFilters.Category>
): PointOfSale {
    return PointOfSale(
        id = id,
        distance = this.distance ?: distance,
        latLng = latLng,
        primaryAction = actions.first,
        secondaryActions = actions.second,
        infoAction = actions.third,
        categories = categories,
        description = description,
        brand = brand,
        name = name,
        info = info
    )
}
