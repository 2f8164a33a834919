/*
 * Hides favourites when the section is not visible. False yields an empty list, and true returns
 * the given list unchanged.
 */
package com.`is`.android.domain.home

import com.`is`.android.favorites.repository.local.domain.IFavoritePlace

class FavoritePlacesFilterLambda() :
    suspend (List<IFavoritePlace<Any>>, Boolean) -> List<IFavoritePlace<Any>> {
    override suspend operator fun invoke(places:  List<IFavoritePlace<Any>>, isVisible: Boolean) =
        if (!isVisible) emptyList() else places

}
