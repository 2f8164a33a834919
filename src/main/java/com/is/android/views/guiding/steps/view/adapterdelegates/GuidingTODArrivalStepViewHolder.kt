/*
 * Shows the arrival end of an on-demand transport step in the guiding timeline, using its own
 * layout that is inflated without attaching to the parent. bindView sets the mode's circle icon
 * and the line's long name. It then asks LineIconLoader to load the line image into the operator
 * view, using the line's id, image data, short name and parsed colours. The header title is the
 * vertical anchor for the timeline's departure point.
 */
package com.`is`.android.views.guiding.steps.view.adapterdelegates

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.calberio.core.data.transport.getDrawableCircle
import com.calberio.core.util.LineIconLoader
import com.`is`.android.R
import com.`is`.android.domain.trip.results.step.TODStep
import com.`is`.android.sharedextensions.parseColor
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineBaseStepDecoratableViewHolder

class GuidingTODArrivalStepViewHolder(
    parent: ViewGroup
) : TimelineBaseStepDecoratableViewHolder(
    LayoutInflater.from(parent.context).inflate(
        R.layout.guiding_roadmap_v2_timeline_item_step_tod_arrival_layout,
        parent,
        false
    )
) {
    private var stepHeaderTitle: TextView = itemView.findViewById(R.id.step_header_title)

    private val stepHeaderImage: ImageView = itemView.findViewById(R.id.step_header_image)

    private var modeText: TextView = itemView.findViewById(R.id.text_mode)
    private var operatorImg: ImageView = itemView.findViewById(R.id.image_operator)
    private var operatorText: TextView = itemView.findViewById(R.id.text_operator)

    private var infoView: ImageView = itemView.findViewById(R.id.moreInfoButton)
    private var moreInfoClickZone: View = itemView.findViewById(R.id.moreInfoClickZone)

    fun bindView(step: TODStep) {
        val mode = step.mode
        val context = stepHeaderImage.context
        // The circle drawable comes from the step's mode, so every line of the same mode gets the
        // same header icon.
        stepHeaderImage.setImageDrawable(mode.getDrawableCircle(context))

        operatorText.text = step.line.lname
        // Color.WHITE is the fallback given to parseColor for both the line colour and its text
        // colour.
        LineIconLoader.instance.loadLineDrawable(
            itemView.context,
            step.line.id,
            step.line.imageTimestamp,
            step.line.imageName,
            step.line.coloururl.parseColor(Color.WHITE),
            step.line.textcoloururl.parseColor(Color.WHITE),
            step.line.sname,
            operatorImg
        )
    }

    /**
     * The timeline decoration aligns its departure point vertically with this title.
     */
    override fun getDeparturePointYAnchorView() = stepHeaderTitle
}
