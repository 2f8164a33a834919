/*
 * Shows one departure time row with its destination and schedule time, taken from the
 * NextDeparture inside a NextDepartureDirectionTimeAdapterItem. The interaction is nullable:
 * without it the row is still bound but no click listener is set.
 */
package com.`is`.android.views.schedules.nextdeparturesv2.adapterdelegates

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.calberio.model.core.data.place.RealTimeStatus
import com.`is`.android.databinding.NextDeparturesDirectionTimeItemBinding

class NextDepartureDirectionTimeHolder(
    val binding: NextDeparturesDirectionTimeItemBinding,
    private val interaction: NextDepartureDirectionTimeItemInteraction?
) : RecyclerView.ViewHolder(binding.root){

    constructor(
        inflater: LayoutInflater,
        parent: ViewGroup,
        interaction: NextDepartureDirectionTimeItemInteraction?
    ) : this(
        NextDeparturesDirectionTimeItemBinding.inflate(inflater, parent, false),
        interaction)

    fun bindView(item: NextDepartureDirectionTimeAdapterItem) {
        with(item.nextDeparture) {
            // Destination visibility is not changed here; a null destinationdisplay just leaves
            // the text empty.
            binding.destinationText.text = destinationdisplay
            binding.timeText.setSchedule(
                // Fallback to theoretic when real time is missing or invalid
                RealTimeStatus.tryFrom(realtime) ?: RealTimeStatus.THEORETIC,
                info,
                departurewait,
                departureHour,
                item.isDisplayLastMinutes
            )
            // The delegate always passes a non-null interaction, so the listener is replaced on
            // each bind and reports the item currently shown.
            interaction?.let { interaction ->
                binding.nextDepartureDirectionItemItemRoot.setOnClickListener {
                    interaction.onItemClicked(item.nextDeparture, item.direction, item.line)
                }
            }
        }
    }
}
