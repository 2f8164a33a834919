/*
 * Builds a list adapter that shows notes as rounded cards whose HTML description carries tappable
 * links. notesAdapter pairs a diff callback with the single delegate from notesDelegate, so list
 * updates are diffed off the main thread before rows rebind. Each bind restyles the card
 * background from either the caller's color or a fixed color resource, depending on a boolean
 * resource.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.note

import android.text.method.LinkMovementMethod
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.calberio.core.util.views.ViewOutlineProvider
import com.calberio.instantbase.model.trip.results.Notes
import com.`is`.android.R
import com.`is`.android.databinding.RoadmapItemNoteBinding
import com.`is`.android.sharedextensions.dp2px
import com.`is`.android.sharedextensions.linkifyHtml

fun notesAdapter(noteColor: Int) =
    AsyncListDifferDelegationAdapter(NotesDiffCallback(), notesDelegate(noteColor))

fun notesDelegate(noteColor: Int): AdapterDelegate<List<Notes>> = adapterDelegateViewBinding<Notes, Notes, RoadmapItemNoteBinding>(
    viewBinding = { inflater, root -> RoadmapItemNoteBinding.inflate(inflater, root, false) },
    block = {
        bind {
            binding.noteItemRoot.apply {
                // Clipping only takes effect together with the outline provider set next, which
                // rounds the corners by 8 dp converted to pixels.
                clipToOutline = true
                outlineProvider = ViewOutlineProvider.corneredBounds(this@adapterDelegateViewBinding.context.dp2px(8))
                // Alpha 17 of 255 gives a faint tint of the operator color, e.g. opaque 0xFF0055AA
                // becomes 0x110055AA; otherwise noteColor is ignored.
                setBackgroundColor(
                    if (this@adapterDelegateViewBinding.context.resources.getBoolean(R.bool.roadmap_notes_color_by_operator))
                        ColorUtils.setAlphaComponent(noteColor, 17)
                    else
                        ContextCompat.getColor(this@adapterDelegateViewBinding.context, R.color.roadmap_notes_background_color)
                )
            }
            binding.noteDescription.apply {
                // Without this movement method, links produced by linkifyHtml would render but not
                // respond to taps.
                movementMethod = LinkMovementMethod.getInstance()
                text = item.description.linkifyHtml()
            }
        }
    }
)
