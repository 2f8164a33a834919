/*
 * Adapter for locality rows that keeps two lists: the full list passed to setItems, remembered in
 * localityAdapterItems, and the results LocalitiesFilter sends through setFilteredData. When the
 * query is empty, setFilteredData restores the remembered list, or asks the view for its
 * empty-search state if NetworkIds.isRemoteStopAreas() is true. A query with no hits asks the view
 * for its no-results state instead. getItem and getSectionName read the list currently shown, by
 * position.
 */
package com.`is`.android.views.schedules.localities

import android.text.TextUtils
import android.widget.Filter

import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.`is`.android.domain.network.NetworkIds
import com.`is`.android.views.schedules.base.IScheduleAdapterItem
import com.`is`.android.views.schedules.base.ScheduleAdapterItem
import com.`is`.android.views.schedules.base.ScheduleDelegationAdapter
import com.`is`.android.views.schedules.lines.v2.LinesAdapterItem
import com.`is`.android.views.schedules.stops.v2.StopsAdapterItem

import java.util.Locale

import kotlin.reflect.KClass

class LocalitiesAdapter<T : IScheduleAdapterItem>(
    adapterDelegatesManager: AdapterDelegatesManager<List<T>>,
    private val stopsView: ILocalitiesView
) : ScheduleDelegationAdapter<T>(adapterDelegatesManager) {

    /**
     * Created once with this adapter and returned on every getFilter call.
     */
    private val localitiesFilter = LocalitiesFilter(this)
    /**
     * Last list given to setItems, put back when the filter text becomes empty.
     */
    private var localityAdapterItems : List<T> = mutableListOf()

    override fun getFilter(): Filter {
        return localitiesFilter
    }

    fun getItem(position: Int): IScheduleAdapterItem? {
        val size = items?.size ?: 0
        // Valid positions are 0 to size-1: with 3 items, 0–2 return an item and 3 or -1 return
        // null; a null list counts as size 0, so every position gives null.
        return if (position < 0 || position > size - 1) null else getItems()[position]
    }

    /**
     * Gives the uppercased first letter of the locality name, for example "lyon" becomes "L"; it
     * gives an empty string for rows that are not LocalitiesAdapterItem or have no locality.
     */
    override fun getSectionName(position: Int): String {
        val adapterItem = getItem(position) as? LocalitiesAdapterItem ?: return ""
        adapterItem.getLocality() ?: return ""
        val name = adapterItem.getLocality()?.name?.get(0).toString()
        return name.uppercase(Locale.getDefault())
    }

    /**
     * The runtime class must be exactly one of the three listed, so subclasses such as
     * LocalitiesAdapterItem reach else and are left out even when their type matches.
     */
    fun itemsSrc(itemType: Int): List<T> {
        return getItems().filter {
            // Items are matched against their own class
            val itemClass: KClass<*> = it::class
            when (itemClass) {
                LinesAdapterItem::class -> {
                    it is LinesAdapterItem && it.type == itemType
                }
                StopsAdapterItem::class -> {
                    it is StopsAdapterItem && it.type == itemType
                }
                ScheduleAdapterItem::class -> {
                    it is ScheduleAdapterItem && it.type == itemType
                }
                else -> false
            }
        }
    }

    /**
     * The empty-query branches come first, so empty results only count as "no results" while text
     * is being searched.
     */
    fun setFilteredData(localities: List<T>) {
        filteredItems =  localities
        // get and set data
        when {
            TextUtils.isEmpty(filterText) && NetworkIds.isRemoteStopAreas() -> {
                stopsView.showEmptySearch()
            }
            TextUtils.isEmpty(filterText) -> {
                items = localityAdapterItems
            }
            filteredItems.isNullOrEmpty() -> {
                stopsView.showEmptySearchResults()
            }
            else -> {
                super.setItems(localities)
            }
        }
    }

    /**
     * Keeps the list set here as the unfiltered one that an empty query restores; the filtered
     * results are set past it.
     */
    override fun setItems(items: List<T>?) {
        // A null list is stored as empty, so a later empty query restores an empty list.
        localityAdapterItems = items.orEmpty()
        super.setItems(items)
    }

}
