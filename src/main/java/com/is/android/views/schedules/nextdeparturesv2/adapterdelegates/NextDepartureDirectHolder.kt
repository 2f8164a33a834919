/*
 * Holds the views of one direct schedule row and fills them from the time data of a
 * NextDepartureDirectAdapterItem. The secondary constructor inflates the binding for a parent, and
 * bindView then sets the visibility of the optional texts on every call, so a recycled row keeps
 * no visibility from a previous item.
 */
package com.`is`.android.views.schedules.nextdeparturesv2.adapterdelegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.calberio.model.core.data.place.RealTimeStatus
import com.`is`.android.databinding.NextDeparturesDirectItemBinding

class NextDepartureDirectHolder(val binding: NextDeparturesDirectItemBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Inflates with attachToParent false because RecyclerView adds the row to its parent itself.
     */
    constructor(
            inflater: LayoutInflater,
            parent: ViewGroup
    ) : this(
            NextDeparturesDirectItemBinding.inflate(
                    inflater,
                    parent,
                    false
            )
    )

    fun bindView(item: NextDepartureDirectAdapterItem) {
        with(item.schedulesDirect) {
            with(time) {
                // GONE takes the journey name out of the layout, so both null and "" leave no
                // blank line.
                if (vehiclejourneyname.isNullOrEmpty()) {
                    binding.vehicleJourneyNameText.visibility = View.GONE
                } else {
                    binding.vehicleJourneyNameText.apply {
                        visibility = View.VISIBLE
                        text = vehiclejourneyname
                    }
                }
                binding.destinationText.text = destinationdisplay
                // INVISIBLE, unlike GONE, keeps the destination's space in the layout; only null
                // hides it, so an empty string stays visible.
                binding.destinationText.visibility = if (destinationdisplay != null) View.VISIBLE else View.INVISIBLE
                // Fallback to theoretic when real time is missing or invalid
                binding.timeText.setSchedule(
                    RealTimeStatus.tryFrom(realtime) ?: RealTimeStatus.THEORETIC,
                    info,
                    departurewait,
                    departureHour,
                    item.isDisplayLastMinutes
                )
            }
        }
    }
}
