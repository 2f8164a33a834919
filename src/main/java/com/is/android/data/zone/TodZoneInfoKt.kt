/*
 * Maps a model-layer AroundMeZone.Tod into a TodZoneInfo for display. The JvmName annotation fixes
 * the class name Java callers see.
 */
@file:JvmName("TodZoneInfoKt")

package com.`is`.android.data.zone

import android.content.res.Resources
import com.calberio.core.util.date.CoreFormatTools
import com.calberio.design.R.color
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.zone.AroundMeZone
import com.`is`.android.sharedextensions.parseColor

/**
 * operator is found in brands by operatorId. A null id, or an id missing from the map, leaves
 * operator null.
 */
fun AroundMeZone.Tod.toZoneTod(res: Resources, brands: Map<String, AppNetwork.Operator>): TodZoneInfo {
    // durationBeforeBooking is converted to Long and formatted with res. Actions are split by
    // type: the first PRIMARY, every SECONDARY in order, and the first TERTIARY. Other types and
    // any extra PRIMARY or TERTIARY actions are dropped.
    return TodZoneInfo(
            id = id,
            name = name,
            description = description,
            durationBeforeBooking = durationBeforeBooking?.toLong()?.let { CoreFormatTools.formatDurationToDisplay(it, res) },
            strokeColor = zoneColor.parseColor(color.mode_tod),
            fillColor = fillColor.parseColor(color.mode_tod),
            primaryAction = typeActions.firstOrNull { it.type == Action.Type.PRIMARY },
            secondaryActions = typeActions.filter { it.type == Action.Type.SECONDARY }.map { it },
            infoAction = typeActions.firstOrNull { it.type == Action.Type.TERTIARY },
            coordinates = coordinates,
            operator = operatorId?.let { brands[it] }
    )
}
