/*
 * Predicate matching Recent home items; FavoriteDestinationItemsUpdater uses it to clear them
 * before appending its replacements.
 */
package com.`is`.android.views.home.bottomsheet

import com.calberio.core.feature.home.HomeItem
import com.`is`.android.views.home.bottomsheet.adapter.Recent

    internal val RecentHomeItemFilter: (HomeItem) -> Boolean = { item ->
        item is Recent
    }
