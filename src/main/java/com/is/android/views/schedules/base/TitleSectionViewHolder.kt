/*
 * Wraps an inflated section title row and keeps its binding so its views can be filled.
 */
package com.`is`.android.views.schedules.base

import androidx.recyclerview.widget.RecyclerView
import com.`is`.android.databinding.SchedulesLinesSectionTitleItemBinding

class TitleSectionViewHolder(val binding: SchedulesLinesSectionTitleItemBinding) : RecyclerView.ViewHolder(binding.root)
