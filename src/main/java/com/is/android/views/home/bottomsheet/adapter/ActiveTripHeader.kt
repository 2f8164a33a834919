/*
 * Header item of the home list, keyed on its title resource.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import com.calberio.core.feature.home.HomeItem

data class ActiveTripHeader(
    override val titleRes: Int,
    override val imgRes: Int? = null,
    override var hasImageDecoration: Boolean = false
) : HomeItem.Header() {

    /**
     * Matches any Header subtype with an equal title, not only ActiveTripHeader; content checks
     * add hasImageDecoration but ignore imgRes.
     */
    override fun isTheSameAs(newItem: HomeItem) =
        newItem is HomeItem.Header && titleRes == newItem.titleRes

    override fun hasTheSameContentAs(newItem: HomeItem) =
        newItem is HomeItem.Header &&
                titleRes == newItem.titleRes &&
                hasImageDecoration == newItem.hasImageDecoration
}
