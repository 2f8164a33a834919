package com.`is`.android.views.schedules.base

import android.view.LayoutInflater
import android.view.ViewGroup
import com.`is`.android.databinding.SchedulesLinesSectionTitleItemBinding

/**
 * This Section is used to display the header of a section which is a string type
 */

class ScheduleTitleSectionDelegate :
	ScheduleAdapterDelegate<ScheduleAdapterItem, TitleSectionViewHolder>() {

	/**
	 * Title rows belong to no section, so this returns -1 for every item.
	 */
	override fun getSection(item: IScheduleAdapterItem): Int = -1

	// Type 10 marks a section title item
	override fun isForViewType(
		item: IScheduleAdapterItem, items: MutableList<IScheduleAdapterItem>, position: Int) = items[position] is ScheduleAdapterItem && (items[position] as ScheduleAdapterItem).type == 10

	override fun onCreateViewHolder(parent: ViewGroup): TitleSectionViewHolder {
		val binding = SchedulesLinesSectionTitleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
		return TitleSectionViewHolder(binding)
	}

	/**
	 * Payloads are ignored; the whole title is rebound each time.
	 */
	override fun onBindViewHolder(item: ScheduleAdapterItem, viewHolder: TitleSectionViewHolder, payloads: List<Any>) {
		// With no titleRes the text is left unchanged, so a recycled holder keeps the previous
		// section name.
		item.titleRes?.let {
			viewHolder.binding.textSectionName.text = viewHolder.itemView.context.getString(it)
		}
	}
}
