/*
 * Models a kick scooter station as an around-me proximity item and builds its detail view.
 * detailInfo combines the fixed icon and colour, the optional operator brand and the infoBlock
 * rows, which are rebuilt on every read from the vehicle and dock counts. The extension at the
 * bottom maps a Place.KickScooterStation into this class. The two comparison methods tell whether
 * two items are the same station and whether its content changed.
 */
package com.calberio.homearoundme.data.model.aroundme.list.proximity

import com.calberio.core.R as RCommon
import com.calberio.core.ui.DetailViewInfo
import com.calberio.core.ui.DetailViewInfo.InfoBlock
import com.calberio.design.R as RDesign
import com.calberio.feature.interop.homearoundme.model.ListItem
import com.calberio.feature.interop.homearoundme.model.ProximityItem
import com.calberio.homearoundme.R
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.type.ColorResource
import com.calberio.model.core.data.type.StringResource

import java.util.ArrayList

/**
 * @param vehicles kick scooters available, -1 when unknown
 * @param availableDocks stands available, -1 when unknown
 */
data class KickScooterStation(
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
    val name: String,
    val vehicles: Int,
    private val capacity: Int,
    val availableDocks: Int
) : ProximityItem(), ProximityItem.Actions {

    override val colorRes: Int
        get() = RDesign.color.mode_kickscooter

    override val iconRes: Int
        get() = RCommon.drawable.ic_mode_kickscooter

    /**
     * Rows are added in a fixed order: capacity fallback, then vehicles, then docks. With
     * vehicles=3, availableDocks=-1 and capacity=10 the list is the capacity row followed by a
     * green vehicles row. When both counts are known, the capacity row is left out.
     */
    private val infoBlock: List<DetailViewInfo.InfoBlock.Default>
        get() = ArrayList<DetailViewInfo.InfoBlock.Default>().apply {
            // Fall back to the total capacity when the live counts are not all known
            if (vehicles == -1 || availableDocks == -1) add(
                InfoBlock.Default(StringResource(RCommon.string.capacity), StringResource(R.plurals.around_me_capacity, capacity))
            )
            // A count of zero is shown in red, and any other known count is shown in green.
            if (vehicles != -1) add(
                InfoBlock.Default(
                    StringResource(R.string.proximity_detail_kickscooterstation_title_kickscooters),
                    StringResource(R.plurals.around_me_capacity_kickscooter, vehicles),
                    ColorResource(if (vehicles == 0) RDesign.color.real_time_red else RDesign.color.real_time_green)
                )
            )
            if (availableDocks != -1) add(
                InfoBlock.Default(
                    StringResource(RCommon.string.proximity_detail_bikesharingstation_title_stands),
                    StringResource(R.plurals.around_me_capacity_stand, availableDocks),
                    ColorResource(if (availableDocks == 0) RDesign.color.real_time_red else RDesign.color.real_time_green)
                )
            )
        }

    /**
     * Without a brand, the station name is the title and the next slot is null. With a brand, the
     * brand's name becomes the title and the station name moves into that slot.
     */
    override val detailInfo: DetailViewInfo
        get() = DetailViewInfo(iconRes,
            colorRes,
            StringResource(RCommon.string.mode_kickscooter_station),
            brand?.logoUrl,
            brand?.name ?: name,
            if (brand == null) null else name,
            distance,
            description,
            infoBlock
        )

    /**
     * Compares every constructor property through data-class equality, so a change to
     * fetchedMoreInfo alone also counts as new content.
     */
    override fun hasTheSameContentAs(newItem: ListItem): Boolean {
        return newItem is KickScooterStation && this == newItem
    }

    /**
     * Two items are the same station when their ids match, whatever their counts.
     */
    override fun isTheSameAs(newItem: ListItem): Boolean {
        return newItem is KickScooterStation && id == newItem.id
    }
}

/**
 * The distance argument is used only when the place carries no distance of its own. The Triple
 * supplies the primary, secondary and info actions in that order.
 */
fun Place.KickScooterStation.toKickScooterStation(
    distance: Int,
    brand: AppNetwork.Operator?,
    actions: Triple<Action?, List<Action>, Action?>,
    categories: List<ProximityFilters.Category>
) = KickScooterStation(
    id,
    this.distance ?: distance,
    latLng,
    brand,
    actions.first,
    actions.second,
    actions.third,
    categories,
    description = description,
    name = name,
    vehicles = vehicles,
    availableDocks = availableDocks,
    capacity = capacity
)
