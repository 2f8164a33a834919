/*
 * Fills one timeline step row of a RecyclerView from a Step: header, title, mobility facilities,
 * subtitle, duration, intermediate stops label and list, exit and via blocks, and a map button.
 * bindItem drives the whole bind and calls displayExitDirection and displayVia. The expanded state
 * of the intermediate list is kept in TimelineStates under the row's adapter position and the key
 * "intermediate_steps_expanded". The companion function reads and flips that same entry when the
 * label is clicked. Rows are reused, so each bind sets both branches of every visibility and puts
 * the via constraints back before it may move them again.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.basic

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.calberio.core.R as CoreR
import com.calberio.instantbase.model.trip.results.step.Step
import com.calberio.model.core.data.transport.Modes
import com.`is`.android.Contents
import com.`is`.android.R
import com.`is`.android.sharedextensions.dp2px
import com.`is`.android.sharedextensions.getIdentifier
import com.`is`.android.sharedextensions.setNullIfBlank
import com.`is`.android.views.guiding.steps.view.GuidingStepCardScrollView
import com.`is`.android.views.roadmapv2.timeline.RoadmapV2TimelineListener
import com.`is`.android.views.roadmapv2.timeline.TimelineStates
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineBaseStepDecoratableViewHolder
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineViewHolderHelper
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.stops.TimelineIntermediateStepsLayoutStops

/**
 * Open so that subclasses can override displayVia and the two move functions that reorder the via
 * block and the step frame.
 */
open class TimelineBasicStepViewHolder(view: View) : TimelineBaseStepDecoratableViewHolder(view) {
    /**
     * Inflates the step layout with attachToRoot false, because the RecyclerView attaches the row
     * itself.
     */
    constructor(parent: ViewGroup) : this(
        LayoutInflater.from(parent.context).inflate(
            R.layout.roadmap_v2_timeline_item_step_view,
            parent, false
        )
    )

    /**
     * Only the companion toggle handler reads this, walking three parents up from it to look for
     * an enclosing scroll view.
     */
    private val stepRootLayout: ViewGroup = itemView.findViewById(R.id.layout_timeline_step_root)
    val stepFrameLayout: FrameLayout = itemView.findViewById(R.id.layout_timeline_step_item)

    val stepTitle: TextView = itemView.findViewById(R.id.step_title)
    private val stepMobilityFacilities: TextView =
        itemView.findViewById(R.id.step_mobility_facilities)
    val stepSubtitle: TextView = itemView.findViewById(R.id.step_subtitle)
    val timelineStepStopsAndDurationLayout: LinearLayout =
        itemView.findViewById(R.id.timelineStepStopsAndDurationLayout)
    private val stepIntermediateStepsLabelLayout: ViewGroup =
        itemView.findViewById(R.id.step_intermediate_steps_label_layout)
    private val stepIntermediateStepsLabelArrow: ImageView =
        itemView.findViewById(R.id.step_intermediate_steps_label_arrow)
    val stepIntermediateStepsLabelText: TextView =
        itemView.findViewById(R.id.step_intermediate_steps_label_text)
    private val stepDuration: TextView = itemView.findViewById(R.id.step_duration)
    val stepHeaderTitle: TextView = itemView.findViewById(R.id.step_header_title)
    val stepOverflow: View = itemView.findViewById(R.id.step_overflow)
    private val exitDirectionLayout: LinearLayout = itemView.findViewById(R.id.exit_direction_layout)
    private val exitDirectionIcon: ImageView =  itemView.findViewById(R.id.exit_direction_icon)
    private val exitDirectionText: TextView = itemView.findViewById(R.id.exit_direction_text)
    /**
     * These four via views are nullable because findViewById returns null when the inflated layout
     * lacks the id. Every use goes through ?. so a layout without a via block just skips that
     * part.
     */
    var viaDirectionLayout: ConstraintLayout? =  itemView.findViewById(R.id.via_direction_layout)
    var viaDirectionText: TextView? = itemView.findViewById(R.id.via_direction_text)
    var viaDirectionTitle: TextView? = itemView.findViewById(R.id.via_direction_title)
    var viaDirectionIcon: ImageView? = itemView.findViewById(R.id.via_direction_icon)
    val stepIntermediateStepsLayout: TimelineIntermediateStepsLayoutStops =
        itemView.findViewById(R.id.step_intermediate_steps_layout)

