/*
 * Draws the loading row. It takes any item of type 12, whatever its class, and shows the inflated
 * layout as it is; the row belongs to no fast scroller section.
 */
package com.`is`.android.views.schedules.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.`is`.android.databinding.SchedulesStopsLoadingItemBinding

/**
 * The loading row (type 12).
 */
class ScheduleLoadingDelegate : ScheduleAdapterDelegate<IScheduleAdapterItem, ScheduleLoadingDelegate.LoadingViewHolder>() {

    override fun getSection(item: IScheduleAdapterItem): Int = -1

    override fun isForViewType(item: IScheduleAdapterItem, items: MutableList<IScheduleAdapterItem>, position: Int) =
        item.type == TYPE_LOADING

    override fun onCreateViewHolder(parent: ViewGroup) =
        LoadingViewHolder(SchedulesStopsLoadingItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(item: IScheduleAdapterItem, viewHolder: LoadingViewHolder, payloads: MutableList<Any>) {
    }

    class LoadingViewHolder(val binding: SchedulesStopsLoadingItemBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        /**
         * Kept apart from 13, 14 and 15 of the sibling delegates, since these delegates pick their
         * rows by type.
         */
        const val TYPE_LOADING = 12
    }
}
