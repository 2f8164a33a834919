/*
 * Binds line items of type 1 or 2 to LineViewHolder rows inflated from LineItemV2Binding. It
 * highlights the search text in the line name and wires the row click listener and the optional
 * menu listener.
 */
package com.`is`.android.views.schedules.lines.v2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.`is`.android.databinding.LineItemV2Binding
import com.`is`.android.views.schedules.base.IScheduleAdapterItem
import com.`is`.android.views.schedules.base.LineViewHolder
import com.`is`.android.views.schedules.base.MenuClickListener
import com.`is`.android.views.schedules.base.ScheduleAdapterDelegate

class LinesDelegate(
    private val clickListener: View.OnClickListener,
    private val menuClickListener: MenuClickListener? = null
) : ScheduleAdapterDelegate<LinesAdapterItem, LineViewHolder>() {

    /**
     * Every line row falls in section 0.
     */
    override fun getSection(item: IScheduleAdapterItem) = 0

    /**
     * Reads the item from items[position] and does not use the item argument.
     */
    override fun isForViewType(item: IScheduleAdapterItem, items: List<IScheduleAdapterItem>, position: Int): Boolean {
        val linesAdapterItem = items[position] as? LinesAdapterItem
        return linesAdapterItem != null && (linesAdapterItem.type == 1 || linesAdapterItem.type == 2)
    }

    override fun onCreateViewHolder(parent: ViewGroup) = LineViewHolder(
        LineItemV2Binding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ), menuClickListener
    )

    override fun onBindViewHolder(item: LinesAdapterItem, viewHolder: LineViewHolder, payloads: List<Any>) {
        // Items with no line return here, so nothing is bound and no click listener is set.
        val line = item.line ?: return
        highlightSearchedText(item.filterText, line.sname, viewHolder.binding.lineName)

        viewHolder.bindView(item)
        viewHolder.itemView.setOnClickListener(clickListener)
    }
}
