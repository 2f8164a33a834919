/*
 * Converts one parsed alert response into the domain Alert.
 */
@file:JvmName("RoadTrafficAlertResponseKt")

package com.calberio.webservice.core.data.roadalerts

import com.calberio.model.core.data.roadalerts.TrafficInfoSubscription

fun RoadTrafficAlertElementResponse.toAlert(): TrafficInfoSubscription.Alert {
    // Every field except days is required; a missing one throws NullPointerException instead of
    // producing a partial Alert.
    return TrafficInfoSubscription.Alert(
        themeKey = themeKey!!,
        enabled = enabled!!,
        themeLabel = themeLabel!!,
        beginHour = beginHour!!,
        endHour = endHour!!,
        days = days,
    )
}
