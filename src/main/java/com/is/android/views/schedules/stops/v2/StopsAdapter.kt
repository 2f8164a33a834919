/*
 * Shows a list of schedule items, mostly stop areas, and switches between the full list, a
 * filtered list and empty-state views. Callers store the full list with setStopsAdapterItems.
 * StopsFilter, returned from getFilter, later passes its results to setFilteredData, which uses
 * the current filter text to choose between a list and an IStopsView state.
 */
package com.`is`.android.views.schedules.stops.v2

import android.text.TextUtils
import android.widget.Filter
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.`is`.android.domain.network.NetworkIds
import com.`is`.android.views.schedules.base.IScheduleAdapterItem
import com.`is`.android.views.schedules.base.ScheduleAdapterItem
import com.`is`.android.views.schedules.base.ScheduleDelegationAdapter
import com.`is`.android.views.schedules.lines.v2.LinesAdapterItem
import java.util.Locale

class StopsAdapter<T : IScheduleAdapterItem>(
    adapterDelegatesManager: AdapterDelegatesManager<List<T>>,
    private val stopsView: IStopsView,
) : ScheduleDelegationAdapter<T>(adapterDelegatesManager) {

    private val stopsFilter = StopsFilter(this)
    /**
     * Full unfiltered list, kept apart from the displayed items so that an empty filter can bring
     * it back.
     */
    private var stopsAdapterItems: List<T> = mutableListOf()

    override fun getFilter(): Filter {
        return stopsFilter
    }

    fun getItem(position: Int): IScheduleAdapterItem? =
        items?.getOrNull(position)

    /**
     * With no filter text and remote stop areas, asks for the empty-search view instead of a list.
     * With no filter text otherwise, restores the stored full list, or keeps the current items
     * when none was stored. With filter text, shows the results, or the empty-results view when
     * they are null or empty.
     */
    fun setFilteredData(stopAreas: List<T>) {
        filteredItems = stopAreas

        if (TextUtils.isEmpty(filterText) && NetworkIds.isRemoteStopAreas()) {
            stopsView.showEmptySearch()
        } else if (TextUtils.isEmpty(filterText)) {
            val itemsToDisplay =
                if (stopsAdapterItems.isEmpty() && getItems().isNotEmpty()) items else stopsAdapterItems
            setItems(itemsToDisplay)
        } else {
            filteredItems?.let {
                if (it.isNotEmpty()) {
                    setItems(it)
                } else {
                    stopsView.showEmptySearchResults()
                }
            } ?: stopsView.showEmptySearchResults()
        }
    }

    override fun getSectionName(position: Int): String {
        // Uppercased first letter of the stop name; for example "gare" gives "G". Non-stop items
        // and missing or empty names give "".
        return (getItem(position) as? StopsAdapterItem)?.stopArea?.name?.firstOrNull()
            ?.toString()?.uppercase(Locale.getDefault()) ?: ""
    }

    fun setStopsAdapterItems(items: List<T>) {
        stopsAdapterItems = items
        setItems(items)
    }

    fun getStops() = stopsAdapterItems

    /**
     * Because the when subject is StopsAdapterItem::class, the StopsAdapterItem branch is taken.
     * Only StopsAdapterItem entries of items whose type equals itemType are returned.
     */
    fun itemsSrc(itemType: Int): List<T> {
        val filteredItems = (items as List<IScheduleAdapterItem>)
        return when (StopsAdapterItem::class) {
            LinesAdapterItem::class -> {
                filteredItems.filter { (it as? LinesAdapterItem)?.type == itemType }
            }
            StopsAdapterItem::class -> {
                filteredItems.filter { (it as? StopsAdapterItem)?.type == itemType }
            }
            else -> {
                filteredItems.filter { (it as? ScheduleAdapterItem)?.type == itemType }
            }
        } as List<T>
    }
}
