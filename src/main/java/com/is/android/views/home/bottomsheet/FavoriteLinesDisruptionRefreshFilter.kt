/*
 * Predicate matching favorite line headers and favorite lines; FavoriteLinesDisruptionRefresher
 * removes every item it accepts from a home list.
 */
package com.`is`.android.views.home.bottomsheet

import com.calberio.core.feature.home.HomeItem
import com.`is`.android.views.home.bottomsheet.adapter.FavoriteLine
import com.`is`.android.views.home.bottomsheet.adapter.FavoriteLineHeader

    internal val FavoriteLinesDisruptionRefreshFilter: (HomeItem) -> Boolean = { item ->
        item is FavoriteLineHeader || item is FavoriteLine
    }
