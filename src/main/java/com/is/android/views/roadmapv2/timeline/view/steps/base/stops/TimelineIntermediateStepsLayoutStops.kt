/*
 * Fills an expandable panel with one child view per intermediate stop. It sets the panel open or
 * closed without animation, and a separate toggle call animates it later. populateView first
 * attaches the arrow image and clears the old children. It then builds views from the given
 * indications, or from the step itself when that list is empty, using one factory instance that is
 * kept for the view's life.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.base.stops

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.calberio.instantbase.model.trip.results.Indication
import com.calberio.instantbase.model.trip.results.step.Step
import com.`is`.android.R
import com.`is`.android.domain.trip.results.step.PTStep

class TimelineIntermediateStepsLayoutStops : StopsExpandableLayout {

    private val intermediateStepViewFactory = IntermediateStepViewFactory()

    constructor(context: Context) : super(context, null, R.attr.timelineIntermediateStepsStyle)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, R.attr.timelineIntermediateStepsStyle)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        R.attr.timelineIntermediateStepsStyle
    )

    fun populateView(
        step: Step,
        indications: List<Indication> = listOf(),
        intermediateStepsExpanded: Boolean,
        stepIntermediateStepsLabelArrow: ImageView
    ) {
        setArrowView(stepIntermediateStepsLabelArrow)
        // Clearing first means that binding this view again replaces the stop views instead of
        // adding to them.
        removeAllViews()

        val intermediateStepsViews = if (indications.isEmpty()) {
            intermediateStepViewFactory.createIntermediateStepsViews(context, this, step)
        } else {
            intermediateStepViewFactory.createIntermediateStepsViews(context, this, indications)
        }

        // create new stops views

        intermediateStepsViews?.also { addNewViews ->
            if (addNewViews.isNotEmpty()) {
                if (step is PTStep) {
                    step.steps.forEach {
                        it.name
                    }
                }

                // add new stops views
                addNewViews.forEach { addView(it) }
                requestLayout()
            }
        }

        // This runs after the children are added and uses no animation or alignment, so the panel
        // opens or closes at once to match the stored state.
        if (intermediateStepsExpanded) {
            expand(animate = false, align = false)
        } else {
            collapse(animate = false, align = false)
        }
    }

    /**
     * onEnd receives the container height when the animated toggle finishes. The default callback
     * does nothing.
     */
    fun toggleIntermediateStepsPanel(onEnd: (containerHeight: Int) -> Unit = {}) {
        toggle(
            animate = true,
            align = true,
            onStart = null,
            onEnd = onEnd
        )
    }
}
