/*
 * Strips favorite line headers and favorite line rows from a mutable home item list in place,
 * leaving every other item in its order.
 */
package com.`is`.android.views.home.bottomsheet

import com.calberio.core.feature.home.HomeItem
import com.`is`.android.views.home.bottomsheet.adapter.FavoriteLine
import com.`is`.android.views.home.bottomsheet.adapter.FavoriteLineHeader

internal object FavoritesDisruptionsUpdate : (MutableList<HomeItem>) -> Unit {

    override operator fun invoke(homeItems: MutableList<HomeItem>) {
        homeItems.removeAll { item ->
            item is FavoriteLineHeader || item is FavoriteLine
        }
    }

}
