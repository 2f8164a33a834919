/*
 * Header row for the favorites section, matched against any HomeItem.Header by title resource.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import com.calberio.core.feature.home.HomeItem

data class FavoriteHeader(override val titleRes: Int, override val imgRes: Int? = null, override var hasImageDecoration: Boolean = false): HomeItem.Header() {

    override fun isTheSameAs(newItem: HomeItem): Boolean {
        return newItem is HomeItem.Header && this.titleRes == newItem.titleRes
    }

    override fun hasTheSameContentAs(newItem: HomeItem): Boolean {
        // imgRes is left out of both checks, so changing only the image counts as the same
        // content.
        return newItem is HomeItem.Header && this.titleRes == newItem.titleRes && this.hasImageDecoration == newItem.hasImageDecoration
    }
}
