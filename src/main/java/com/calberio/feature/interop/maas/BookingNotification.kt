package com.calberio.feature.interop.maas

import android.content.Context

/**
 * Shows the notification of a MaaS booking push message.
 */
interface BookingNotification {
    fun processMessage(context: Context, data: Map<String, String>)
}
