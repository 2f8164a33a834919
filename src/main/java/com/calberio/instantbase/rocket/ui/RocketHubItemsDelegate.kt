/*
 * Turns a RocketItem into its list of hub items by calling toRocketItemFeature with the given
 * context and returning that list unchanged.
 */
package com.calberio.instantbase.rocket.ui

import android.content.Context
import com.calberio.core.feature.rocket.IRocketHubItemsDelegate
import com.calberio.core.feature.rocket.RocketHubItem
import com.calberio.instantbase.rocket.data.toRocketItemFeature
import com.calberio.model.core.data.layouts.RocketItem

class RocketHubItemsDelegate : IRocketHubItemsDelegate{

    override fun getRocketHubItems(context: Context, rocketItem: RocketItem) : List<RocketHubItem> {
        return rocketItem.toRocketItemFeature(context)
    }

}
