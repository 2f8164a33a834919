/*
 * Describes a bike park as a proximity row in the around-me list. List diffing pairs rows by id
 * through isTheSameAs and uses hasTheSameContentAs to decide whether to redraw. The icon, colour
 * and infoBlock getters feed detailInfo, which rebuilds the detail view data on each read.
 */
package com.calberio.homearoundme.data.model.aroundme.list.proximity

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.calberio.core.data.transport.getColorRes
import com.calberio.core.data.transport.getDrawable
import com.calberio.core.ui.DetailViewInfo
import com.calberio.feature.interop.homearoundme.model.AroundMeItem
import com.calberio.feature.interop.homearoundme.model.ListItem
import com.calberio.feature.interop.homearoundme.model.ProximityItem
import com.calberio.homearoundme.R
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.transport.Modes
import com.calberio.model.core.data.type.StringResource
import com.calberio.core.R as CoreR
import com.calberio.design.R as DesignR

/**
 * Only id, distance, latLng, description, name and capacity lack defaults. fetchedMoreInfo is a
 * var but still part of data-class equality, so flipping it makes the row differ in content.
 */
data class BikePark(
    override val id: String,
    override val distance: Int,
    override val latLng: LatLng,
    override val primaryAction: Action? = null,
    override val secondaryActions: List<Action> = emptyList(),
    override val infoAction: Action? = null,
    override val brand: AppNetwork.Operator? = null,
    override val categories: List<ProximityFilters.Category> = emptyList(),
    override var fetchedMoreInfo: Boolean = false,
    override val description: String?,
    val name: String,
    val capacity: Int,
    override val mode: Modes = Modes.BIKEPARK,
    override val modeImageName: String? = null,
) : ProximityItem(),
    ProximityItem.Actions,
    AroundMeItem.Modded {

    /**
     * Same row while the id is; any other change of the data class counts as new content.
     */
    override fun hasTheSameContentAs(newItem: ListItem) = newItem is BikePark && this == newItem

    override fun isTheSameAs(newItem: ListItem) = newItem is BikePark && id == newItem.id

    @get:DrawableRes
    override val iconRes get() = Modes.BIKEPARK.getDrawable() ?: CoreR.drawable.ic_mode_bike_park

    @get:ColorRes
    override val colorRes get() = Modes.BIKEPARK.getColorRes(DesignR.color.mode_bike_park)

    /**
     * The slot after name gets null here, where a rental agency passes its address.
     */
    override val detailInfo get() = DetailViewInfo(iconRes, colorRes, StringResource(R.string.proximity_mode_bikepark), brand?.logoUrl, name, null, distance, description, infoBlock)

    // A capacity of -1 means it is unknown, so no block is shown
    private val infoBlock
        get() = buildList {
            // For example, a capacity of 12 yields one block whose plural text uses quantity 12;
            // only the exact value -1 leaves the list empty.
            if (capacity != -1) add(DetailViewInfo.InfoBlock.Default(StringResource(CoreR.string.capacity), StringResource(R.plurals.around_me_capacity, capacity)))
        }

}
