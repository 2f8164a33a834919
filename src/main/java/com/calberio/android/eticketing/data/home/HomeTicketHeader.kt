/*
 * Home-screen section header, identified by its title resource, with a mutable image-decoration
 * flag.
 */
package com.calberio.android.eticketing.data.home

import com.calberio.core.feature.home.HomeItem

data class HomeTicketHeader(
    override val titleRes: Int,
    override val imgRes: Int? = null,
    override var hasImageDecoration: Boolean = false
) : HomeItem.Header() {
    /**
     * Matches any HomeItem.Header with an equal titleRes, not just HomeTicketHeader. Content also
     * compares hasImageDecoration, while imgRes is never compared.
     */
    override fun isTheSameAs(newItem: HomeItem): Boolean =
        newItem is HomeItem.Header && titleRes == newItem.titleRes

    override fun hasTheSameContentAs(newItem: HomeItem): Boolean =
        newItem is HomeItem.Header && titleRes == newItem.titleRes && hasImageDecoration == newItem.hasImageDecoration
}
