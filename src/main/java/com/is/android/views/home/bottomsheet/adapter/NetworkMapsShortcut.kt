package com.`is`.android.views.home.bottomsheet.adapter

import com.calberio.core.feature.home.HomeItem

/**
 * Any NetworkMapsShortcut is the same item; changes to the flags or cardOptions count
 * as new content.
 */
data class NetworkMapsShortcut(
    override val cardOptions: HomeItem.CardOptions? = null,
    val hasSchematic: Boolean,
    val hasLocal: Boolean,
    val hasRegional: Boolean
) : HomeItem() {

    override fun hasTheSameContentAs(newItem: HomeItem): Boolean =
        newItem is NetworkMapsShortcut && newItem == this

    override fun isTheSameAs(newItem: HomeItem): Boolean =
        newItem is NetworkMapsShortcut
}
