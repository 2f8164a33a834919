package com.`is`.android.views.roadmapv2.timeline.view.steps.note

import androidx.recyclerview.widget.DiffUtil
import com.calberio.instantbase.model.trip.results.Notes

/**
 * A note is the same item when its code is the same, and unchanged when its description is too.
 */
class NotesDiffCallback : DiffUtil.ItemCallback<Notes>() {
    override fun areItemsTheSame(oldItem: Notes, newItem: Notes): Boolean = oldItem.code == newItem.code

    override fun areContentsTheSame(oldItem: Notes, newItem: Notes): Boolean = oldItem == newItem
}
