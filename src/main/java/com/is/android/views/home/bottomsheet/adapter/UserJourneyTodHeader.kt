/*
 * Home list header item carrying a title resource, an optional image resource and a mutable
 * decoration flag, whose comparisons look only at the title.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import com.calberio.core.feature.home.HomeItem

data class UserJourneyTodHeader(
    override val titleRes: Int,
    override val imgRes: Int? = null,
    override var hasImageDecoration: Boolean = false
) : HomeItem.Header() {

    /**
     * Both checks match any Header with an equal titleRes, so differing imgRes or
     * hasImageDecoration count as the same item with unchanged content.
     */
    override fun hasTheSameContentAs(newItem: HomeItem): Boolean {
        return newItem is Header && (titleRes == newItem.titleRes)
    }

    override fun isTheSameAs(newItem: HomeItem): Boolean {
        return newItem is Header && (titleRes == newItem.titleRes)
    }
}
