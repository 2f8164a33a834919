package com.`is`.android.views.home.bottomsheet.adapter

import com.calberio.core.feature.home.HomeItem

/**
 * Both checks pass for any NetworkMapsShortcut, so changes to the flags or cardOptions never count
 * as new content.
 */
data class NetworkMapsShortcut(
    override val cardOptions: HomeItem.CardOptions? = null,
    val hasSchematic: Boolean,
    val hasLocal: Boolean,
    val hasRegional: Boolean
) : HomeItem() {

    override fun hasTheSameContentAs(newItem: HomeItem): Boolean =
        newItem is NetworkMapsShortcut

    override fun isTheSameAs(newItem: HomeItem): Boolean =
        newItem is NetworkMapsShortcut
}
