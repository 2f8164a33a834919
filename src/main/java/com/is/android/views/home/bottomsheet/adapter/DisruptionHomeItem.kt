/*
 * Home list item for one Disruption: identity follows its id, and content follows full Disruption
 * equality.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import com.calberio.core.feature.home.HomeItem
import com.calberio.instantbase.model.disruptions.Disruption

data class DisruptionHomeItem(val disruption: Disruption, override val cardOptions: CardOptions? = null) : HomeItem() {

    override fun isTheSameAs(newItem: HomeItem): Boolean {
        // Other disruption fields may differ and it still counts as the same item.
        return newItem is DisruptionHomeItem && disruption.id == newItem.disruption.id
    }

    override fun hasTheSameContentAs(newItem: HomeItem): Boolean {
        return newItem is DisruptionHomeItem && disruption == newItem.disruption
    }
}
