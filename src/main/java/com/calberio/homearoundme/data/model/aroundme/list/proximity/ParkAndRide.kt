/*
 * Models a park-and-ride facility as a proximity list item and turns its fields into the content
 * of the detail view. List diffing matches items by id through isTheSameAs and compares every
 * constructor property through data-class equality in hasTheSameContentAs. detailInfo is rebuilt
 * on every read and takes its rows from infoBlock, which adds one row for each piece of data that
 * is present.
 */
package com.calberio.homearoundme.data.model.aroundme.list.proximity

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.calberio.core.R.drawable
import com.calberio.core.R.string
import com.calberio.core.ui.DetailViewInfo
import com.calberio.core.ui.DetailViewInfo.InfoBlock
import com.calberio.core.util.getModeIconUrl
import com.calberio.design.R.color
import com.calberio.feature.interop.homearoundme.model.AroundMeItem.Modded
import com.calberio.feature.interop.homearoundme.model.ListItem
import com.calberio.feature.interop.homearoundme.model.ProximityItem
import com.calberio.feature.interop.homearoundme.model.ProximityItem.Actions
import com.calberio.homearoundme.R.plurals
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.layouts.ProximityFilters.Category
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.transport.Modes
import com.calberio.model.core.data.type.ColorResource
import com.calberio.model.core.data.type.StringResource

/**
 * A capacity of -1 means that row is left out of the detail view. fetchedMoreInfo is a var in the
 * constructor, so changing it after construction also changes equals and hashCode.
 */
data class ParkAndRide(
    override val id: String,
    override val distance: Int,
    override val latLng: LatLng,
    override val primaryAction: Action?,
    override val secondaryActions: List<Action>,
    override val infoAction: Action?,
    override val brand: AppNetwork.Operator?,
    override val categories: List<Category>,
    override var fetchedMoreInfo: Boolean = false,
    override val description: String?,
    override val modeImageName: String?,
    val name: String,
    val address: String?,
    val priceInfo: String?,
    val capacity: Int,
    val capacityPRM: Int,

    val isAvailable: Boolean = false,
    val availableParks: Int,
) : ProximityItem(), Actions, Modded {
    override fun hasTheSameContentAs(newItem: ListItem) = newItem is ParkAndRide && this == newItem
    override fun isTheSameAs(newItem: ListItem) = newItem is ParkAndRide && id == newItem.id
    @get:ColorRes
    override val colorRes: Int
        get() = color.mode_parkandride
    @get:DrawableRes
    override val iconRes: Int
        get() = drawable.ic_mode_parkandride
    override val mode: Modes
        get() = Modes.PARKANDRIDE
    /**
     * The image uses the mode icon URL built from modeImageName and falls back to the brand logo.
     * The title is the brand name when a brand is set and the facility name otherwise. The last
     * text slot shows the name under a brand or the description without one, so with brand null
     * the name becomes the title and the description sits below it.
     */
    override val detailInfo: DetailViewInfo
        get() = DetailViewInfo(
        iconRes,
        colorRes,
        StringResource(string.mode_park_and_ride),
        modeImageName?.getModeIconUrl() ?: brand?.logoUrl,
        brand?.name ?: name,
        address,
        distance,
        when (brand) {
            null -> description
            else -> name
        },
        infoBlock
    )
    private val infoBlock: List<InfoBlock.Default>
        get() {
            val infoBlock = mutableListOf<InfoBlock.Default>()
            // The stands row appears only when isAvailable is true. It is red at 0 free spaces and
            // green otherwise, so availableParks of 12 gives green.
            if (isAvailable) {
                infoBlock += InfoBlock.Default(
                    StringResource(string.proximity_detail_bikesharingstation_title_stands),
                    StringResource(plurals.around_me_capacity_stand, availableParks),
                    ColorResource(if (availableParks == 0) color.real_time_red else color.real_time_green)
                )
            }
            // Each capacity row is skipped at -1. Capacity 40 with capacityPRM -1 yields only the
            // capacity row, plus the stands row when the facility is available.
            if (capacity != -1) {
                infoBlock += InfoBlock.Default(
                    StringResource(string.capacity),
                    StringResource(plurals.around_me_capacity, capacity)
                )
            }
            if (capacityPRM != -1) {
                infoBlock += InfoBlock.Default(
                    StringResource(string.capacity_prm),
                    StringResource(plurals.around_me_capacity, capacityPRM)
                )
            }
            return infoBlock
        }
}
