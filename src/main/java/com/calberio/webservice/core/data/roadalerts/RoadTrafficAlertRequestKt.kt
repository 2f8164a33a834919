/*
 * Maps domain alert subscriptions into the request body, one element per alert.
 */
@file:JvmName("RoadTrafficAlertRequestKt")

package com.calberio.webservice.core.data.roadalerts

import com.calberio.log.Timber
import com.calberio.model.core.data.roadalerts.TrafficInfoSubscription

// Alerts that fail to convert are logged and left out of the request.
fun List<TrafficInfoSubscription.Alert>.toBody(): RoadTrafficAlertRequest {
    // The explicit nullable element type lets the catch branch yield null, which filterNotNull
    // then drops.
    return map<_, RoadTrafficAlertElementBody?> { targetItem ->
        try {
            // Inside run, the alert's properties are read without qualification.
            targetItem.run { RoadTrafficAlertElementBody(themeKey, enabled, beginHour, endHour, days) }
        } catch (e: Exception) {
            Timber.logFailure(e, TrafficInfoSubscription.Alert::class.simpleName ?: "Unknown", targetItem)
            null
        }
    }.filterNotNull().let(::RoadTrafficAlertRequest)
}
