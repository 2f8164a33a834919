/*
 * Patches the subscription entry's description in a settings list, then appends the tail items.
 */
package com.calberio.route.ui.settings

import com.calberio.core.utilities.uicomponents.data.SettingsItem

internal class CombineJourneySettings {

    fun combine(
        baseList: List<SettingsItem>,
        subscriptionInformation: String?,
        tail: List<SettingsItem>
    ): List<SettingsItem> {
        return baseList
            .map { item ->
                when {
                    item.id == "subscription-information" && item is SettingsItem.IconValue -> {
                        // A null subscriptionInformation keeps the item's existing description,
                        // and an item with this id that is not an IconValue passes through
                        // unchanged.
                        val description = subscriptionInformation ?: item.description
                        item.copy(description = description)
                    }
                    else -> item
                }
            }
            .plus(tail)
    }
}
