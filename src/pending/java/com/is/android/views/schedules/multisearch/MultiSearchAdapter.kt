/*
 * Feeds a RecyclerView that mixes lines, stops and localities in one search list and pins a
 * section title at the top while scrolling. Rows arrive through setItems and are drawn by the
 * shared delegates manager. The sticky header decoration calls isHeader and
 * getHeaderPositionForItem to find the title row above a position, then bindHeaderData fills the
 * title layout from that row's string resource. A sub-adapter is built only for each view that is
 * passed in.
 */
package com.`is`.android.views.schedules.multisearch

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.calberio.sdk.adapters.StickyHeaderItemDecoration
import com.`is`.android.R
import com.`is`.android.databinding.SchedulesLinesSectionTitleItemBinding
import com.`is`.android.views.schedules.base.IScheduleAdapterItem
import com.`is`.android.views.schedules.base.ScheduleAdapterItem
import com.`is`.android.views.schedules.base.ScheduleDelegationAdapter
import com.`is`.android.views.schedules.lines.v2.ILinesView
import com.`is`.android.views.schedules.lines.v2.LinesAdapter
import com.`is`.android.views.schedules.lines.v2.LinesAdapterItem
import com.`is`.android.views.schedules.localities.ILocalitiesView
import com.`is`.android.views.schedules.localities.LocalitiesAdapter
import com.`is`.android.views.schedules.stops.v2.IStopsView
import com.`is`.android.views.schedules.stops.v2.StopsAdapter
import com.`is`.android.views.schedules.stops.v2.StopsAdapterItem
import java.util.Locale

class MultiSearchAdapter<T : IScheduleAdapterItem>(
    adapterDelegatesManager: AdapterDelegatesManager<List<T>>,
    stopsView: IStopsView?,
    linesView: ILinesView?,
    localitiesView: ILocalitiesView?
) : ScheduleDelegationAdapter<T>(adapterDelegatesManager), StickyHeaderItemDecoration.StickyHeaderInterface {

    private var multiSearchAdapterItems = listOf<T>()
    private var linesAdapter: LinesAdapter<T>? = null
    private var stopsAdapter: StopsAdapter<T>? = null
    private var localitiesAdapter: LocalitiesAdapter<T>? = null

    /**
     * Each sub-adapter shares this adapter's delegates manager and exists only when its view is
     * non-null, so a null view leaves the matching field null.
     */
    init {
        linesView?.let {
            linesAdapter = LinesAdapter(adapterDelegatesManager = adapterDelegatesManager, linesView = it)
        }
        stopsView?.let {
            stopsAdapter = StopsAdapter(adapterDelegatesManager = adapterDelegatesManager, stopsView = it)
        }
        localitiesView?.let {
            localitiesAdapter = LocalitiesAdapter(adapterDelegatesManager = adapterDelegatesManager, localitiesView = it)
        }
    }

    override fun bindHeaderData(header: View, headerPosition: Int) {
        val headerBinding = SchedulesLinesSectionTitleItemBinding.bind(header)
        // getItem returns null for a header position of -1, so no title is read for it.
        val res = (getItem(headerPosition) as? ScheduleAdapterItem)?.titleRes
        // Setting the height to 0 hides the pinned header when there is no title row above the
        // item or the row carries no title resource.
        if (headerPosition == RecyclerView.NO_POSITION || res == null) {
            header.layoutParams.height = 0
        } else {
            headerBinding.textSectionName.text = header.context.getString(res)
        }
    }

    override fun getHeaderLayout(headerPosition: Int): Int {
        return R.layout.schedules_lines_section_title_item
    }

    /**
     * Example: with headers at 0 and 3, item 4 scans 4 then 3 and returns 3. With no header it
     * returns NO_POSITION (-1). map is eager, so isHeader runs for every position down to 0, not
     * just until the first match.
     */
    override fun getHeaderPositionForItem(itemPosition: Int): Int {
        // Nearest header at or above the item
        return (itemPosition downTo 0)
            .map { Pair(isHeader(it), it) }
            .firstOrNull { it.first }
            ?.second ?: RecyclerView.NO_POSITION
    }

    /**
     * Returns null for any position outside 0 to size-1. With three items, position 3 or -1 gives
     * null, and null items count as size 0.
     */
    fun getItem(position: Int): IScheduleAdapterItem? {
        val itemsSize = items?.size ?: 0
        return when (position >= 0 && position <= itemsSize - 1) {
            true -> items[position]
            false -> null
        }
    }

    /**
     * Only the item's class picks the label: stop rows and line rows get fixed text, and anything
     * else, including an out-of-range position, gets an empty string.
     */
    override fun getSectionName(position: Int): String {
        return when (val selectedItem = getItem(position)) {
            is StopsAdapterItem -> {
                selectedItem.stopArea?.name?.get(0).toString().uppercase(Locale.getDefault())
                "STOPAREA SECTION"
            }
            is LinesAdapterItem -> "LINES SECTION"
            else -> ""
        }
    }

    /**
     * Type 10 marks the title rows that MultiSearchPresenter inserts before each group. The
     * position is read directly, so it must lie within the list.
     */
    override fun isHeader(itemPosition: Int): Boolean {
        return (items[itemPosition] as? ScheduleAdapterItem)?.type == 10
    }

    /**
     * Keeps its own reference to the list before handing it to the base adapter.
     */
    override fun setItems(items: List<T>) {
        multiSearchAdapterItems = items
        super.setItems(items)
    }
}
