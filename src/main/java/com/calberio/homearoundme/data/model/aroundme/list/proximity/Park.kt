/*
 * Models a car park as an around-me proximity item and turns its availability, capacities and
 * price into the rows of a detail view. detailInfo combines the fixed icon and colour, the
 * optional operator brand and the address with the infoBlock list, which is rebuilt from the
 * fields on each read. Items are matched by id and compared for content through data-class
 * equality.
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
import com.calberio.model.core.data.type.ColorResource
import com.calberio.model.core.data.type.StringResource

import java.util.ArrayList

data class Park(
    override val id: String,
    override val distance: Int,
    override val latLng: LatLng,
    override val primaryAction: Action?,
    override val secondaryActions: List<Action>,
    override val infoAction: Action?,
    override val brand: AppNetwork.Operator?,
    override val categories: List<ProximityFilters.Category>,
    override var fetchedMoreInfo: Boolean,
    override val description: String?,
    val name: String,
    private val address: String?,
    private val priceInfo: String?,
    private val capacity: Int,
    private  val capacityPRM: Int,
    val isAvailable: Boolean,
    val availableParks: Int
) : ProximityItem(), ProximityItem.Actions {

    override val colorRes: Int
        get() = RDesign.color.mode_park

    override val iconRes: Int
        get() = RCommon.drawable.ic_mode_park

    override fun hasTheSameContentAs(newItem: ListItem): Boolean =
        newItem is Park && this == newItem

    override fun isTheSameAs(newItem: ListItem): Boolean =
        newItem is Park && id == newItem.id

    /**
     * The title is the brand name when a brand is set, and the park name otherwise. The later text
     * slot receives the description only when there is no brand, and the park name when there is
     * one.
     */
    override val detailInfo: DetailViewInfo
        get() = DetailViewInfo(iconRes,
            colorRes,
            StringResource(RCommon.string.mode_park),
            brand?.logoUrl,
            brand?.name ?: name,
            address,
            distance,
            if (brand == null) description else name,
            infoBlock
        )

    /**
     * Rows appear in the order stands, capacity, PRM capacity, price. A -1 in a capacity field or
     * a null price leaves that row out. For example, isAvailable=false, capacity=50,
     * capacityPRM=-1 and priceInfo=null give a single capacity row.
     */
    private val infoBlock: List<DetailViewInfo.InfoBlock.Default>
        get() = ArrayList<DetailViewInfo.InfoBlock.Default>().apply {
            // availableParks is shown only when isAvailable is true. Zero free places is shown in
            // red, and any other count in green.
            if (isAvailable) {
                add(
                    InfoBlock.Default(
                        StringResource(RCommon.string.proximity_detail_bikesharingstation_title_stands),
                        StringResource(R.plurals.around_me_capacity_stand, availableParks),
                        ColorResource(if (availableParks == 0) RDesign.color.real_time_red else RDesign.color.real_time_green)
                    )
                )
            }
            if (capacity != -1) add(InfoBlock.Default(StringResource(RCommon.string.capacity),
                StringResource(R.plurals.around_me_capacity, capacity)))
            if (capacityPRM != -1) add(InfoBlock.Default(StringResource(RCommon.string.capacity_prm),
                StringResource(R.plurals.around_me_capacity, capacityPRM)))
            if (priceInfo != null) add(InfoBlock.Default(StringResource(RCommon.string.priceinfo),
                StringResource(priceInfo), ColorResource(RDesign.color.real_time_green)))
        }
}
