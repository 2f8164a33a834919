package com.`is`.android.views.schedules.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.`is`.android.databinding.SchedulesStopsErrorItemBinding

/**
 * The error row (type 13): its image and text; a click asks the screen to load again.
 */
class ScheduleErrorDelegate(private val listener: SchedulesErrorClickListener) :
    ScheduleAdapterDelegate<ScheduleAdapterItem, ScheduleErrorDelegate.ErrorViewHolder>() {

    override fun getSection(item: IScheduleAdapterItem): Int = -1

    override fun isForViewType(item: IScheduleAdapterItem, items: MutableList<IScheduleAdapterItem>, position: Int) =
        item is ScheduleAdapterItem && item.type == TYPE_ERROR

    override fun onCreateViewHolder(parent: ViewGroup) =
        ErrorViewHolder(SchedulesStopsErrorItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(item: ScheduleAdapterItem, viewHolder: ErrorViewHolder, payloads: MutableList<Any>) {
        item.errorImageRes?.let { viewHolder.binding.imgStar.setImageResource(it) }
        item.errorTextRes?.let { viewHolder.binding.errorText.setText(it) }
        viewHolder.itemView.setOnClickListener { handleRefreshClick(this, it) }
    }

    class ErrorViewHolder(val binding: SchedulesStopsErrorItemBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        const val TYPE_ERROR = 13

        @JvmStatic
        fun handleRefreshClick(delegate: ScheduleErrorDelegate, view: View) {
            delegate.listener.onRefreshErrorClicked()
        }
    }
}
