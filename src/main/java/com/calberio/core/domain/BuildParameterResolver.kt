/*
 * Each call reads its value again from the resources of the given context, so the answer follows
 * the resource set that context resolves; nothing is cached.
 */
package com.calberio.core.domain

import android.content.Context
import com.calberio.core.R

/**
 * Reads the parameters a build is configured with from its resources.
 */
object BuildParameterResolver {

    fun networkId(context: Context): Int = context.resources.getInteger(R.integer.KEY_NETWORK)

    fun hasRidesharing(context: Context): Boolean = context.resources.getBoolean(R.bool.has_ridesharing)

    fun hasNetworkPlan(context: Context): Boolean = context.resources.getBoolean(R.bool.has_network_plan)

    fun displayDetailedNotificationCount(context: Context): Boolean =
        context.resources.getBoolean(R.bool.display_detailed_notification_count)
}
