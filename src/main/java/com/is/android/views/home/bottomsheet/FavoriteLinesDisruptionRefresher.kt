/*
 * Removes every favorite line header and favorite line from a home list in place.
 */
package com.`is`.android.views.home.bottomsheet

import com.calberio.core.feature.home.HomeItem

    internal val FavoriteLinesDisruptionRefresher: (MutableList<HomeItem>) -> Unit = { items ->
        items.removeAll(FavoriteLinesDisruptionRefreshFilter)
    }
