/*
 * Models a bike-sharing station as a proximity list item and builds the data for its detail card.
 * List diffing pairs `isTheSameAs`, which matches on `id` alone, with `hasTheSameContentAs`, which
 * uses data-class equality. `detailInfo` is rebuilt on each access and pulls in `infoBlock`.
 * `infoBlock` turns the station's counts into labelled rows, skips any count equal to -1, and
 * colours a count red at zero and green otherwise.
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
import com.`is`.android.R as AppR

data class BikeSharingStation(
    override val id: String,
    override val distance: Int,
    override val latLng: LatLng,
    override val brand: AppNetwork.Operator?,
    override val primaryAction: Action?,
    override val secondaryActions: List<Action>,
    override val infoAction: Action?,
    override val categories: List<ProximityFilters.Category>,
    override var fetchedMoreInfo: Boolean = false,
    override val description: String?,
    override val isAFavorite: Boolean,
    val name: String,
    private val capacity: Int,
    val stands: Int,
    val bikes: Int,
    private val eBikes: Int,
    private val mechanicalBikes: Int,
    val status: String,
    private val fare: String?
) : ProximityItem(), ProximityItem.Actions {

    /**
     * Declared in the body rather than the constructor, so this and `colorRes` take no part in the
     * generated `equals`, `hashCode` or `copy`.
     */
    override val iconRes = CoreR.drawable.ic_mode_bikesharingstation

    override val colorRes = DesignR.color.mode_bikesharingstation

    /**
     * Data-class equality covers every constructor property, including the mutable
     * `fetchedMoreInfo`, so flipping that flag alone makes the content differ.
     */
    override fun hasTheSameContentAs(newItem: ListItem) = newItem is BikeSharingStation && this == newItem

    /**
     * Only `id` is compared, so a station whose counts changed is still the same item and is then
     * checked for new content.
     */
    override fun isTheSameAs(newItem: ListItem) = newItem is BikeSharingStation && this.id == newItem.id

    /**
     * With a brand, the brand name becomes the title and the station name moves to the address
     * line; without one, `name` is the title and the address is null.
     */
    override val detailInfo: DetailViewInfo
        get() = DetailViewInfo(
            iconRes = iconRes,
            colorRes = colorRes,
            subTitle = StringResource(CoreR.string.mode_bike_sharing_station),
            imageUrl = brand?.logoUrl,
            title = brand?.name ?: name,
            address = if (brand != null) name else null,
            distance = distance,
            description = description,
            infoBlocks = infoBlock
        )

    /**
     * Rows come out in a fixed order: capacity, total bikes, stands, e-bikes, mechanical bikes,
     * fare; each row is added only when its condition holds.
     */
    val infoBlock: List<DetailViewInfo.InfoBlock.Default>
        get() = mutableListOf<DetailViewInfo.InfoBlock.Default>().apply {
            // Only the exact, case-sensitive string "OFFLINE" matches; the block then holds just
            // two "unavailable" rows, for bikes and stands.
            if (status == "OFFLINE") {
                add(
                    DetailViewInfo.InfoBlock.Default(
                        title = StringResource(R.string.proximity_detail_bikesharingstation_title_bikes),
                        value = StringResource(CoreR.string.unavailable)
                    )
                )
                add(
                    DetailViewInfo.InfoBlock.Default(
                        title = StringResource(CoreR.string.proximity_detail_bikesharingstation_title_stands),
                        value = StringResource(CoreR.string.unavailable)
                    )
                )
                // Leaves the `apply` block early, so an offline station shows no capacity, count
                // or fare rows even when those values are known.
                return@apply
            }

            // When either live count is unknown, the capacity is shown instead, if it is known.
            if ((bikes == -1 || stands == -1) && capacity != -1) {
                add(
                    DetailViewInfo.InfoBlock.Default(
                        title = StringResource(CoreR.string.capacity),
                        value = StringResource(R.plurals.around_me_capacity, capacity)
                    )
                )
            }

            // The total only shows when neither per-type count is known; for example bikes=5,
            // eBikes=2, mechanicalBikes=-1 gives no total row but an e-bike row showing 2.
            if (bikes != -1 && eBikes == -1 && mechanicalBikes == -1) {
                add(
                    element = DetailViewInfo.InfoBlock.Default(
                        title = StringResource(R.string.proximity_detail_bikesharingstation_title_bikes),
                        value = StringResource(R.plurals.around_me_capacity_bike, bikes),
                        valueColor = ColorResource(
                            if (bikes == 0) DesignR.color.real_time_red
                            else DesignR.color.real_time_green
                        )
                    )
                )
            }

            // A known stand count is always shown, in red at 0 and green otherwise; for example
            // stands=3 is green.
            if (stands != -1) add(
                element = DetailViewInfo.InfoBlock.Default(
                    title = StringResource(CoreR.string.proximity_detail_bikesharingstation_title_stands),
                    value = StringResource(R.plurals.around_me_capacity_stand, stands),
                    valueColor = ColorResource(
                        if (stands == 0) DesignR.color.real_time_red
                        else DesignR.color.real_time_green
                    )
                )
            )
            // E-bike and mechanical-bike rows are independent, so either one can appear without
            // the other.
            if (eBikes != -1) add(
                element = DetailViewInfo.InfoBlock.Default(
                    title = StringResource(CoreR.string.proximity_detail_bikesharingstation_title_ebikes),
                    value = StringResource(R.plurals.around_me_capacity_bike, eBikes),
                    valueColor = ColorResource(
                        if (eBikes == 0) DesignR.color.real_time_red
                        else DesignR.color.real_time_green
                    )
                )
            )
            if (mechanicalBikes != -1) add(
                element = DetailViewInfo.InfoBlock.Default(
                    title = StringResource(CoreR.string.proximity_detail_bikesharingstation_title_mechanical_bikes),
                    value = StringResource(R.plurals.around_me_capacity_bike, mechanicalBikes),
                    valueColor = ColorResource(
                        if (mechanicalBikes == 0) DesignR.color.real_time_red
                        else DesignR.color.real_time_green
                    )
                )
            )
            // The fare is passed as literal text, not a resource id, and is coloured with the
            // app's timeline price colour.
            if (fare != null) add(
                element = DetailViewInfo.InfoBlock.Default(
                    title = StringResource(CoreR.string.bike_station_item_price),
                    value = StringResource(fare),
                    valueColor = ColorResource(AppR.color.roadmap_v2_timeline_price_color)
                )
            )
        }

    companion object
}
