/*
 * Adapter delegate for locality rows: it claims LocalitiesAdapterItem entries of type 5 or 6 and
 * inflates a LocalityViewHolder with the optional menu listener. On each bind it fills the holder
 * and attaches the one shared click listener to the row view.
 */
package com.`is`.android.views.schedules.localities

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.`is`.android.databinding.SchedulesLocalityItemBinding
import com.`is`.android.views.schedules.base.IScheduleAdapterItem
import com.`is`.android.views.schedules.base.LocalityViewHolder
import com.`is`.android.views.schedules.base.MenuClickListener
import com.`is`.android.views.schedules.base.ScheduleAdapterDelegate

class LocalitiesDelegate(private val clickListener: View.OnClickListener, private val menuClickListener: MenuClickListener? = null) :
        ScheduleAdapterDelegate<LocalitiesAdapterItem, LocalityViewHolder>() {
    /**
     * Tests items[position] rather than the item argument; entries of any other class give null
     * and are rejected.
     */
    override fun isForViewType(item: IScheduleAdapterItem, items: List<IScheduleAdapterItem>, position: Int): Boolean =
            (items[position] as? LocalitiesAdapterItem)?.type == 5 || (items[position] as? LocalitiesAdapterItem)?.type == 6

    /**
     * Every row reports section 0.
     */
    override fun getSection(item: IScheduleAdapterItem): Int = 0

    override fun onCreateViewHolder(parent: ViewGroup): LocalityViewHolder {
        return LocalityViewHolder(SchedulesLocalityItemBinding.inflate(LayoutInflater.from(parent.context),parent,false), menuClickListener)
    }

    override fun onBindViewHolder(item: LocalitiesAdapterItem, viewHolder: LocalityViewHolder, payloads: List<Any>) {
        viewHolder.bindView(item)
        // Every row gets the same listener, so the click handler must work out the locality from
        // the clicked view itself.
        viewHolder.itemView.setOnClickListener(clickListener)
    }
}
