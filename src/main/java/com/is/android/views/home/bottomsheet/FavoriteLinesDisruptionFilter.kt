/*
 * Predicate that matches favorite line headers and favorite lines, which
 * FavoriteLinesDisruptionRemover uses to drop them from a home list.
 */
package com.`is`.android.views.home.bottomsheet

import com.calberio.core.feature.home.HomeItem
import com.`is`.android.views.home.bottomsheet.adapter.FavoriteLine
import com.`is`.android.views.home.bottomsheet.adapter.FavoriteLineHeader

    internal val FavoriteLinesDisruptionFilter: (HomeItem) -> Boolean = { item ->
        item is FavoriteLineHeader || item is FavoriteLine
    }