    /**
     * Evaluated once when the holder is built from the network options, so a later change to those
     * options is not seen by an existing holder.
     */
    var isTripPlannerViaNavigo =
        Contents.get().network.hasOption("PT_TRIP_PLANNER", "VIANAVIGO")

    /**
     * Shows the exit block when the step has an exit point and hides it otherwise.
     */
    private fun displayExitDirection(context : Context, step: Step){
        val exitPoint = step.exitPoint
        if(exitPoint!= null){
            exitDirectionLayout.visibility = View.VISIBLE
            exitDirectionText.text = exitPoint.getNameOrDefault(context)
            // Resources.getIdentifier returns 0 for an unknown drawable name, so a zero or
            // negative result falls back to the exit point's default icon name.
            var i = context.resources.getIdentifier(exitPoint.getIconCodeNameOrDefault(),"drawable",context.packageName)
            if(i<=0){
                i = context.resources.getIdentifier(exitPoint.getDefaultIconCodeName(),"drawable",context.packageName)
            }
            exitDirectionIcon.setImageResource(i)

            // While the exit block is visible, the header title's bottom margin is set to 0 and
            // its other margins are kept.
            val stepLayoutParams : ViewGroup.MarginLayoutParams = stepHeaderTitle.layoutParams as ViewGroup.MarginLayoutParams
            stepLayoutParams.setMargins(stepLayoutParams.leftMargin, stepLayoutParams.topMargin,stepLayoutParams.rightMargin,0)
            stepHeaderTitle.layoutParams = stepLayoutParams
        }else{
            exitDirectionLayout.visibility = View.GONE
        }
    }

