/*
 * Header for the network-maps section of the home list, matched by its title resource.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.calberio.core.feature.home.HomeItem

data class NetworkMapsHeader(
    @StringRes override val titleRes: Int,
    @DrawableRes override val imgRes: Int? = null
) : HomeItem.Header() {
    /**
     * Declared in the body, so the generated equals ignores it.
     */
    override var hasImageDecoration: Boolean = false

    override fun hasTheSameContentAs(newItem: HomeItem): Boolean =
        newItem is NetworkMapsHeader && newItem == this

    /**
     * Only the title resource decides identity, so a new image marks the same header as changed.
     */
    override fun isTheSameAs(newItem: HomeItem): Boolean =
        newItem is NetworkMapsHeader && newItem.titleRes == this.titleRes
}
