/*
 * Describes a bike rental agency as a proximity row with a name, address and capacity. isTheSameAs
 * pairs rows by id, and hasTheSameContentAs compares them by full equality. detailInfo assembles
 * the detail view data from fixed icon and colour resources plus infoBlock on each read.
 */
package com.calberio.homearoundme.data.model.aroundme.list.proximity

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.calberio.core.ui.DetailViewInfo
import com.calberio.feature.interop.homearoundme.model.ListItem
import com.calberio.feature.interop.homearoundme.model.ProximityItem
import com.calberio.homearoundme.R
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.type.StringResource
import com.calberio.core.R as CoreR
import com.calberio.design.R as DesignR

/**
 * Unlike BikePark, actions, brand and categories have no defaults, and the class does not
 * implement AroundMeItem.Modded, so it carries no mode fields.
 */
data class BikeRentalAgency(
    override val id: String,
    override val distance: Int,
    override val latLng: LatLng,
    override val primaryAction: Action?,
    override val secondaryActions: List<Action>,
    override val infoAction: Action?,
    override val brand: AppNetwork.Operator?,
    override val categories: List<ProximityFilters.Category>,
    override var fetchedMoreInfo: Boolean = false,
    override val description: String?,
    val name: String,
    val address: String,
    val capacity: Int,
) : ProximityItem(), ProximityItem.Actions {

    /**
     * Same row while the id is; any other change of the data class counts as new content.
     */
    override fun hasTheSameContentAs(newItem: ListItem) = newItem is BikeRentalAgency && this == newItem

    override fun isTheSameAs(newItem: ListItem) = newItem is BikeRentalAgency && id == newItem.id

    @get:DrawableRes
    override val iconRes get() = CoreR.drawable.ic_mode_bike_rental_agency

    @get:ColorRes
    override val colorRes get() = DesignR.color.mode_bike_rental_agency

    override val detailInfo get() = DetailViewInfo(iconRes, colorRes, StringResource(R.string.proximity_mode_bikerentalagency), brand?.logoUrl, name, address, distance, description, infoBlock)

    // A capacity of -1 means it is unknown
    private val infoBlock
        get() = buildList {
            // Always exactly one block: a capacity of -1 shows the unknown-capacity string, while
            // a capacity of 3 uses the plural text with quantity 3.
            add(DetailViewInfo.InfoBlock.Default(StringResource(CoreR.string.capacity), if (capacity == -1) StringResource(R.string.around_me_capacity_unknown) else StringResource(R.plurals.around_me_capacity, capacity)))
        }

}
