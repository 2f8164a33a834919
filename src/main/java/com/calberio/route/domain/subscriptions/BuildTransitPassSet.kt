/*
 * Turns one transit pass set into subscription rows: a Category row for the set, Category rows for
 * its child categories and Value rows for its items with brand and mode resolved. Which of these
 * appear depends on the set's display flag and on whether it is shown as a sublevel.
 */
package com.calberio.route.domain.subscriptions

import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.core.data.transport.Modes
import com.calberio.model.route.transitpass.TransitPassSet
import com.calberio.route.ui.subscriptions.adapter.SubscriptionItem

class BuildTransitPassSet(private val appNetworkManager: AppNetworkManager) {

    operator fun invoke(set: TransitPassSet, allowEnableAllButton: Boolean, isSublevel: Boolean): List<SubscriptionItem> {
        val first = listOf(set.takeIf { it.display && isSublevel.not() }).filterNotNull().map {
            SubscriptionItem.Category(it)
        }
        val second = listOf(set.takeIf { isSublevel }).filterNotNull().flatMap { set ->
            set.categories?.map {
                SubscriptionItem.Category(it)
            } ?: emptyList()
        }
        // Items are listed when the set is hidden or shown as a sublevel, and each brand is looked
        // up by the item's operatorId in the current network.
        val third = listOf(set.takeIf { it.display.not() || isSublevel }).filterNotNull().flatMap { set ->
            set.items?.map { item ->
                val brand = appNetworkManager.network.brands[item.operatorId]
                val mode = Modes.fromEnumNullable(item.mode)
                SubscriptionItem.Value(item, brand, mode)
            } ?: emptyList()
        }
        // The EnableAll row is added only when there are item rows but no child category rows and
        // the caller allows it. It sits between the set's Category row and the item rows, and it
        // starts checked when every item is enabled.
        return if (second.isEmpty() && third.isNotEmpty() && allowEnableAllButton)
            first + listOf(SubscriptionItem.EnableAll(set.name, set.level, set.items.all { it.enabled })) + second + third
        else
            first + second + third
    }

}