    /**
     * The adapter position is captured once at the start and used as the key for the expand state
     * and for the label's click listener.
     */
    fun bindItem(step: Step, timelineStates: TimelineStates, timelineListener: RoadmapV2TimelineListener?) {
        val position = adapterPosition
        val context = itemView.context

        // Header title
        stepHeaderTitle.text =
            TimelineViewHolderHelper.formatHeaderTitle(step, showPMRIcons)

        // Same formatting as the visible header, but the third argument is true only when fromStop
        // has a non-blank address. This result feeds only the accessibility text.
        val headerTitle =
            TimelineViewHolderHelper.formatHeaderTitle(
                step,
                showPMRIcons,
                step.fromStop?.address.setNullIfBlank() != null
            )
        // The address is appended with no separator. For example, a header "Gare" with a null
        // fromStop gives "Gare", which is then put into the start_to format string.
        val contentDescription = (headerTitle?.toString() ?: "") + (step.fromStop?.address ?: "")
        stepHeaderTitle.contentDescription = String.format(
            context.resources.getString(CoreR.string.start_to), contentDescription
        )
        displayExitDirection(context,step)
        displayVia(context,step)

        // Hide the header when walking after another mode
        if (step.previousMode != null && step.mode == Modes.WALK) {
            stepHeaderTitle.visibility = View.GONE
        } else {
            stepHeaderTitle.visibility = View.VISIBLE
        }

        // Title
        stepTitle.text = step.timelineTitle
        // The text must be assigned before the helper runs, since the helper looks at the text to
        // decide the view's visibility.
        TimelineViewHolderHelper.hideTextViewIfEmpty(stepTitle)

        // Mobility facilities
        stepMobilityFacilities.text = if (showPMRIcons) step.timelineMobilityFacilities else null
        TimelineViewHolderHelper.hideTextViewIfEmpty(stepMobilityFacilities)

        // Subtitle
        stepSubtitle.text =
            TimelineViewHolderHelper.formatSubtitle(step.timelineSubtitle)
        TimelineViewHolderHelper.hideTextViewIfEmpty(stepSubtitle)

        // Duration
        if (step.timelineDurationInSec <= 0) {
            timelineStepStopsAndDurationLayout.showDividers = LinearLayout.SHOW_DIVIDER_NONE
            stepDuration.text = null
        } else {
            timelineStepStopsAndDurationLayout.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            stepDuration.text = TimelineViewHolderHelper.formatDuration(step.timelineDurationInSec, context.resources)
        }

        // Intermediate steps label
        val intermediateStepsLabel = step.getTimelineIntermediateStepsLabel(context)
        if (TextUtils.isEmpty(intermediateStepsLabel)) {
            stepIntermediateStepsLabelLayout.visibility = View.GONE
        } else {
            stepIntermediateStepsLabelLayout.visibility = View.VISIBLE
            stepIntermediateStepsLabelText.text = intermediateStepsLabel

            // Set content description for a11y
            val textContentDescription: String = when {
                step.mode === Modes.WALK -> context.resources.getString(
                    CoreR.string.roadmap_a11y_intermediate_step_walk,
                    intermediateStepsLabel
                )
                step.mode === Modes.BIKESHARING -> context.resources.getString(
                    CoreR.string.roadmap_a11y_intermediate_step_bike,
                    intermediateStepsLabel
                )
                Modes.PUBLIC_TRANSPORT_MODES.contains(step.mode) -> context.resources.getString(
                    CoreR.string.roadmap_a11y_intermediate_step_pt,
                    "0",
                    intermediateStepsLabel
                )
                else -> StringBuilder().append(intermediateStepsLabel).append(' ')
                        .append(context.resources.getString(CoreR.string.before_arrival))
                        .toString()
            }
            stepIntermediateStepsLabelLayout.contentDescription = textContentDescription
        }

        // Intermediate steps content
        if (!step.hasTimelineIntermediateSteps()) {
            stepIntermediateStepsLayout.visibility = View.GONE
            stepIntermediateStepsLabelArrow.visibility = View.GONE
            // Reset the label's click behaviour
            stepIntermediateStepsLabelLayout.setOnClickListener(null)
            stepIntermediateStepsLabelLayout.isClickable = false
            stepIntermediateStepsLabelLayout.importantForAccessibility =
                View.IMPORTANT_FOR_ACCESSIBILITY_YES
        } else {
            stepIntermediateStepsLayout.visibility = View.VISIBLE
            stepIntermediateStepsLabelArrow.visibility = View.VISIBLE

            // Restore the expanded state of the intermediate steps panel
            val turn = timelineStates.getStateBoolean(position, "intermediate_steps_expanded", false)
            stepIntermediateStepsLayout.populateView(
                step,
                intermediateStepsExpanded = turn,
                stepIntermediateStepsLabelArrow = stepIntermediateStepsLabelArrow
            )
            // The listener keeps the turn value read at this bind and passes it on when the toggle
            // state is flipped.
            stepIntermediateStepsLabelLayout.setOnClickListener(TimelineBasicStepClickListener(timelineStates, this, turn))
        }

        // Overflow menu
        if (stepOverflow is ImageView) {
            stepOverflow.setImageResource(R.drawable.ic_roadmap_map)
        }
        stepOverflow.contentDescription =
            context.resources.getString(CoreR.string.show_step)
        // The listener captures this step. A null timelineListener makes the click do nothing.
        stepOverflow.setOnClickListener {
            timelineListener?.seeStepOnMap(step)
        }
    }

    open fun displayVia(context: Context, step: Step) {
        // A reused row gets the layout's constraints back, the via block at the top and the step
        // frame under it, in case an entry bound earlier moved them.
        viaDirectionLayout?.let { layout ->
            layout.layoutParams = (layout.layoutParams as ConstraintLayout.LayoutParams).apply { topToBottom = ConstraintSet.UNSET; topToTop = ConstraintSet.PARENT_ID }
            stepFrameLayout.layoutParams = (stepFrameLayout.layoutParams as ConstraintLayout.LayoutParams).apply { topToTop = ConstraintSet.UNSET; topToBottom = layout.id }
        }
        // An exit adds 12dp top and 4dp bottom padding and keeps the default order. An entry keeps
        // the top padding, adds 12dp bottom padding and moves the via block below the step frame.
        // In both cases a code of 0 shows the single_exit or single_entry string instead of the
        // via name.
        step.via?.also { via ->
            if (via.isExit) {
                viaDirectionTitle?.text = context.resources.getString(CoreR.string.take_exit)
                viaDirectionText?.text = if (via.code == 0) context.resources.getString(CoreR.string.single_exit) else via.name
                viaDirectionLayout?.let {
                    it.setPadding(
                        it.paddingLeft,
                        context.dp2px(12),
                        it.paddingRight,
                        context.dp2px(4)
                    )
                }
            } else {
                viaDirectionTitle?.text = context.resources.getString(CoreR.string.take_entry)
                viaDirectionText?.text = if (via.code == 0) context.resources.getString(CoreR.string.single_entry) else via.name
                // Both moves are needed together: they swap which view is pinned to the parent top
                // and which one hangs below the other.
                moveStepFrameLayout()
                moveViaDirectionLayout()
                viaDirectionLayout?.let {
                    it.setPadding(
                        it.paddingLeft,
                        it.paddingTop,
                        it.paddingRight,
                        context.dp2px(12)
                    )
                }
            }
            viaDirectionLayout?.visibility = View.VISIBLE
            // The icon is set only when the name resolves to a drawable id, because the extension
            // can return null.
            context.getIdentifier(via.iconCodeNameOrDefault, "drawable")?.let {
                viaDirectionIcon?.setImageResource(it)
            }
        } ?: run {
            // Without a via, the block is simply hidden. Its constraints were already put back at
            // the top of this function.
            viaDirectionLayout?.visibility = View.GONE
        }
    }

