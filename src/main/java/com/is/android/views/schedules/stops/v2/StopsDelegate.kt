/*
 * Renders StopsAdapterItem rows of type 3 or 4 as inflated stop rows. It highlights the search
 * text in the stop name, binds the item through the view holder and sets the shared row click
 * listener. The optional menu listener is handed to each view holder.
 */
package com.`is`.android.views.schedules.stops.v2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.calberio.instantbase.model.Place
import com.`is`.android.databinding.SchedulesStopsItemV2Binding
import com.`is`.android.views.schedules.base.IScheduleAdapterItem
import com.`is`.android.views.schedules.base.MenuClickListener
import com.`is`.android.views.schedules.base.ScheduleAdapterDelegate
import com.`is`.android.views.schedules.base.StopAreaViewHolder

class StopsDelegate(
    private val clickListener: View.OnClickListener,
    private val menuClickListener: MenuClickListener? = null
)
    : ScheduleAdapterDelegate<StopsAdapterItem, StopAreaViewHolder>() {

    override fun getSection(item: IScheduleAdapterItem): Int {
        // no section for stops
        return 0
    }

    override fun isForViewType(
        item: IScheduleAdapterItem,
        items: MutableList<IScheduleAdapterItem>,
        position: Int
    ): Boolean {
        // Reads the entry from items at position rather than from the item argument. Anything that
        // is not a StopsAdapterItem is left to other delegates.
        val stopsItem = items[position] as? StopsAdapterItem ?: return false
        return stopsItem.type == 3 || stopsItem.type == 4
    }

    override fun onCreateViewHolder(parent: ViewGroup): StopAreaViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Inflated with attachToRoot false, because the RecyclerView attaches the row itself.
        val binding = SchedulesStopsItemV2Binding.inflate(inflater, parent, false)
        return StopAreaViewHolder(binding, menuClickListener)
    }

    override fun onBindViewHolder(
        item: StopsAdapterItem,
        viewHolder: StopAreaViewHolder,
        payloads: MutableList<Any>
    ) {
        // Rows without a stop area are left unbound: no highlight, data or click listener is set.
        val stopArea: Place = item.stopArea ?: return

        highlightSearchedText(item.filterText, stopArea.name, viewHolder.binding.name)
        viewHolder.bindView(item)
        // One shared listener is set on every row.
        viewHolder.itemView.setOnClickListener(clickListener)
    }
}
