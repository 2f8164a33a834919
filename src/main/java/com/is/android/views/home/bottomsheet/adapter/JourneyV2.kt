/*
 * Models a saved journey as a home bottom-sheet item and tells list diffing how to match it:
 * identity is the journey type plus uuid, while content compares every constructor field.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import com.calberio.core.feature.home.HomeItem
import com.calberio.maps.model.LatLng
import com.calberio.repository.journey.data.model.JourneyType
import com.`is`.android.components.layouts.modeline.ModeLineItem
import java.util.Date

data class JourneyV2(
    val id: String,
    val uuid: String,
    val from: String,
    val fromPosition: LatLng?,
    val to: String,
    val toPosition: LatLng?,
    val date: Date,
    val lineModeItems: List<ModeLineItem>,
    var description: String? = null,
    var type: JourneyType,
    override val cardOptions: HomeItem.CardOptions? = null
) : HomeItem() {

    /**
     * Data-class equality covers every constructor property, including the mutable description and
     * type, so reassigning either changes the result.
     */
    override fun hasTheSameContentAs(newItem: HomeItem): Boolean =
        newItem is JourneyV2 && this == newItem && this.cardOptions == newItem.cardOptions

    /**
     * The id field is ignored, so items with equal uuid and type match even when their ids differ.
     */
    override fun isTheSameAs(newItem: HomeItem): Boolean =
        newItem is JourneyV2 && type == newItem.type && uuid == newItem.uuid
}
