/*
 * Models one stop area row of the around-me list and fits it to the proximity item contracts it
 * implements. Every derived value is a getter recomputed on each read. The icon, colour and mode
 * name come from the transport mode, with bus fallbacks. The row's identity is its id, while its
 * content is the whole data-class value.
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
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.transport.Modes
import com.calberio.model.core.data.type.StringResource

/**
 * A stop area of the around-me list: its lines and the stop points they serve it from. The
 * tertiary action is the one shown as the info action.
 */
data class StopArea(
    override val id: String,
    override val distance: Int,
    override val latLng: LatLng,
    override val primaryAction: Action?,
    override val secondaryActions: List<Action>,
    val tertiaryAction: Action?,
    val quaternaryActions: List<Action>,
    val isFavorite: Boolean,
    override val description: String?,
    override val brand: AppNetwork.Operator?,
    val name: String,
    val city: String?,
    override val mode: Modes,
    override val modeImageName: String?,
    val lines: List<Transport.Line>,
    val stopPoints: List<Place.StopPoint>,
    override val categories: List<ProximityFilters.Category> = emptyList(),
) : ProximityItem(), ProximityItem.Actions, AroundMeItem.Modded {

    override val infoAction: Action?
        get() = tertiaryAction

    override val isAFavorite: Boolean
        get() = isFavorite

    override val type: Class<out ProximityFilters.Type>
        get() = ProximityFilters.Type.StopArea::class.java

    override val iconRes: Int
        get() = mode.getDrawable() ?: R.drawable.ic_mode_bus

    override val colorRes: Int
        get() = mode.getColorRes(com.calberio.design.R.color.black)

    /**
     * The image URL is the icon built from modeImageName when there is one, else the operator's
     * logo, else null; the mode label falls back to the bus name.
     */
    override val detailInfo: DetailViewInfo
        get() = DetailViewInfo(
            iconRes,
            colorRes,
            StringResource(mode.getModeName() ?: R.string.mode_bus),
            modeImageName?.getModeIconUrl() ?: brand?.logoUrl,
            name,
            city,
            distance,
            description,
            emptyList(),
        )

    // At most five lines, followed by a "more" entry when there are more
    val filteredLines: List<Transport>
        get() = mutableListOf<Transport>().also { list ->
            list.addAll(lines.take(5))
            // Seven lines give five lines plus one more entry, six in all; exactly five lines give
            // the five and no more entry.
            if (lines.size > 5) list.add(Transport.MoreLine())
        }.toList()

    /**
     * The same id is enough, so a row whose distance or lines changed is still the same item; a
     * StopPoint never matches.
     */
    override fun isTheSameAs(newItem: ListItem): Boolean = newItem is StopArea && id == newItem.id

    /**
     * This uses the generated equals over every constructor field, so any change in distance,
     * actions, lines, favourite flag or categories counts as new content.
     */
    override fun hasTheSameContentAs(newItem: ListItem): Boolean = newItem is StopArea && this == newItem
}
