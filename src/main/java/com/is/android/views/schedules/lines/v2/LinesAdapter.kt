/*
 * Backs the schedule lines list. It keeps the full list passed to setLines, counts or collects
 * items by type, and gives each row a section letter for fast scrolling. setFilteredData chooses
 * between that full list, the filtered items and the view's empty states, depending on the current
 * filter text.
 */
package com.`is`.android.views.schedules.lines.v2

import android.text.TextUtils
import android.widget.Filter
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.`is`.android.domain.network.NetworkIds
import com.`is`.android.views.schedules.base.IScheduleAdapterItem
import com.`is`.android.views.schedules.base.ScheduleAdapterItem
import com.`is`.android.views.schedules.base.ScheduleDelegationAdapter
import com.`is`.android.views.schedules.stops.v2.StopsAdapterItem
import java.util.Locale

class LinesAdapter<T : IScheduleAdapterItem>(
        adapterDelegatesManager: AdapterDelegatesManager<List<T>>,
        private val view: ILinesView) : ScheduleDelegationAdapter<T>(adapterDelegatesManager) {
    private val linesFilter = LinesFilter(this, view)
    /**
     * Full unfiltered list from setLines, kept so that clearing the search can bring it back.
     */
    private var linesAdapterItems: List<T> = emptyList()

    override fun getFilter(): Filter = linesFilter

    fun getItem(position: Int): IScheduleAdapterItem? = getItems().getOrNull(position)

    /**
     * Uses the upper-cased first character of the line's short name, so sname "t1" gives "T".
     * Non-line items, or lines without a name, give an empty string.
     */
    override fun getSectionName(position: Int): String {
        val item = getItem(position) as? LinesAdapterItem ?: return ""

        return if (item.line != null) {
            item.line.sname?.firstOrNull()?.toString()?.uppercase(Locale.getDefault()) ?: ""
        } else {
            ""
        }
    }

    /**
     * Keeps only the LinesAdapterItem entries whose type matches, in list order, and casts the
     * result to List<T>.
     */
    fun itemsSrc(itemType: Int): List<T> {
        val src: MutableList<IScheduleAdapterItem> = mutableListOf()
        for (item in getItems()) {
            // The collected item class is always LinesAdapterItem here
            when (LinesAdapterItem::class) {
                LinesAdapterItem::class -> {
                    if (item is LinesAdapterItem && item.type == itemType) {
                        src.add(item)
                    }
                }

                StopsAdapterItem::class -> {
                    if (item is StopsAdapterItem && item.type == itemType) {
                        src.add(item)
                    }
                }

                ScheduleAdapterItem::class -> {
                    if (item is ScheduleAdapterItem && item.type == itemType) {
                        src.add(item)
                    }
                }
            }
        }

        return src as List<T>
    }

    /**
     * Only LinesAdapterItem entries are counted; other item kinds with the same type are skipped.
     */
    fun getItemCount(itemType: Int): Int {
        var cpt = 0
        for (item in getItems()) {
            if (item is LinesAdapterItem && item.type == itemType) {
                cpt++
            }
        }
        return cpt
    }

    fun setFilteredData(linesAdapterItems: List<T>) {
        filteredItems = linesAdapterItems
        // Empty filter text with remote stop areas shows the empty-search state instead of any
        // list.
        if (TextUtils.isEmpty(filterText) && NetworkIds.isRemoteStopAreas()) {
            view.showEmptySearch()
        } else if (TextUtils.isEmpty(filterText)) {
            // Keeps the current items when setLines has stored nothing yet but the adapter already
            // holds items.
            if (this.linesAdapterItems.isEmpty() && getItems().isNotEmpty()) {
                setItems(items)
            } else {
                setItems(this.linesAdapterItems)
            }
        } else {
            if (filteredItems?.isNotEmpty() == true) {
                setItems(filteredItems)
            } else {
                view.showEmptySearchResults()
            }
        }
    }

    fun setLines(items: List<T>) {
        linesAdapterItems = items
        setItems(items)
    }

    fun getLines() = linesAdapterItems
}
