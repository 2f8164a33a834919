/*
 * Singleton that removes in place every item FavoritesDisruptionFilter accepts from a home list,
 * leaving the remaining items in their order.
 */
package com.`is`.android.views.home.bottomsheet

import com.calberio.core.feature.home.HomeItem

        internal object FavoritesDisruptionRemover : (MutableList<HomeItem>) -> Unit {
            override fun invoke(items: MutableList<HomeItem>) {
                items.removeAll(FavoritesDisruptionFilter)
            }
        }
