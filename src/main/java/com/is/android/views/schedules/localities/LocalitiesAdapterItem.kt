/*
 * Schedule list item that carries an optional Locality, passing its type and filter text on to
 * ScheduleAdapterItem.
 */
package com.`is`.android.views.schedules.localities

import com.`is`.android.domain.network.location.Locality
import com.`is`.android.views.schedules.base.ScheduleAdapterItem

class LocalitiesAdapterItem(
    override val type: Int,
    private val locality: Locality? = null,
    override val filterText: String? = null
) : ScheduleAdapterItem(type, filterText = filterText) {
    fun getLocality() = locality
}