    /**
     * Retourne le point d'ancrage (reference Y) de la vue pour placer la position de départ sur la map
     */
    override fun getDeparturePointYAnchorView(): View {
        return stepHeaderTitle
    }

    /**
     * Retourne les points d'ancrage Y des points intermédiaires (réels) de l'étape
     * avec le point d'ancrage Y de la vue étape comme référence
     *
     * @return Array des points d'ancrage Y des points intermédiaires
     */
    override fun getIntermediatesPointsY(): IntArray? {
        // The points are computed from the whole row and the intermediate stops layout, so they
        // follow the list's current expanded state.
        return TimelineViewHolderHelper.getIntermediatesPointsY(itemView, stepIntermediateStepsLayout)
    }

    /**
     * Uses the same two views as getIntermediatesPointsY, so both arrays are derived from the same
     * layout state.
     */
    override fun getIntermediatesPointsYVisibility(): FloatArray? {
        return TimelineViewHolderHelper.getIntermediatesPointsYVisibility(itemView, stepIntermediateStepsLayout)
    }

    /**
     * topToTop = 0 is ConstraintLayout's parent id, which pins the frame to the parent's top.
     * Reassigning layoutParams makes the view request a new layout.
     */
    open fun moveStepFrameLayout(){
        val frameConstraintLayout = stepFrameLayout.layoutParams as ConstraintLayout.LayoutParams
        frameConstraintLayout.topToBottom = ConstraintSet.UNSET
        frameConstraintLayout.topToTop = 0
        stepFrameLayout.layoutParams = frameConstraintLayout
    }

    /**
     * Places the via block under the step frame. Use it with moveStepFrameLayout, otherwise each
     * view would be constrained below the other.
     */
    open fun moveViaDirectionLayout(){
        viaDirectionLayout?.let { layout ->
            val viaConstraintLayout = layout.layoutParams as ConstraintLayout.LayoutParams
            viaConstraintLayout.topToTop = ConstraintSet.UNSET
            viaConstraintLayout.topToBottom = stepFrameLayout.id
            layout.layoutParams = viaConstraintLayout
        }
    }

    companion object {
        // The click handler that TimelineBasicStepClickListener forwards to for action 0.
        @JvmStatic
        fun onIntermediateStepsToggleClick(timelineStates: TimelineStates, holder: TimelineBasicStepViewHolder, turn: Boolean, view: View) {
            // Flips the stored state at the holder's current adapter position, using the turn
            // value captured at bind time.
            timelineStates.toggleStateBoolean(holder.adapterPosition, "intermediate_steps_expanded", turn)
            // After the panel toggles, this looks three parents above the row's root. Only when
            // that view is a GuidingStepCardScrollView does it post a 10 pixel smooth scroll, so
            // the scroll runs after the pending layout pass.
            holder.stepIntermediateStepsLayout.toggleIntermediateStepsPanel {
                // dès que la liste des intermediates sont affichés on sroll pour afficher uniquement la liste des steps
                holder.stepRootLayout.parent?.parent?.parent?.let { parentView ->
                    (parentView as? GuidingStepCardScrollView)?.let { scrollView ->
                        scrollView.post {
                            scrollView.smoothScrollBy(
                                0,
                                10
                            )
                        }
                    }
                }
            }
        }
    }
}
