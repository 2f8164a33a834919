/*
 * Strips favorite line headers and favorite lines from a home list in place.
 */
package com.`is`.android.views.home.bottomsheet

import com.calberio.core.feature.home.HomeItem

    internal val FavoriteLinesDisruptionRemover: (MutableList<HomeItem>) -> Unit = { items ->
        items.removeAll(FavoriteLinesDisruptionFilter)
    }
