package com.calberio.core.feature.rocket

import android.content.Context
import com.calberio.model.core.data.layouts.RocketItem

/**
 * Builds the hub's rows from the rocket layout that the server sends.
 */
interface IRocketHubItemsDelegate {
    fun getRocketHubItems(context: Context, rocketItem: RocketItem): List<RocketHubItem>
}
