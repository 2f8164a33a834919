/*
 * Models each row the road-alert subscription list can show: empty, logged-out, error states, or
 * one alert.
 */
package com.calberio.feature.transport.roadalerts.adapter

import com.calberio.model.core.data.roadalerts.TrafficInfoSubscription.Alert

sealed class SubscriptionItem {
    object Empty : SubscriptionItem()
    object NotLogged : SubscriptionItem()
    object Error : SubscriptionItem()
    data class Location(val value: Alert) : SubscriptionItem()
}
