/*
 * Draws the no-result row of a schedules search. It takes any item of type 15, whatever its class,
 * and fills a fixed layout with the text and image given to the constructor, so the item carries
 * no data.
 */
package com.`is`.android.views.schedules.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.`is`.android.databinding.SchedulesStopsEmptySearchItemBinding

/**
 * The row saying a search found nothing (type 15).
 */
class ScheduleEmptySearchDelegate(@StringRes private val textRes: Int, @DrawableRes private val imageRes: Int) :
    ScheduleAdapterDelegate<IScheduleAdapterItem, ScheduleEmptySearchDelegate.EmptySearchViewHolder>() {

    override fun getSection(item: IScheduleAdapterItem): Int = -1

    /**
     * Only the type is checked, so a LinesAdapterItem or a plain ScheduleAdapterItem of type 15 is
     * drawn here alike.
     */
    override fun isForViewType(item: IScheduleAdapterItem, items: MutableList<IScheduleAdapterItem>, position: Int) =
        item.type == TYPE_EMPTY_SEARCH

    override fun onCreateViewHolder(parent: ViewGroup) =
        EmptySearchViewHolder(SchedulesStopsEmptySearchItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(item: IScheduleAdapterItem, viewHolder: EmptySearchViewHolder, payloads: MutableList<Any>) {
        // Every such row gets the same text and image; the item is never read.
        viewHolder.binding.textError.setText(textRes)
        viewHolder.binding.imgStar.setImageResource(imageRes)
    }

    class EmptySearchViewHolder(val binding: SchedulesStopsEmptySearchItemBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        const val TYPE_EMPTY_SEARCH = 15
    }
}
