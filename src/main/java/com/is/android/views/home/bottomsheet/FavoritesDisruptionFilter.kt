/*
 * Singleton predicate matching favorite line headers and favorite lines;
 * FavoritesDisruptionRemover passes it to removeAll to drop them from a home list.
 */
package com.`is`.android.views.home.bottomsheet

import com.calberio.core.feature.home.HomeItem
import com.`is`.android.views.home.bottomsheet.adapter.FavoriteLine
import com.`is`.android.views.home.bottomsheet.adapter.FavoriteLineHeader

        internal object FavoritesDisruptionFilter : (HomeItem) -> Boolean {
            override fun invoke(item: HomeItem): Boolean {
                return item is FavoriteLineHeader || item is FavoriteLine
            }
        }
