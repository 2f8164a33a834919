/*
 * Models a car-sharing station as a proximity list item and builds the data for its detail card,
 * with the same identity and content diffing as the other proximity items. Unlike the bike
 * station, it has no status check, and its address comes from its own field, whatever the brand.
 * The private `infoBlock` getter builds up to three rows on each access to `detailInfo`: capacity,
 * free vehicles and price. A row is left out when its value is -1 or null.
 */
package com.calberio.homearoundme.data.model.aroundme.list.proximity

import com.calberio.core.ui.DetailViewInfo
import com.calberio.feature.interop.homearoundme.model.ListItem
import com.calberio.feature.interop.homearoundme.model.ProximityItem
import com.calberio.homearoundme.R
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.type.ColorResource
import com.calberio.model.core.data.type.StringResource
import com.calberio.core.R as CoreR
import com.calberio.design.R as DesignR

data class CarSharingStation(
    override val id: String,
    override val distance: Int,
    override val latLng: LatLng,
    override val brand: AppNetwork.Operator?,
    override val primaryAction: Action?,
    override val secondaryActions: List<Action>,
    override val infoAction: Action?,
    override val categories: List<ProximityFilters.Category>,
    override var fetchedMoreInfo: Boolean,
    override val description: String?,
    val name: String,
    private val address: String?,
    private val fare: String?,
    val vehicleCount: Int,
    private val capacity: Int
) : ProximityItem(), ProximityItem.Actions {

    override val iconRes = CoreR.drawable.ic_mode_carsharingstation

    override val colorRes = DesignR.color.mode_carsharingstation

    /**
     * Content equality comes from the data class, so it covers every constructor property,
     * including `fetchedMoreInfo`.
     */
    override fun hasTheSameContentAs(newItem: ListItem) = newItem is CarSharingStation && this == newItem

    /**
     * Identity rests on `id` alone, so changed vehicle counts are handled as a content update of
     * the same item.
     */
    override fun isTheSameAs(newItem: ListItem) = newItem is CarSharingStation && this.id == newItem.id

    /**
     * The title falls back to `name` only when there is no brand; `address` is passed through
     * unchanged and may be null.
     */
    override val detailInfo: DetailViewInfo
        get() = DetailViewInfo(
            iconRes = iconRes,
            colorRes = colorRes,
            subTitle = StringResource(CoreR.string.mode_car_sharing_station),
            imageUrl = brand?.logoUrl,
            title = brand?.name ?: name,
            address = address,
            distance = distance,
            description = description,
            infoBlocks = infoBlock
        )

    private val infoBlock: List<DetailViewInfo.InfoBlock>
        get() = mutableListOf<DetailViewInfo.InfoBlock>().apply {
            // Capacity is shown whenever it is known, unlike the bike station, where it appears
            // only when a live count is missing.
            if (capacity != -1) add(
                element = DetailViewInfo.InfoBlock.Default(
                    title = StringResource(CoreR.string.capacity),
                    value = StringResource(R.plurals.around_me_capacity, capacity)
                )
            )
            // Zero free vehicles are shown in red and any positive count in green; for example
            // vehicleCount=4 is green.
            if (vehicleCount != -1) add(
                element = DetailViewInfo.InfoBlock.Default(
                    title = StringResource(CoreR.string.proximity_detail_carsharingstation_title_free_vehicles),
                    value = StringResource(CoreR.plurals.vehicles_count, vehicleCount),
                    valueColor = ColorResource(
                        if (vehicleCount == 0) DesignR.color.real_time_red
                        else DesignR.color.real_time_green
                    )
                )
            )
            // The fare is shown as literal text with no value colour, under the generic price
            // label.
            if (fare != null) add(
                element = DetailViewInfo.InfoBlock.Default(
                    title = StringResource(CoreR.string.priceinfo),
                    value = StringResource(fare)
                )
            )
        }
}
