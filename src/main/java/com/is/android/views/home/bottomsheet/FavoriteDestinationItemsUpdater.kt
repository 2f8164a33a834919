/*
 * Replaces every Recent item in a home list with the items given to the constructor.
 */
package com.`is`.android.views.home.bottomsheet

import com.calberio.core.feature.home.HomeItem

    internal class FavoriteDestinationItemsUpdater(
        private val items: List<HomeItem>
    ) : (MutableList<HomeItem>) -> Unit {
        override fun invoke(items: MutableList<HomeItem>) {
            items.removeAll(RecentHomeItemFilter)
            // The new items go to the end of the list, not where the removed Recent items were.
            items.addAll(this.items)
        }
    }
