/*
 * Builds the timeline row for one public-transport leg of a trip. bind first lets the base class
 * fill the shared parts, then shows either mission and platform codes or upcoming departure times,
 * draws the line badge, crowd level and mode label, and fills the disruptions and arrival footer.
 * It also wires the overflow menu and action buttons. The two departure panels are inflated into
 * their containers only when those are empty and are cleared with removeAllViews, so a container's
 * childCount decides whether a rebind reuses the held binding or inflates a new one. Resource
 * booleans, read in init or during bind, switch between layout variants.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.publictransport

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import com.google.android.material.button.MaterialButton
import com.calberio.core.data.actions.MixPanelViewContext
import com.calberio.core.data.network.hasMissionPlatformsEnabled
import com.calberio.core.data.transport.getModeName
import com.calberio.core.ui.bottomsheetmenu.BottomSheetMenu
import com.calberio.core.ui.bottomsheetmenu.BottomSheetMenuItem
import com.calberio.core.ui.transport.UpcomingDepartureView
import com.calberio.core.util.date.CoreFormatTools
import com.calberio.feature.interop.attendance.AttendanceFromScreen
import com.calberio.feature.interop.attendance.AttendanceInterop
import com.calberio.feature.interop.transport.DisruptionPatternAndroidViewFactory
import com.calberio.instantbase.actions.onClickEventFromType
import com.calberio.instantbase.model.stop.Stop
import com.calberio.instantbase.model.stop.StopPoint
import com.calberio.instantbase.model.trip.results.step.Step
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.core.data.place.RealTimeStatus
import com.calberio.model.core.data.transport.Line
import com.calberio.model.core.data.transport.Modes
import com.calberio.model.core.data.transport.Transport
import com.calberio.repository.journey.data.model.Schedule
import com.calberio.repository.journey.data.model.realTimeStatus
import com.calberio.sdktagmanager.SDKTagManager
import com.calberio.sdktagmanager.events.Events
import com.calberio.sdktagmanager.trackbuilder.extras
import com.calberio.webservice.actions.data.toPlaceTypeAction
import com.calberio.webservice.core.data.toCommercialMode
import com.`is`.android.R
import com.`is`.android.databinding.RoadmapV2TimelineItemStepMissionCodeLayoutBinding
import com.`is`.android.databinding.RoadmapV2TimelineItemStepNextDepartureLayoutBinding
import com.`is`.android.domain.trip.results.step.PTStep
import com.`is`.android.sharedextensions.isNotEmpty
import com.`is`.android.sharedextensions.parseColor
import com.`is`.android.sharedextensions.setNullIfBlank
import com.`is`.android.views.elevator.old.ElevatorActivity
import com.`is`.android.views.roadmapv2.timeline.RoadmapV2TimelineListener
import com.`is`.android.views.roadmapv2.timeline.TimelineStates
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineViewHolderHelper
import com.`is`.android.views.roadmapv2.timeline.view.steps.basic.TimelineBasicStepViewHolder
import com.ncapdevi.fragnav.NavigationFragment

open class TimelinePublicTransportStepViewHolder(
    private val parent: ViewGroup,
    @LayoutRes layoutResId: Int = R.layout.roadmap_v2_timeline_item_pt_step_view
) : TimelineBasicStepViewHolder(LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)) {

    /**
     * Read once in init; when true the Compose badge draws ModeAndLine, otherwise only Line.
     */
    private var showModeIcon: Boolean = false
    /**
     * When true, bind moves the disruptions layout before the stops-and-duration row and gives it
     * a stroke background instead of a rounded one.
     */
    private val disruptionALaSytral: Boolean
    /**
     * Nullable, so a layout passed through layoutResId without this id makes the disruptions
     * reordering a no-op through the safe calls.
     */
    private val linearLayoutStep: LinearLayout?
    var endStepHeaderTitle: TextView = itemView.findViewById(R.id.end_step_header_title)
    var endStepLayout: LinearLayout = itemView.findViewById(R.id.end_step_header_layout)
    var timelineDisruptionsLayout: TimelineDisruptionsLayout = itemView.findViewById(R.id.step_alert_traffic_layout)
    /**
     * Container for the upcoming-departures panel; it is either empty or holds the single view
     * inflated in displayRealTimeStatus.
     */
    var nextDepartureLayout: LinearLayout = itemView.findViewById(R.id.timelineStepNextDepartureLayout)
    /**
     * Container for the mission-code panel; it is either empty or holds the single view inflated
     * in displayMissionPlatformInfo.
     */
    var missionCodesLayout: LinearLayout = itemView.findViewById(R.id.timelineStepMissionCodeLayout)
    private val primaryButton: MaterialButton = itemView.findViewById(R.id.primary_button)
    private val primaryProgress: ProgressBar = itemView.findViewById(R.id.primary_progress)
    private val modeLineIcon: ComposeView = itemView.findViewById(R.id.modeLineIcon)
    private val stepMode: TextView = itemView.findViewById(R.id.step_mode)

    /**
     * Set only when a view is inflated into an empty container. After a hide it still points at
     * the removed views until the next inflation replaces it.
     */
    private var nextDepartureBinding: RoadmapV2TimelineItemStepNextDepartureLayoutBinding? = null
    private var nextMissionCodesBinding: RoadmapV2TimelineItemStepMissionCodeLayoutBinding? = null

    // region CROWDSOURCING
    var crowdsourcingView: ViewStub = itemView.findViewById(R.id.attendance_layout)
    // endregion

    init {
        showModeIcon = itemView.resources.getBoolean(com.calberio.core.R.bool.show_mode_icon_before_line_icon)
        disruptionALaSytral = itemView.resources.getBoolean(R.bool.roadmap_sytral_disruptions_for_pt)
        linearLayoutStep = itemView.findViewById<LinearLayout>(R.id.linear_layout_step)
    }

    /**
     * Menu item that asks the listener to exclude this step's line from the trip and tracks a
     * TRIP_DODGE event. The line is read when the item is tapped, not when it is built.
     */
    private fun getAvoidLineMenuItem(
        step: PTStep,
        timelineListener: RoadmapV2TimelineListener?,
        sdkTagManager: SDKTagManager
    ): BottomSheetMenuItem =
        BottomSheetMenuItem(
            icon = com.calberio.design.R.drawable.ic_close,
            label = com.calberio.core.R.string.roadmap_avoid_line,
            interaction = {
                val line = step.line

                timelineListener?.evictLine(line)
                sdkTagManager.track(block = {
                    mixpanel(Events.TRIP_DODGE.value) {
                        // The only extra sent is the line's short name under the LINE key.
                        extras(builder = { extra(Events.LINE.value to line.sname) })
                    }
                })
            },
        )

    /**
     * Excludes the arrival point (step.to) through the listener; nothing is tracked.
     */
    private fun getAvoidStopArrivalMenuItem(step: PTStep,
                                            timelineListener: RoadmapV2TimelineListener?): BottomSheetMenuItem =
        BottomSheetMenuItem(
            icon = com.calberio.design.R.drawable.ic_close,
            label = com.calberio.core.R.string.roadmap_avoid_stop_arrival,
            interaction = {
                timelineListener?.evictPoint(step.to)
            },
        )

    /**
     * Excludes the departure point (step.from) through the listener; nothing is tracked.
     */
    private fun getAvoidStopDepartureMenuItem(step: PTStep,
                                              timelineListener: RoadmapV2TimelineListener?): BottomSheetMenuItem =
        BottomSheetMenuItem(
            icon = com.calberio.design.R.drawable.ic_close,
            label = com.calberio.core.R.string.roadmap_avoid_stop_departure,
            interaction = {
                timelineListener?.evictPoint(step.from)
            },
        )

    /**
     * Opens the elevator screen for the departure id and the optional arrival id. The flag is true
     * only when the departure's type string is "STOPAREA".
     */
    private fun getElevatorsMenuItem(context: Context, step: PTStep): BottomSheetMenuItem =
        BottomSheetMenuItem(
            icon = R.drawable.ic_route_equip,
            label = com.calberio.core.R.string.roadmap_elevators_see_detail,
            interaction = {
                val to = step.to
                val intent = ElevatorActivity.getIntent(context, step.from.id, to?.id, step.from.type == "STOPAREA")
                context.startActivity(intent)
            },
        )

    /**
     * Chooses which overload of showNextDepartures to call. The arrival id and name are passed
     * only for the "TWO_STATIONS" search mode. "DIRECTIONS_STOPPOINTS" with a departure of type
     * "STOPPOINT" goes to the stop-point and direction overload, and every other case uses the
     * departure stop-area id, name and coordinates.
     */
    private fun getScheduleMenuItem(step: PTStep, timelineListener: RoadmapV2TimelineListener?): BottomSheetMenuItem =
        BottomSheetMenuItem(
            icon = R.drawable.ic_schedule_black_24dp,
            label = com.calberio.core.R.string.roadmap_see_line_schedule,
            interaction = {
                val line = step.line
                val arrivalStationID = if (line.schedulesearchmode == "TWO_STATIONS") step.arrivalStopAreaId else null
                val arrivalStationName = if (line.schedulesearchmode == "TWO_STATIONS") step.arrivalStation else null
                if (line.schedulesearchmode == "DIRECTIONS_STOPPOINTS" && step.fromStop.type == "STOPPOINT") {
                    line.schedulesearchmode = "DIRECTIONS_STOPPOINTS"
                    // The cast to StopPoint depends on the "STOPPOINT" type string checked in the
                    // condition above.
                    timelineListener?.showNextDepartures(line, step.fromStop as StopPoint, step.direction)
                } else
                    timelineListener?.showNextDepartures(
                        line,
                        step.departureStopAreaId,
                        step.departureStation,
                        step.departureStopAreaLat,
                        step.departureStopAreaLon,
                        arrivalStationID,
                        arrivalStationName
                    )
            },
        )

    private fun getSeeMapMenuItem(step: PTStep,
                                  timelineListener: RoadmapV2TimelineListener?): BottomSheetMenuItem =
        BottomSheetMenuItem(
            icon = R.drawable.ic_roadmap_map,
            label = com.calberio.core.R.string.roadmap_menu_see_map,
            interaction = {
                timelineListener?.seeStepOnMap(step)
            },
        )

    /**
     * A null stop counts as having no real-time elevator data.
     */
    private fun hasElevatorRealTime(stop: Stop?): Boolean {
        return stop?.hasElevatorRealTimeOnStop() == true
    }

    /**
     * Fills up to three mission slots from the departure's schedules. Only an empty list hides the
     * panel. A null list fails the == true test and falls through, so the panel is inflated with
     * every slot GONE.
     */
    private fun displayMissionPlatformInfo(context: Context, step: Step) {
        if (step.from?.schedules?.isEmpty() == true) {
            hideMissionPlatformInfo()
            return
        }
        // Inflates once per empty container. Later binds reuse the existing views through
        // nextMissionCodesBinding.
        if (missionCodesLayout.childCount == 0) {
            nextMissionCodesBinding = RoadmapV2TimelineItemStepMissionCodeLayoutBinding
                .inflate(LayoutInflater.from(context), parent, false)
                .also {
                    missionCodesLayout.addView(it.root)
                }
        }
        // With two schedules, first and second are VISIBLE, third is GONE, and of the separators
        // firstToSecond shows while secondToThird is hidden.
        val nextMission = step.from?.schedules?.getOrNull(0)
        val nextMission2 = step.from?.schedules?.getOrNull(1)
        val nextMission3 = step.from?.schedules?.getOrNull(2)
        nextMissionCodesBinding?.firstToSecond?.visibility = if (nextMission2 != null) View.VISIBLE else View.GONE
        nextMissionCodesBinding?.secondToThird?.visibility = if (nextMission3 != null) View.VISIBLE else View.GONE

        nextMissionCodesBinding?.first?.visibility = if (nextMission != null) View.VISIBLE else View.GONE
        nextMissionCodesBinding?.second?.visibility = if (nextMission2 != null) View.VISIBLE else View.GONE
        nextMissionCodesBinding?.third?.visibility = if (nextMission3 != null) View.VISIBLE else View.GONE

        // Decided across all schedules and applied to all three slots. One schedule with a vehicle
        // name turns the code column on for every slot.
        val isMissionInfoPresent = step.from?.schedules?.any { !it.vehicleName.isNullOrBlank() } == true
        nextMissionCodesBinding?.first?.setCodeVisible(isMissionInfoPresent)
        nextMissionCodesBinding?.second?.setCodeVisible(isMissionInfoPresent)
        nextMissionCodesBinding?.third?.setCodeVisible(isMissionInfoPresent)

        nextMission?.also {
            // A missing vehicle name or lane becomes an empty string. departureWait is widened to
            // Long seconds, and the scheduled time is formatted through CoreFormatTools.getHours.
            nextMissionCodesBinding?.first?.setMissionInfo(
                missionCode = it.vehicleName ?: "",
                platformCode = it.platformLane ?: "",
                realTimeStatus = it.realTimeStatus(),
                info = it.info,
                waitingTimeInSeconds = it.departureWait?.toLong(),
                rawScheduledTime = it.departureDateTime?.let { date -> CoreFormatTools.getHours(date) }
            )
        }

        nextMission2?.also {
            nextMissionCodesBinding?.second?.setMissionInfo(
                missionCode = it.vehicleName ?: "",
                platformCode = it.platformLane ?: "",
                realTimeStatus = it.realTimeStatus(),
                info = it.info,
                waitingTimeInSeconds = it.departureWait?.toLong(),
                rawScheduledTime = it.departureDateTime?.let { date -> CoreFormatTools.getHours(date) }
            )
        }

        nextMission3?.also {
            nextMissionCodesBinding?.third?.setMissionInfo(
                missionCode = it.vehicleName ?: "",
                platformCode = it.platformLane ?: "",
                realTimeStatus = it.realTimeStatus(),
                info = it.info,
                waitingTimeInSeconds = it.departureWait?.toLong(),
                rawScheduledTime = it.departureDateTime?.let { date -> CoreFormatTools.getHours(date) }
            )
        }
    }

    /**
     * Fills up to three upcoming-departure rows from the departure's schedules. A null or empty
     * list clears the panel.
     */
    private fun displayRealTimeStatus(context: Context, step: Step) {

        // A missing schedule hides its row and leaves it untouched. Real-time display is requested
        // only when the schedule's status is exactly REALTIME.
        fun fillView(schedule: Schedule?, view: UpcomingDepartureView?) {
            view?.isVisible = schedule != null
            if (schedule == null)
                return
            view?.setSchedule(
                realTimeStatus = schedule.realTimeStatus(),
                info = schedule.info,
                waitingTimeInSeconds = schedule.departureWait?.toLong(),
                rawScheduledTime = schedule.departureDateTime?.let { date -> CoreFormatTools.getHours(date) },
                shouldDisplayRealTime = schedule.realTimeStatus() == RealTimeStatus.REALTIME,
            )
        }

        // A null schedule list clears the container, so no departure rows from an earlier bind
        // remain.
        val schedules = step.from?.schedules ?: run {
            hideRealTimeStatus()
            return
        }

        if (schedules.isEmpty()) {
            hideRealTimeStatus()
            return
        }

        // Inflated only when the container is empty, so repeated binds update the same three rows.
        if (nextDepartureLayout.childCount == 0) {
            nextDepartureBinding = RoadmapV2TimelineItemStepNextDepartureLayoutBinding
                .inflate(LayoutInflater.from(context), parent, false)
                .also {
                    nextDepartureLayout.addView(it.root)
                }
        }
        // Slots beyond the list's size get null from getOrNull and are hidden by fillView.
        val nextMission = schedules.getOrNull(0)
        fillView(nextMission, nextDepartureBinding?.nextDepartureFirstItem)

        val nextMission2 = schedules.getOrNull(1)
        fillView(nextMission2, nextDepartureBinding?.nextDepartureSecondItem)

        val nextMission3 = schedules.getOrNull(2)
        fillView(nextMission3, nextDepartureBinding?.nextDepartureThirdItem)
    }

    /**
     * Emptying the container is what makes its childCount 0 and triggers a fresh inflation on the
     * next display.
     */
    private fun hideRealTimeStatus() {
        nextDepartureLayout.removeAllViews()
    }

    /**
     * Same role as hideRealTimeStatus, for the mission-code container.
     */
    private fun hideMissionPlatformInfo() {
        missionCodesLayout.removeAllViews()
    }

    /**
     * Fills the whole row for one step. Each panel and badge is set or cleared on every call,
     * because the holder is rebound to different steps.
     */
    fun bind(activity: FragmentActivity?,
             fragment: NavigationFragment,
             step: PTStep,
             timelineStates: TimelineStates,
             timelineListener: RoadmapV2TimelineListener?,
             appNetworkManager: AppNetworkManager,
             sdkTagManager: SDKTagManager,
             attendanceInterop: AttendanceInterop?,
             patternViewFactory: DisruptionPatternAndroidViewFactory?) {
        // Runs before the rest so that fields used below, such as stepTitle and stepOverflow, are
        // already filled for this step.
        super.bindItem(step, timelineStates, timelineListener)

        // Read once here and passed to the disruptions layout.
        val adapterPosition = adapterPosition
        val context = itemView.context

        val hasMissionPlatformsEnabled = appNetworkManager.network.hasMissionPlatformsEnabled()
        // True if any schedule has a vehicle name or a platform lane. This is broader than the
        // check inside displayMissionPlatformInfo, which looks only at vehicle names.
        val atLeastOneScheduleHasCodeInfo = step.from?.schedules?.any {
            !it.vehicleName.isNullOrBlank() || !it.platformLane.isNullOrBlank()
        } == true

        // Example: the network enables mission platforms and one schedule has lane "2" but no
        // vehicle name. The mission panel is then shown, and setCodeVisible receives false for all
        // slots.
        val displayDateTimeInfo = atLeastOneScheduleHasCodeInfo && hasMissionPlatformsEnabled
        // One panel is always cleared before the other is filled, so both never show together
        // after a rebind.
        if (displayDateTimeInfo) {
            hideRealTimeStatus()
            displayMissionPlatformInfo(context, step)
        } else {
            hideMissionPlatformInfo()
            displayRealTimeStatus(context, step)
        }

        // The badge is set only when the transport is a Transport.Mode.
        if (step.transport is Transport.Mode) {
            modeLineIcon.setContent {
                if (showModeIcon) {
                    // The line color is parsed from coloururl, with white's ARGB value passed as
                    // the default.
                    com.calberio.design.compose.transport.ui.ModeAndLine(
                        mode = (step.transport as Transport.Mode).mode,
                        color = Color(step.line.coloururl.parseColor(Color.White.toArgb())),
                        number = step.line.sname,
                        iconName = step.line.imageName,
                        commercialMode = step.line.commercialMode?.toCommercialMode()
                    )
                } else {
                    com.calberio.design.compose.transport.ui.Line(
                        color = Color(step.line.coloururl.parseColor(Color.White.toArgb())),
                        number = step.line.sname,
                        iconName = step.line.imageName
                    )
                }
            }
        }

        // The title is the departure stop's name, or null when there is none.
        stepTitle.text = step.fromStop?.name
        // region CROWDSOURCING
        runCatching {
            // Any exception thrown inside, such as from the non-null assertion on the mode below,
            // is caught by runCatching and dropped. The stub is hidden when there is no congestion
            // value or no attendanceInterop, since either makes the let chain yield null.
            step.from?.crowdsourcingReport?.congestion?.let { congestion ->
                attendanceInterop?.let { interop ->
                    interop.displayAttendance(
                        fragment = fragment,
                        attendanceLayout = crowdsourcingView,
                        line = step.line.run {
                            // Copies step.line into a new Line. Null schedule and favorite mode
                            // lists become empty lists, and the third list is always empty.
                            Line(operatorid, id, sname, lname, imageTimestamp, imageName, Modes.fromEnumNullable(mode)!!, coloururl, textcoloururl, scheduleSearchModes ?: emptyList(), favoriteModes ?: emptyList(), emptyList(), hasTwitter)
                        },
                        stopPointId = step.from.id,
                        destinationId = step.destinationDisplay,
                        direction = step.direction,
                        stopPointName = step.departureStation,
                        crowdSourcingReportType = congestion.toInt(),
                        screen = AttendanceFromScreen.ROADMAP,
                        lineDirectionDisplay = step.destinationDisplay,
                    )
                }
            } ?: run {
                // Only the stub's visibility is changed; the stub itself is not inflated here.
                crowdsourcingView.visibility = View.GONE
            }
        }
        // endregion CROWDSOURCING
        val modeText = StringBuilder().apply {
            // Starts the label with the localized mode name, capitalized, when the mode has one.
            step.mode.getModeName()?.let { append(fragment.resources.getString(it).capitalize()) }
            // The sub-network name is appended unless it equals the mode's name ignoring case or
            // is exactly "TRAMWAY". With mode "bus", a sub-network "BUS" is skipped and "Express"
            // is appended.
            step.line.subNetwork?.name?.takeIf { it.isNotEmpty() }?.let {
                if (it.lowercase() != step.mode.mode?.lowercase() && it != "TRAMWAY") {
                    append(" $it")
                }
            }
            step.name?.let { if (it.isNotEmpty()) append(" $it") }
        }
        // The resource flag hides the label and clears its text; otherwise the built label is
        // shown.
        stepMode.isVisible = if (!context.resources.getBoolean(R.bool.roadmap_operator_hidden_for_pt)) {
            stepMode.text = modeText.toString()
            true
        } else {
            stepMode.text = null
            false
        }

        // move the disruptions row right before the stops and duration layout
        if (disruptionALaSytral) {
            // The view is removed before it is added again, because Android's addView throws if
            // the child already has a parent. Removing it first also lets repeated binds
            // reposition it.
            linearLayoutStep?.removeView(timelineDisruptionsLayout)
            val indexOfStepModeLayout = linearLayoutStep?.indexOfChild(timelineStepStopsAndDurationLayout) ?: -1
            // If the stops-and-duration row isn't found, the index is -1 and addView appends the
            // disruptions layout at the end.
            linearLayoutStep?.addView(timelineDisruptionsLayout, indexOfStepModeLayout)

            timelineDisruptionsLayout.setBackgroundResource(R.drawable.roadmap_v2_timeline_bottom_stroke)
        } else {
            timelineDisruptionsLayout.setBackgroundResource(R.drawable.roadmap_v2_timeline_bottom_rounded)
        }

        // Runs in both layout variants, after the background is chosen.
        timelineDisruptionsLayout.populateView(step, timelineStates, adapterPosition, sdkTagManager, patternViewFactory, activity = activity)
        // bottom layout with PMR + address
        if (step.nextMode != null) {
            // The footer is shown only when another mode follows this leg. Its content description
            // wraps the title in the arrival_to string; the title is formatted with a flag that is
            // true when the address is not blank, then the address is appended.
            endStepHeaderTitle.text = TimelineViewHolderHelper.formatEndTitle(step = step, showPMRIcons = showPMRIcons)
            endStepHeaderTitle.contentDescription =
                String.format(context.resources.getString(com.calberio.core.R.string.arrival_to), TimelineViewHolderHelper.formatEndTitle(step, showPMRIcons, step.toStop?.address.setNullIfBlank() != null)?.toString().orEmpty() +
                    step.toStop?.address.orEmpty())
            endStepLayout.visibility = View.VISIBLE
        } else {
            endStepLayout.visibility = View.GONE
        }

        (stepOverflow as? ImageView)?.setImageResource(R.drawable.ic_more_vert_grey_12dp)
        // Converted once per bind and shared by the overflow menu and the action buttons.
        val bookActions = step.actions?.toPlaceTypeAction()
        // The menu list is rebuilt on every tap from values captured at bind time. Without an
        // activity the tap does nothing.
        stepOverflow?.setOnClickListener {
            activity?.let { safeActivity ->

                val menuItems = mutableListOf<BottomSheetMenuItem>().apply {
                    // Items are added in this order: schedule (when the resource allows it), avoid
                    // line and avoid stops (only for editable steps when isTripPlannerViaNavigo is
                    // false), the map item (always), elevators (when either end has real-time
                    // data), then the first TERTIARY booking action.
                    if (context.resources.getBoolean(R.bool.roadmap_pt_step_show_timesheets_action)) add(getScheduleMenuItem(step, timelineListener))
                    if (step.isEditable && !isTripPlannerViaNavigo) {
                        add(getAvoidLineMenuItem(step, timelineListener, sdkTagManager))
                        if (step.isCanAvoidDeparture) add(getAvoidStopDepartureMenuItem(step, timelineListener))
                        if (step.isCanAvoidArrival) add(getAvoidStopArrivalMenuItem(step, timelineListener))
                    }
                    add(getSeeMapMenuItem(step, timelineListener))
                    if (hasElevatorRealTime(step.from) || hasElevatorRealTime(step.to)) add(getElevatorsMenuItem(context, step))
                    // Only the first action of type TERTIARY is added; any others are ignored
                    // here.
                    bookActions?.let { actions ->
                        actions.find { it.type == Action.Type.TERTIARY }?.let { action ->
                            add(
                                BottomSheetMenuItem(
                                    icon = R.drawable.ic_info_outline_black_24dp,
                                    label = action.labelRes,
                                    interaction = { action.onClickEventFromType(fragment, MixPanelViewContext.ROAD_MAP, metadata = timelineListener?.getJourneyMetaData()) }
                                )
                            )
                        }
                    }
                }

                // The map item is always in the list, so the menu is never empty when shown.
                BottomSheetMenu.show(safeActivity, menuItems)
            }
        }
        // Receives the same converted actions as the menu. Here journeyMetaData is passed as null,
        // while the menu action reads it from the listener.
        setActionsButtons(primaryButton, primaryProgress, actions = step.actions, placeTypeActions = bookActions, fragment = fragment, journeyMetaData = null, timelineListener = timelineListener)
        // The notes are drawn with the line's color value.
        addNotes(step.notes, itemView, step.line.coloururl)
    }
}
