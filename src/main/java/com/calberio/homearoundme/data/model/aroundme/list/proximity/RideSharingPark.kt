/*
 * Models a ride-sharing park as a proximity list item whose detail view is built fresh on each
 * read. Colour, icon and subtitle come from the RIDESHARINGPARK mode lookups, and detailInfo adds
 * brand, name, distance, description and a capacity block. The two comparison methods keep
 * identity (same id) apart from full content equality.
 */
package com.calberio.homearoundme.data.model.aroundme.list.proximity

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.calberio.core.R
import com.calberio.core.data.transport.getColorRes
import com.calberio.core.data.transport.getDrawable
import com.calberio.core.data.transport.getModeName
import com.calberio.core.ui.DetailViewInfo
import com.calberio.feature.interop.homearoundme.model.ListItem
import com.calberio.feature.interop.homearoundme.model.ProximityItem
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.transport.Modes
import com.calberio.model.core.data.type.StringResource

/**
 * As a data class, equals covers every constructor property, including the mutable fetchedMoreInfo
 * and the private city, which hasTheSameContentAs relies on.
 */
data class RideSharingPark(
    override val id: String,
    override val distance: Int,
    override val latLng: LatLng,

    override var fetchedMoreInfo: Boolean = false,

    override val description: String?,
    val name: String,
    private val city: String? = null,

    val capacity: Int? = null,

    override val brand: AppNetwork.Operator?,
    override val primaryAction: Action?,
    override val secondaryActions: List<Action>,
    override val infoAction: Action?,
    override val categories: List<ProximityFilters.Category>
) : ProximityItem(), ProximityItem.Actions {

    @get:ColorRes
    override val colorRes: Int
        get() {
            return Modes.RIDESHARINGPARK.getColorRes(com.calberio.design.R.color.black)
        }

    @get:DrawableRes
    override val iconRes: Int
        get() {
            // The non-null assertion requires the mode to have a drawable; otherwise reading
            // iconRes throws.
            return Modes.RIDESHARINGPARK.getDrawable()!!
        }

    /**
     * Rebuilt on every read: empty when capacity is null, otherwise one block, e.g. capacity 12
     * gives the capacity title with the plural resource at quantity 12.
     */
    private val infoBlock: List<DetailViewInfo.InfoBlock.Default>
        get() = mutableListOf<DetailViewInfo.InfoBlock.Default>().apply {
            capacity?.let {
                add(DetailViewInfo.InfoBlock.Default(
                    title = StringResource(R.string.capacity),
                    value = StringResource(com.calberio.homearoundme.R.plurals.around_me_capacity, it)
                ))
            }
        }

    /**
     * With a brand, the brand name becomes the title and the park name moves to the address line;
     * without one, name is the title and address is null.
     */
    override val detailInfo: DetailViewInfo
        get() = DetailViewInfo(
            iconRes = iconRes,
            colorRes = colorRes,
            subTitle = StringResource(Modes.RIDESHARINGPARK.getModeName()!!),
            imageUrl = brand?.logoUrl,
            title = brand?.name ?: name,
            address = brand?.let { name },
            distance = distance,
            description = description,
            infoBlocks = infoBlock
        )

    override fun hasTheSameContentAs(newItem: ListItem): Boolean = (newItem is RideSharingPark) && (this == newItem)
    override fun isTheSameAs(newItem: ListItem): Boolean = (newItem is RideSharingPark) && (this.id == newItem.id)
}
