/*
 * Defines the row kinds of the subscriptions list: an empty placeholder, section headers, a
 * transit pass with optional operator and mode, an enable-all toggle for a category and level, and
 * a pass set category.
 */
package com.calberio.route.ui.subscriptions.adapter

import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.transport.Modes
import com.calberio.model.route.transitpass.TransitPass
import com.calberio.model.route.transitpass.TransitPassSet

sealed class SubscriptionItem {
    object Empty : SubscriptionItem()

    data class Header(val title: String) : SubscriptionItem()

    data class Value(val value: TransitPass, val operator: AppNetwork.Operator?, val mode: Modes?) : SubscriptionItem() {
        companion object
    }

    data class EnableAll(val category: String, val level: Int, val toggled: Boolean) : SubscriptionItem() {
        companion object
    }

    data class Category(val value: TransitPassSet) : SubscriptionItem()
}
