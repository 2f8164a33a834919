/*
 * Binds one direction section header. A click forwards the item's departure, direction and line to
 * the shared interaction callback. The line icon is built only when a line exists and the delegate
 * has not asked to hide icons. The label comes from the direction's display value or its direction
 * value.
 */
package com.`is`.android.views.schedules.nextdeparturesv2.adapterdelegates

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.`is`.android.databinding.NextDeparturesDirectionSectionItemBinding

class NextDepartureDirectionHolder(
        val binding: NextDeparturesDirectionSectionItemBinding,
        private val hideLineIcon: Boolean,
        private val interaction: NextDepartureDirectionSectionInteraction
) : RecyclerView.ViewHolder(binding.root){

    fun bind(item: NextDepartureDirectionSectionAdapterItem) {
        // The listener is replaced on each bind, so a recycled header reports the item it
        // currently shows.
        binding.nextDepartureDirectionSection.setOnClickListener {
            interaction.onItemClicked(item.nextDeparture, item.scheduleDirection, item.line)
        }

        if (item.line != null && !hideLineIcon) {
            binding.nextDepartureDirectionSectionLineIcon.build(item.line)
            binding.nextDepartureDirectionSectionLineIcon.visibility = View.VISIBLE
        } else {
            binding.nextDepartureDirectionSectionLineIcon.visibility = View.GONE
        }

        // Falls back to direction when display is null or empty; the text is hidden only when
        // neither gives anything to show.
        binding.nextDepartureDirectionSectionText.text =
                item.scheduleDirection.display?.takeIf { it.isNotEmpty() } ?: item.scheduleDirection.direction
        // Reading back the text just set covers both a null and an empty fallback direction.
        binding.nextDepartureDirectionSectionText.visibility =
                if (binding.nextDepartureDirectionSectionText.text.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
    }
}
