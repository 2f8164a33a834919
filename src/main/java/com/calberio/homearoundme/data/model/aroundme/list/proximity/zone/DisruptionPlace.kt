/*
 * Holds one disruption zone for the around-me list and map: its shapes, actions, categories and
 * distance, with a fixed roadwork icon and colour whatever the per-shape colours are. The detail
 * view content is rebuilt from the stored fields each time it is read, and two comparison methods
 * let list diffing match items by id or by full value.
 */
package com.calberio.homearoundme.data.model.aroundme.list.proximity.zone

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.calberio.core.ui.DetailViewInfo
import com.calberio.feature.interop.homearoundme.model.ListItem
import com.calberio.feature.interop.homearoundme.model.ProximityItem
import com.calberio.homearoundme.R
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.type.StringResource

/**
 * Place coming from Polygon, Poly Line or Circle shapes
 */
internal data class DisruptionPlace(
    override val id: String,
    val title: String,
    override val description: String?,
    val duration: String?,
    override val shapes: List<ZoneShape>,
    val fillColor: Int,
    val strokeColor: Int,
    override val distance: Int,
    override var fetchedMoreInfo: Boolean,
    override val latLng: LatLng,
    override val infoAction: Action?,
    override val primaryAction: Action?,
    override val secondaryActions: List<Action>,
    override val categories: List<ProximityFilters.Category>,
    override val brand: AppNetwork.Operator?,
) : ZoneItem(), ProximityItem.Actions {

    /**
     * The same colour resource is used by every instance, and the detail view below repeats it.
     */
    @ColorRes
    override val colorRes: Int = R.color.around_me_roadblock_color

    @DrawableRes
    override val iconRes: Int = R.drawable.ic_roadwork

    /**
     * The getter builds a new object on every access, so edits to a copy made with copy() show up
     * here. The category label is always the constructions string, and duration goes in the slot
     * after the title.
     */
    override val detailInfo: DetailViewInfo
        get() = DetailViewInfo(
        R.drawable.ic_roadwork,
        R.color.around_me_roadblock_color,
        StringResource(R.string.proximity_mode_constructions),
        null,
        title,
        duration,
        distance,
        description,
        emptyList(),
    )

    /**
     * Only the type and the id are compared, so two places with the same id count as matching here
     * even if their titles or shapes differ.
     */
    override fun hasTheSameContentAs(newItem: ListItem): Boolean {
        return newItem is DisruptionPlace && newItem.id == id
    }

    /**
     * Data-class equality compares every constructor property, including the mutable
     * fetchedMoreInfo, so changing that flag alone makes this return false.
     */
    override fun isTheSameAs(newItem: ListItem): Boolean {
        return newItem is DisruptionPlace && newItem == this
    }
}
