/*
 * Header list item compared by its title resource alone for identity, and by title plus
 * image-decoration flag for content.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import com.calberio.core.feature.home.HomeItem

data class ProposedTripsHeader(
    override val titleRes: Int,
    override val imgRes: Int? = null,
    override var hasImageDecoration: Boolean = false
) : HomeItem.Header() {

    override fun isTheSameAs(newItem: HomeItem): Boolean = newItem is HomeItem.Header && titleRes == newItem.titleRes

    override fun hasTheSameContentAs(newItem: HomeItem): Boolean = when {
        // imgRes is not compared, so headers that differ only in image count as equal content.
        newItem is HomeItem.Header -> titleRes == newItem.titleRes && hasImageDecoration == newItem.hasImageDecoration
        else -> false
    }
}
