/*
 * Home list header built from a title resource, an optional image resource and a decoration flag.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import com.calberio.core.feature.home.HomeItem

data class FavoriteScheduleHeader(
    override val titleRes: Int,
    override val imgRes: Int? = null,
    override var hasImageDecoration: Boolean = false,
) : HomeItem.Header() {
    /**
     * Matches any Header with the same titleRes, not only FavoriteScheduleHeader instances.
     */
    override fun isTheSameAs(newItem: HomeItem): Boolean =
        newItem is Header && titleRes == newItem.titleRes

    /**
     * imgRes is not compared.
     */
    override fun hasTheSameContentAs(newItem: HomeItem): Boolean =
        if (newItem is Header
            && titleRes == newItem.titleRes
            && hasImageDecoration == newItem.hasImageDecoration
        ) true
        else false
}
