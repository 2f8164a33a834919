/*
 * Recently used POI list item with a title and optional card options.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import com.calberio.core.feature.home.HomeItem
import com.calberio.instantbase.model.poi.POI

data class Recent(
    val title: String,
    val poi: POI,
    override val cardOptions: HomeItem.CardOptions? = null,
) : HomeItem() {
    /**
     * Any Recent, Favorite or UnsetFavorite counts as the same item whatever its data; only
     * hasTheSameContentAs compares the fields.
     */
    override fun isTheSameAs(newItem: HomeItem): Boolean = when (newItem) {
        is UnsetFavorite, is Favorite, is Recent -> true
        else -> false
    }

    override fun hasTheSameContentAs(newItem: HomeItem): Boolean = when (newItem) {
        is Recent -> title == newItem.title && poi == newItem.poi && cardOptions == newItem.cardOptions
        else -> false
    }
}
