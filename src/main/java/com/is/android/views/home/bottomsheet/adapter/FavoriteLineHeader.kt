/*
 * Header row for the favorite lines section. Any HomeItem.Header with the same titleRes, including
 * a FavoriteHeader, is treated as the same item.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import com.calberio.core.feature.home.HomeItem

data class FavoriteLineHeader(override val titleRes: Int, override val imgRes: Int? = null, override var hasImageDecoration: Boolean = false): HomeItem.Header() {

    override fun isTheSameAs(newItem: HomeItem): Boolean {
        return newItem is HomeItem.Header && this.titleRes == newItem.titleRes
    }

    override fun hasTheSameContentAs(newItem: HomeItem): Boolean {
        // Changing only imgRes is not a content change.
        return newItem is HomeItem.Header && this.titleRes == newItem.titleRes && this.hasImageDecoration == newItem.hasImageDecoration
    }
}
