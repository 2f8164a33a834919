package com.`is`.android.views.roadmapv2.timeline.view.steps.base

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.google.android.material.button.MaterialButton
import com.calberio.core.data.actions.MixPanelViewContext
import com.calberio.instantbase.actions.onClickEventFromType
import com.calberio.instantbase.model.trip.results.Notes
import com.calberio.instantbase.model.trip.results.step.Step
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.action.toFeaturesActions
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.sdk.tools.Formats
import com.calberio.sdktagmanager.tags.BaseTag
import com.calberio.webservice.actions.data.ActionResponse
import com.calberio.webservice.actions.data.toPlaceTypeAction
import com.`is`.android.Contents
import com.`is`.android.R
import com.`is`.android.sharedextensions.parseColor
import com.`is`.android.views.roadmapv2.timeline.RoadmapV2TimelineListener
import com.`is`.android.views.roadmapv2.timeline.drawing.TimelineStepDecoratable
import com.`is`.android.views.roadmapv2.timeline.view.steps.note.notesAdapter
import com.ncapdevi.fragnav.NavigationFragment

/**
 * Base of the timeline step rows: it places the departure point of the row on its anchor view for
 * the timeline decoration, and binds the parts that the step rows share (operator, action buttons
 * and notes).
 */
abstract class TimelineBaseStepDecoratableViewHolder(view: View) : RecyclerView.ViewHolder(view),
    TimelineStepDecoratable {

    /**
     * Accessibility icons are added to the stop names when the trip parameters ask for them.
     */
    val showPMRIcons: Boolean
        get() = Contents.get().tripParameters?.shouldDisplayAccessibilityInfoInJourney() == true

    /**
     * The view that the departure point of the row is centred on.
     */
    abstract fun getDeparturePointYAnchorView(): View?

    override fun getDeparturePointY(): Int =
        TimelineViewHolderHelper.getDeparturePointY(itemView, getDeparturePointYAnchorView())

    override fun getEndStepPoint(): Int = Integer.MIN_VALUE

    override fun getIntermediatesPointsY(): IntArray? = null

    override fun getIntermediatesPointsYVisibility(): FloatArray? = null

    /**
     * Shows the operator of the step, its name and its logo; both are hidden without an operator.
     * The mode text stays as the row set it.
     */
    fun bindOperatorInfo(
        operator: AppNetwork.Operator?,
        step: Step,
        modeText: TextView,
        operatorText: TextView,
        operatorImg: ImageView,
    ) {
        operatorText.isVisible = operator != null
        operatorImg.isVisible = operator != null
        if (operator == null) return
        operatorText.text = operator.name
        operatorImg.contentDescription = operator.name
        operatorImg.load(operator.logoUrl)
    }

    /**
     * Shows the actions of the step: the primary one on the primary button, the first secondary one
     * on the secondary button and the info one on the info view. The actions already built
     * (placeTypeActions) win over those of the server response (actions).
     */
    fun setActionsButtons(
        primaryButton: Button?,
        primaryProgress: ProgressBar?,
        secondaryButton: MaterialButton? = null,
        infoView: ImageView? = null,
        searchView: ImageView? = null,
        actions: List<ActionResponse>? = null,
        placeTypeActions: List<Action>? = null,
        fragment: NavigationFragment,
        lineColor: String? = null,
        timelineListener: RoadmapV2TimelineListener? = null,
        moreInfoClickZone: View? = null,
        journeyMetaData: List<BaseTag<*>>? = timelineListener?.getJourneyMetaData(),
    ) {
        val featuresActions = (placeTypeActions ?: actions?.toPlaceTypeAction().orEmpty()).toFeaturesActions()
        val loader = MutableLiveData(false)
        loader.observe(fragment.viewLifecycleOwner) { loading ->
            primaryProgress?.isVisible = loading == true
            primaryButton?.isEnabled = loading != true && featuresActions.primaryAction?.enabled == true
        }

        primaryProgress?.isVisible = false
        val primaryAction = featuresActions.primaryAction
        primaryButton?.isVisible = primaryAction != null
        if (primaryButton != null && primaryAction != null) {
            primaryButton.setText(primaryAction.labelRes)
            primaryButton.isEnabled = primaryAction.enabled
            if (primaryButton is MaterialButton) {
                lineColor?.let {
                    primaryButton.setBackgroundColor(it.parseColor(primaryButton.currentTextColor))
                }
                if (primaryAction.willLeaveApp) {
                    primaryButton.setIconResource(R.drawable.ic_exit_to_app_black_24dp)
                    primaryButton.iconGravity = MaterialButton.ICON_GRAVITY_TEXT_END
                } else {
                    primaryButton.icon = null
                }
            }
            primaryButton.setOnClickListener {
                onActionClickWithListener(primaryAction, timelineListener, fragment, loader, it, journeyMetaData)
            }
        }

        val secondaryAction = featuresActions.secondaryActions.firstOrNull()
        secondaryButton?.isVisible = secondaryAction != null
        if (secondaryButton != null && secondaryAction != null) {
            secondaryButton.setText(secondaryAction.labelRes)
            secondaryButton.isEnabled = secondaryAction.enabled
            if (secondaryAction.willLeaveApp) {
                secondaryButton.setIconResource(R.drawable.ic_exit_to_app_black_24dp)
                secondaryButton.iconGravity = MaterialButton.ICON_GRAVITY_TEXT_END
            } else {
                secondaryButton.icon = null
            }
            secondaryButton.setOnClickListener { onActionClick(secondaryAction, fragment, it) }
        }

        val infoAction = featuresActions.infoAction
        infoView?.isVisible = infoAction != null
        moreInfoClickZone?.isVisible = infoAction != null
        if (infoAction != null) {
            infoView?.contentDescription = itemView.context.getString(infoAction.labelRes)
            (moreInfoClickZone ?: infoView)?.apply {
                isEnabled = infoAction.enabled
                setOnClickListener { onInfoActionClick(infoAction, fragment, it) }
            }
        }
    }

    /**
     * The cost of a step, in cents, as a euro price; null when the cost is unknown (negative).
     */
    fun getPriceValue(resources: Resources, cost: Int): String? =
        if (cost < 0) null else resources.getString(com.calberio.core.R.string.euro_price_text, Formats.formatPrice(cost))

    @JvmName("getPriceValueOfResources")
    fun Resources.getPriceValue(cost: Int): String? = getPriceValue(this, cost)

    /**
     * Lists the notes of the step in the notes block of the row, hidden when there are none.
     */
    internal fun addNotes(notes: List<Notes>?, view: View, color: String?) {
        val container = view.findViewById<ViewGroup>(R.id.notes) ?: return
        container.removeAllViews()
        if (notes.isNullOrEmpty()) {
            container.isVisible = false
            return
        }
        container.isVisible = true
        val adapter = notesAdapter(color.parseColor(itemView.context.getColor(R.color.roadmap_notes_background_color)))
        container.addView(RecyclerView(view.context).apply {
            layoutManager = LinearLayoutManager(view.context)
            isNestedScrollingEnabled = false
            this.adapter = adapter
        })
        adapter.items = notes
    }

    companion object {

        @JvmStatic
        fun onActionClick(action: Action, navigationFragment: NavigationFragment, view: View) {
            action.onClickEventFromType(navigationFragment, MixPanelViewContext.ROAD_MAP, "ROADMAP")
        }

        @JvmStatic
        fun onInfoActionClick(action: Action, navigationFragment: NavigationFragment, view: View) {
            action.onClickEventFromType(navigationFragment, MixPanelViewContext.ROAD_MAP, "ROADMAP")
        }

        /**
         * The loader shows the progress of the primary button while the action runs; the journey
         * tags go with the action when the screen gives them.
         */
        @JvmStatic
        @JvmOverloads
        fun onActionClickWithListener(
            action: Action,
            timelineListener: RoadmapV2TimelineListener?,
            navigationFragment: NavigationFragment,
            loader: MutableLiveData<Boolean>?,
            view: View,
            journeyMetaData: List<BaseTag<*>>? = timelineListener?.getJourneyMetaData(),
        ) {
            action.onClickEventFromType(
                navigationFragment,
                MixPanelViewContext.ROAD_MAP,
                "ROADMAP",
                journeyMetaData,
                loader,
            )
        }
    }
}
