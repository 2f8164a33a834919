package com.`is`.android.views.home.bottomsheet.adapter

import com.calberio.core.feature.home.HomeItem
import com.calberio.maps.model.LatLng
import com.`is`.android.components.layouts.modeline.ModeLineItem
import java.util.Date

/**
 * Home list card for a saved journey, with a mark when a disruption alert touches it. Identity
 * comes from uuid, content from data-class equality.
 */
data class Journey(
    val uuid: String,
    val from: String,
    val fromPosition: LatLng?,
    val to: String,
    val toPosition: LatLng?,
    val date: Date,
    val lineModeItems: List<ModeLineItem>,
    var description: String? = null,
    val hasAlertDisruption: Boolean = false,
    override val cardOptions: HomeItem.CardOptions? = null
) : HomeItem() {
    override fun hasTheSameContentAs(newItem: HomeItem): Boolean = newItem is Journey && this == newItem

    override fun isTheSameAs(newItem: HomeItem): Boolean = newItem is Journey && uuid == newItem.uuid
}
