/*
 * Defines the contract for a source of home panel rows. It names its panel and loads its items
 * asynchronously as a Result. It may also adjust card options per item from the item's neighbours,
 * add adapter delegates and filter items. The defaults do nothing, add no delegates and keep every
 * item.
 */
package com.calberio.core.feature.home

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.calberio.core.utilities.result.Result
import com.calberio.model.core.data.layouts.HomePanels
import com.ncapdevi.fragnav.NavigationFragment

interface HomeItemDelegate {
    val homePanelName: HomePanels
    suspend fun getAdapterItems(): Result<List<HomeItem>>
    fun setCustomCardOptions(list: List<HomeItem>, index: Int, aboveItem: HomeItem?, belowItem: HomeItem?) {
        // don't do anything by default
    }
    fun getCustomDelegates(fragment: NavigationFragment): List<AdapterDelegate<List<HomeItem>>> = emptyList()
    fun getFilter(item: HomeItem): Boolean = true
}
