/*
 * Draws the row shown before any search is typed. Any item of type 14 gets the fixed text and
 * image passed to the constructor, and the row belongs to no fast scroller section.
 */
package com.`is`.android.views.schedules.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.`is`.android.databinding.SchedulesStopsSearchItemBinding

/**
 * The row inviting a search, before any (type 14).
 */
class ScheduleSearchDelegate(@StringRes private val textRes: Int, @DrawableRes private val imageRes: Int) :
    ScheduleAdapterDelegate<IScheduleAdapterItem, ScheduleSearchDelegate.SearchViewHolder>() {

    override fun getSection(item: IScheduleAdapterItem): Int = -1

    /**
     * Type alone decides, so LinesFragment's LinesAdapterItem of this type is drawn here.
     */
    override fun isForViewType(item: IScheduleAdapterItem, items: MutableList<IScheduleAdapterItem>, position: Int) =
        item.type == TYPE_SEARCH

    override fun onCreateViewHolder(parent: ViewGroup) =
        SearchViewHolder(SchedulesStopsSearchItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(item: IScheduleAdapterItem, viewHolder: SearchViewHolder, payloads: MutableList<Any>) {
        // The layout's views are named errorText and imgStar, yet here they hold the search prompt
        // and its icon.
        viewHolder.binding.errorText.setText(textRes)
        viewHolder.binding.imgStar.setImageResource(imageRes)
    }

    class SearchViewHolder(val binding: SchedulesStopsSearchItemBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        const val TYPE_SEARCH = 14
    }
}
