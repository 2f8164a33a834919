/*
 * Models one stop point in the around-me proximity list, carrying its per-line stop groups and
 * optional grouped departures alongside the shared proximity fields. List diffing calls two
 * checks: one matches rows by id alone, the other compares the whole data class. Color, icon and
 * the detail header are computed from the transport mode on each access, each with a fixed
 * fallback.
 */
package com.calberio.feature.interop.homearoundme.model

import com.calberio.core.R
import com.calberio.core.data.transport.getColorRes
import com.calberio.core.data.transport.getDrawable
import com.calberio.core.data.transport.getModeName
import com.calberio.core.ui.DetailViewInfo
import com.calberio.core.util.getModeIconUrl
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.transport.Modes
import com.calberio.model.core.data.type.StringResource

data class StopPointWithSchedules(
    override val id: String,
    override val distance: Int,
    override val latLng: LatLng,
    override val primaryAction: Action?,
    override val secondaryActions: List<Action>,
    override val infoAction: Action?,
    override val categories: List<ProximityFilters.Category>,
    override var fetchedMoreInfo: Boolean = false,
    override val description: String?,
    override val mode: Modes,
    override val modeImageName: String?,
    override val brand: AppNetwork.Operator?,
    private val name: String,
    val data: List<LineStopPointGroup>,
    val groupedLineDepartures: List<LineDepartureGroup> = emptyList()
) : ProximityItem(), ProximityItem.Actions, AroundMeItem.Modded {

    /**
     * Data-class equality compares every constructor property, so a change to the mutable
     * fetchedMoreInfo flag or to either departure list makes the content differ.
     */
    override fun hasTheSameContentAs(newItem: ListItem): Boolean {
        return newItem is StopPointWithSchedules && this == newItem
    }

    /**
     * Only the id decides identity, so an item with the same id but new schedules is the same row
     * with changed content.
     */
    override fun isTheSameAs(newItem: ListItem): Boolean {
        return newItem is StopPointWithSchedules && id == newItem.id
    }

    override val colorRes: Int get() {
        // If the mode has no color of its own, black from the design resources is used.
        return mode.getColorRes(com.calberio.design.R.color.black)
    }

    override val iconRes: Int get() {
        // If the mode has no drawable, the bus icon is used.
        return mode.getDrawable() ?: R.drawable.ic_mode_bus
    }

    override val detailInfo: DetailViewInfo get() {
        // Prefer the mode icon, fall back to the operator logo
        val iconUrl = modeImageName?.getModeIconUrl() ?: brand?.logoUrl
        // The arguments are positional and must follow DetailViewInfo's parameter order. The mode
        // name falls back to the bus label, like iconRes does.
        return DetailViewInfo(
            iconRes,
            colorRes,
            StringResource(mode.getModeName() ?: R.string.mode_bus),
            iconUrl,
            name,
            null,
            distance,
            description,
            emptyList()
        )
    }
}
