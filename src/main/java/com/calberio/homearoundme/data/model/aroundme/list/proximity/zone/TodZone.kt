/*
 * Holds one Tod zone for the proximity list and its detail view. Every constructor value is fixed
 * except fetchedMoreInfo, and the booking delay text is private, so screens only see it through
 * detailInfo. List diffing pairs rows by id and redraws a row when any constructor value differs.
 */
package com.calberio.homearoundme.data.model.aroundme.list.proximity.zone

import com.calberio.core.R
import com.calberio.core.ui.DetailViewInfo
import com.calberio.feature.interop.homearoundme.model.ListItem
import com.calberio.feature.interop.homearoundme.model.ProximityItem
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.type.StringResource

data class TodZone(
    override val id: String,
    val name: String,
    override val description: String?,
    private val durationBeforeBooking: CharSequence?,
    val strokeColor: Int,
    val fillColor: Int,
    override val primaryAction: Action?,
    override val secondaryActions: List<Action>,
    override val infoAction: Action?,
    override val categories: List<ProximityFilters.Category>,
    override val brand: AppNetwork.Operator?,
    override val shapes: List<ZoneShape>,
    override val colorRes: Int = com.calberio.design.R.color.mode_tod,
    override val iconRes: Int = R.drawable.ic_mode_tod,
    override val distance: Int,
    override val latLng: LatLng,
    override var fetchedMoreInfo: Boolean
) : ZoneItem(), ProximityItem.Actions {

    /**
     * Computed on every read rather than stored, so each access builds a new DetailViewInfo from
     * the current fields.
     */
    override val detailInfo: DetailViewInfo
        get() = DetailViewInfo(
        iconRes,
        colorRes,
        StringResource(com.calberio.core.R.string.mode_tod),
        null,
        name,
        null,
        0,
        description,
        getInfoBlock()
    )

    /**
     * Returns an empty list when durationBeforeBooking is null; otherwise it returns one block
     * that pairs the booking-prior label with the already formatted duration text.
     */
    private fun getInfoBlock(): List<DetailViewInfo.InfoBlock.Default> {
        val infoBlocks = mutableListOf<DetailViewInfo.InfoBlock.Default>()
        durationBeforeBooking?.let {
            infoBlocks.add(
                DetailViewInfo.InfoBlock.Default(
                    StringResource(com.calberio.core.R.string.proximity_tod_booking_prior),
                    StringResource(it.toString())
                )
            )
        }
        return infoBlocks
    }

    /**
     * Uses data-class equality, so every constructor value must match, fetchedMoreInfo included.
     */
    override fun hasTheSameContentAs(newItem: ListItem): Boolean = (newItem is TodZone && this == newItem)

    /**
     * Matches on id alone, so a zone whose content changed is still treated as the same row.
     */
    override fun isTheSameAs(newItem: ListItem): Boolean = newItem is TodZone && id == newItem.id
}
