/*
 * Header for the ongoing-guiding section, compared against any header by its title resource alone.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.calberio.core.feature.home.HomeItem

data class OngoingGuidingItemHeader(
    @StringRes override val titleRes: Int,
    @DrawableRes override val imgRes: Int? = null,
    override var hasImageDecoration: Boolean = false
) : HomeItem.Header() {
    /**
     * Any Header subtype with the same title counts as equal, and imgRes and hasImageDecoration
     * are ignored.
     */
    override fun hasTheSameContentAs(newItem: HomeItem): Boolean =
        (newItem is Header && this.titleRes == newItem.titleRes) // title is enough to compare for headers

    /**
     * This is the same test as the content check, so a matched header never counts as changed.
     */
    override fun isTheSameAs(newItem: HomeItem): Boolean =
        (newItem is Header && this.titleRes == newItem.titleRes)
}
