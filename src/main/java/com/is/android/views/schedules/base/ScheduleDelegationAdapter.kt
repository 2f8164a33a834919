package com.`is`.android.views.schedules.base

import android.widget.Filterable
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

/**
 * The list of a schedules screen, searchable through getFilter: filterText is the last search and
 * filteredItems what it found. getSectionName labels the fast scroller.
 */
abstract class ScheduleDelegationAdapter<T : IScheduleAdapterItem>(
    adapterDelegatesManager: AdapterDelegatesManager<List<T>>,
) : ListDelegationAdapter<List<T>>(adapterDelegatesManager), Filterable {

    var filterText: String? = null
    var filteredItems: List<T>? = null

    init {
        items = emptyList()
    }

    /**
     * Never null: an adapter starts with no items.
     */
    override fun getItems(): List<T> = super.getItems() ?: emptyList()

    abstract fun getSectionName(position: Int): String
}
