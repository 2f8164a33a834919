/*
 * Holds the display data for one tod zone: its outline, colors, actions and operator. It also
 * builds a DetailViewInfo for the detail screen from its name, description and optional booking
 * lead time.
 */
package com.`is`.android.data.zone

import com.calberio.core.R.drawable
import com.calberio.core.R.string
import com.calberio.core.ui.DetailViewInfo
import com.calberio.design.R.color
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.type.StringResource

/**
 * colorRes and iconRes default to the tod mode resources, so callers such as toZoneTod can leave
 * them out.
 */
data class TodZoneInfo(
    val id: String,
    val name: String,
    val description: String?,
    val durationBeforeBooking: CharSequence?,
    val strokeColor: Int,
    val fillColor: Int,
    val primaryAction: Action?,
    val secondaryActions: List<Action>,
    val infoAction: Action?,

    val coordinates: List<List<LatLng>>,
    val colorRes: Int = color.mode_tod,
    val iconRes: Int = drawable.ic_mode_tod,
    val operator: AppNetwork.Operator?
) {

    /**
     * This is a getter, so each read builds a new DetailViewInfo with a new mutable block list.
     * The nulls and the 0 are fixed constants.
     */
    val detailViewInfo: DetailViewInfo
        get() = DetailViewInfo(
            iconRes,
            colorRes,
            StringResource(string.mode_tod),
            null,
            name,
            null,
            0,
            description,
            mutableListOf<DetailViewInfo.InfoBlock>().apply {
                // The booking-lead block is added only when durationBeforeBooking is non-null;
                // otherwise the block list stays empty.
                durationBeforeBooking?.let {
                    // it.toString() turns any styled CharSequence into plain text before it is
                    // wrapped in a StringResource.
                    add(
                        DetailViewInfo.InfoBlock.Default(
                            StringResource(string.proximity_tod_booking_prior),
                            StringResource(it.toString())
                        )
                    )
                }
            },
        )
}
