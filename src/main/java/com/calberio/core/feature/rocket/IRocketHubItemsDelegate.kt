package com.calberio.core.feature.rocket

import android.content.Context
import com.calberio.model.core.data.layouts.RocketItem

/**
 * Turns a hub layout received from the server into the rows the hub shows.
 */
interface IRocketHubItemsDelegate {
    fun getRocketHubItems(context: Context, rocketItem: RocketItem): List<RocketHubItem>
}
