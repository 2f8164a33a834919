/*
 * A stop entry that groups several lines at one location. It is listable via ProximityItem, its
 * actions come from ProximityItem.Actions and its transport mode from AroundMeItem.Modded. The
 * detail header, icon and colour are derived from the mode on every read, with the bus resources
 * as fallbacks.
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

data class ClusteredLineStopPoint(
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
    val name: String,
    val data: List<LineStopPointGroup>,
    val groupedLineDepartures: List<LineDepartureGroup> = emptyList(),
) : ProximityItem(), ProximityItem.Actions, AroundMeItem.Modded {

    /**
     * Rebuilt on each access. The mode name falls back to the bus string, and the image prefers
     * the mode icon URL over the operator logo.
     */
    override val detailInfo: DetailViewInfo
        get() = DetailViewInfo(
            iconRes,
            colorRes,
            StringResource(mode.getModeName() ?: R.string.mode_bus),
            modeImageName?.getModeIconUrl() ?: brand?.logoUrl,
            name,
            null,
            distance,
            description,
            emptyList(),
        )

    override val iconRes: Int
        get() = mode.getDrawable() ?: com.calberio.core.R.drawable.ic_mode_bus

    /**
     * Modes without a colour resolve to the design black.
     */
    override val colorRes: Int
        get() = mode.getColorRes(com.calberio.design.R.color.black)

    // At most five lines, followed by a "more" entry when there are more
    val filteredLines: List<Transport>
        get() {
            // Duplicate lines across groups are kept. With seven groups the result is five lines
            // plus MoreLine, six entries; with exactly five there is no MoreLine.
            val lines = data.map { it.line }
            return mutableListOf<Transport>().also { list ->
                list.addAll(lines.take(5))
                if (lines.size > 5) list.add(Transport.MoreLine())
            }.toList()
        }

    /**
     * Identity depends only on id, so a stop whose lines or departures change is treated as the
     * same row and updated in place.
     */
    override fun isTheSameAs(newItem: ListItem): Boolean = newItem is ClusteredLineStopPoint && id == newItem.id

    /**
     * Uses data-class equality over every constructor property, including the mutable
     * fetchedMoreInfo, so flipping that flag makes the content differ.
     */
    override fun hasTheSameContentAs(newItem: ListItem): Boolean = newItem is ClusteredLineStopPoint && this == newItem
}
