/*
 * Holds the feedback footer view, inflated from a layout that contains a yes button and a no
 * button. init attaches the click listeners once per holder, so each tap runs the matching
 * callback passed in by the delegate. Because nothing depends on the bound item, a recycled holder
 * keeps working without any rebinding.
 */
package com.`is`.android.views.roadmapv2.timeline.view.footers.feedback

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.`is`.android.R

class TimelineFooterFeedbackHolder(parent: ViewGroup,
    private val onYesClicked: () -> Unit,
    private val onNoClicked: () -> Unit,
) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.roadmap_v2_timeline_item_feedback, parent, false)) {

    private val buttonYes: MaterialButton = itemView.findViewById(R.id.button_yes)

    private val buttonNo: MaterialButton = itemView.findViewById(R.id.button_no)

    init {
        buttonYes.setOnClickListener { onYesButtonClick() }
        buttonNo.setOnClickListener { onNoButtonClick() }
    }

    private fun onYesButtonClick() {
        onYesClicked()
    }

    private fun onNoButtonClick() {
        onNoClicked()
    }
}
