/*
 * List item that carries a title resource, a FavoritePlace icon and optional card options, with
 * its display icon looked up through FavoritesFactory.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import com.calberio.core.feature.home.HomeItem
import com.`is`.android.domain.favorites.FavoritesFactory
import com.`is`.android.favorites.repository.local.db.entity.FavoritePlace

data class UnsetFavorite(
    val titleRes: Int,
    val favoriteIcon: FavoritePlace.Icon,
    override val cardOptions: HomeItem.CardOptions? = null
) : HomeItem() {

    /**
     * Set at construction from favoriteIcon. As a body property rather than a constructor one, it
     * is left out of the data class equals and copy.
     */
    var icon = FavoritesFactory.getHomeDisplayIcon(favoriteIcon)

    override fun isTheSameAs(newItem: HomeItem): Boolean = when (newItem) {
        is UnsetFavorite, is Favorite, is Recent -> true
        else -> false
    }

    override fun hasTheSameContentAs(newItem: HomeItem): Boolean = when (newItem) {
        is UnsetFavorite -> favoriteIcon == newItem.favoriteIcon && titleRes == newItem.titleRes && cardOptions == newItem.cardOptions
        else -> false
    }
}
