package com.`is`.android.views.schedules.airports

import androidx.recyclerview.widget.DiffUtil
import com.`is`.android.data.schedules.model.Airport

/**
 * Airports are the same row when their ids match; the row is redrawn when any field changed.
 */
object AirportDiff : DiffUtil.ItemCallback<Airport>() {
    override fun areItemsTheSame(oldItem: Airport, newItem: Airport) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Airport, newItem: Airport) = oldItem == newItem
}
