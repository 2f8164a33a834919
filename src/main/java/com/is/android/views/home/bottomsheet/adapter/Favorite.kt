/*
 * Home list item for a favorite place, built directly or from an IFavoritePlace whose POI is
 * resolved through FavoritesFactory. Identity is loose, while content comparison is strict.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import com.calberio.core.feature.home.HomeItem
import com.calberio.instantbase.model.poi.POI
import com.`is`.android.domain.favorites.FavoritesFactory
import com.`is`.android.favorites.repository.local.db.entity.FavoritePlace
import com.`is`.android.favorites.repository.local.domain.IFavoritePlace

data class Favorite(val id: String,
                    val favoriteIcon: FavoritePlace.Icon,
                    val title: String,
                    val poi: POI,
                    override val cardOptions: CardOptions? = null
) : HomeItem() {

    /**
     * Computed from favoriteIcon at construction, so copy recomputes it. As a body property it is
     * left out of data class equals.
     */
    var icon: Int = FavoritesFactory.getHomeDisplayIcon(favoriteIcon)

    /**
     * Throws NullPointerException when favoritePlaceToPoi returns null, so callers must filter out
     * or catch favorites with no POI.
     */
    constructor(favorite: IFavoritePlace<Any>) : this (
            id = favorite.favoriteId,
            favoriteIcon = favorite.picto,
            title = favorite.label,
            poi = FavoritesFactory.favoritePlaceToPoi(favorite) ?: throw NullPointerException("Item doesn't have a POI")
    )

    override fun isTheSameAs(newItem: HomeItem): Boolean {
        // Any Favorite, Recent or UnsetFavorite counts as the same item, whatever its id or place.
        return newItem is UnsetFavorite ||
                newItem is Favorite ||
                newItem is Recent
    }

    override fun hasTheSameContentAs(newItem: HomeItem): Boolean {
        return newItem is Favorite &&
                favoriteIcon == newItem.favoriteIcon &&
                title == newItem.title &&
                poi == newItem.poi &&
                cardOptions == newItem.cardOptions
    }
}
