/*
 * Shows a public-transport step's disruptions in the roadmap timeline. A header label shows the
 * first disruption's icon and HTML title, and an expandable section below it holds a list of all
 * the step's disruptions. Each constructor inflates the layout and looks up the child views, and
 * `populateView` then fills them for one step. The expanded flag lives in `TimelineStates`, keyed
 * by adapter position and "disruptions_expanded", so it survives view recycling. A click flips
 * that flag, tracks an analytics event only when opening, animates the toggle, and then nudges an
 * enclosing `GuidingStepCardScrollView`.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.publictransport

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.ComponentActivity
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.calberio.feature.interop.transport.DisruptionPatternAndroidViewFactory
import com.calberio.instantbase.model.disruptions.getDrawable
import com.calberio.instantbase.model.trip.results.step.Step
import com.calberio.sdktagmanager.SDKTagManager
import com.calberio.sdktagmanager.events.Events
import com.calberio.sdktagmanager.trackbuilder.extras
import com.`is`.android.R
import com.`is`.android.domain.trip.results.step.PTStep
import com.`is`.android.sharedextensions.displayHtmlText
import com.`is`.android.sharedextensions.findParent
import com.`is`.android.tools.Tools
import com.`is`.android.views.guiding.steps.view.GuidingStepCardScrollView
import com.`is`.android.views.roadmapv2.timeline.TimelineStates
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.stops.StopsExpandableLayout

class TimelineDisruptionsLayout : LinearLayout {

    constructor(context: Context) : super(context, null, R.attr.timelineDisruptionsStyle) {
        initLayout()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs, R.attr.timelineDisruptionsStyle) {
        initLayout()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, R.attr.timelineDisruptionsStyle) {
        initLayout()
    }

    private lateinit var stepDisruptionAlertLabel: TextView
    private lateinit var stepDisruptionAlertArrow: ImageView
    private lateinit var stepDisruptionExpandable: StopsExpandableLayout
    /**
     * Read from a boolean resource once, when the view is built, and passed unchanged to every
     * `DisruptionsRecyclerViewAdapter` this view creates.
     */
    private val disruptionALaSytral: Boolean = resources.getBoolean(R.bool.roadmap_sytral_disruptions_for_pt)

    /**
     * Looks only at the first disruption, and returns null for a non-`PTStep` step or when there
     * are no disruptions or no criticity.
     */
    fun getStepDisruptionCriticity(step: Step): String? {
        return (step as? PTStep)?.disruptions?.firstOrNull()?.criticity
    }

    /**
     * Must run before `populateView`, because the three `lateinit` view fields are assigned only
     * here.
     */
    private fun initLayout() {
        inflate(context, R.layout.roadmap_v2_timeline_disruptions_layout, this)

        stepDisruptionAlertLabel = findViewById(R.id.step_alert_traffic_header_label)
        stepDisruptionAlertArrow = findViewById(R.id.step_alert_traffic_header_arrow)
        stepDisruptionExpandable = findViewById(R.id.step_disruptions_expandable)
    }

    /**
     * Stores the inverted flag before the animation starts, so later binds of this position see
     * the new state. After the toggle finishes, a 10-pixel vertical scroll of the first enclosing
     * `GuidingStepCardScrollView` is posted to its message queue, and nothing happens when there
     * is no such parent.
     */
    private fun toggleDisruptionsAlertPannel(adapterPos: Int, timelineStates: TimelineStates) {
        timelineStates.storeState(adapterPos, "disruptions_expanded", timelineStates.getStateBoolean(adapterPos, "disruptions_expanded", false).not())

        stepDisruptionExpandable.toggle(animate = true) {
            stepDisruptionExpandable.findParent(GuidingStepCardScrollView::class.java).firstOrNull()?.let { scrollView ->
                scrollView.post {
                    scrollView.smoothScrollBy(0, 10)
                }
            }
        }
    }

    fun populateView(step: Step, timelineStates: TimelineStates, adapterPos: Int, tagManager: SDKTagManager, patternViewFactory: DisruptionPatternAndroidViewFactory?, activity: ComponentActivity?) {
        stepDisruptionExpandable.setArrowView(stepDisruptionAlertArrow)
        // The view may be recycled from another step, so the previous disruptions list is removed
        // before a new one is added.
        stepDisruptionExpandable.removeAllViews()

        // Restores the stored state without animation. The default is false, so a position never
        // toggled starts collapsed.
        if (timelineStates.getStateBoolean(adapterPos, "disruptions_expanded", false)) {
            stepDisruptionExpandable.expand(false, false)
        } else {
            stepDisruptionExpandable.collapse(false, false)
        }

        if (step is PTStep && step.hasDisruptions()) {
            isVisible = true
            val disruptions = step.disruptions

            // Only the first disruption drives the header's icon and title, while the list below
            // receives every disruption.
            disruptions[0].also { firstDisruption ->
                stepDisruptionAlertLabel.setCompoundDrawablesWithIntrinsicBounds(firstDisruption.getDrawable(), 0, 0, 0)
                // 12 dp is converted to pixels for the gap between the icon and the title text.
                stepDisruptionAlertLabel.compoundDrawablePadding = Tools.convertDpToPixel(12f, context).toInt()
                stepDisruptionAlertLabel.displayHtmlText(firstDisruption.title)
            }

            // A new `RecyclerView` is built on every bind, replacing the one removed above.
            stepDisruptionExpandable.addView(RecyclerView(context).apply {
                layoutManager = LinearLayoutManager(context)
                adapter = DisruptionsRecyclerViewAdapter(context, disruptions, disruptionALaSytral, patternViewFactory, activity, step.line)
            })
        } else {
            isVisible = false
        }

        // Reads the flag before it is toggled, so the event is tracked only when going from
        // collapsed to expanded. The "type" pair is null when the step has no criticity.
        setOnClickListener {
            if (timelineStates.getStateBoolean(adapterPos, "disruptions_expanded", false).not()) {
                tagManager.track {
                    mixpanel(Events.ROADMAP_TRAFIC) {
                        extras = extras(
                                "mode" to step.mode.mode,
                                getStepDisruptionCriticity(step)?.let { "type" to it }
                        )
                    }
                }
            }

            // Runs after the tracking check so that the check sees the state from before the
            // click.
            toggleDisruptionsAlertPannel(adapterPos, timelineStates)
        }
    }
}
