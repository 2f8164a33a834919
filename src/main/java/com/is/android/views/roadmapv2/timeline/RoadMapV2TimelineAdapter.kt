/*
 * Turns the timeline's item list into rows: each item goes to the first registered delegate that
 * accepts it. The fragment sets items and calls notify itself, since ListDelegationAdapter does no
 * diffing of its own. The constructor only hands the shared collaborators out to the delegates:
 * the activity, the fragment, the shared TimelineStates, the listener for row actions, the network
 * manager and the tag manager. The index lookups read whatever item list is current, so callers
 * can map positions to the departure and arrival rows.
 */
package com.`is`.android.views.roadmapv2.timeline

import androidx.fragment.app.FragmentActivity
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.calberio.feature.interop.attendance.AttendanceInterop
import com.calberio.feature.interop.transport.DisruptionPatternAndroidViewFactory
import com.calberio.instantbase.model.roadmapv2.timeline.TimelineAdapterItem
import com.calberio.instantbase.model.trip.results.PricingInformation
import com.calberio.instantbase.model.trip.results.step.Step
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.sdktagmanager.SDKTagManager
import com.`is`.android.views.roadmapv2.timeline.model.other.TimelineArrivalAdapterItem
import com.`is`.android.views.roadmapv2.timeline.model.other.TimelineDepartureAdapterItem
import com.`is`.android.views.roadmapv2.timeline.view.footers.accessibility.TimelineAccessibilityAdapterDelegate
import com.`is`.android.views.roadmapv2.timeline.view.footers.bike.TimelineBikeChartAdapterDelegate
import com.`is`.android.views.roadmapv2.timeline.view.footers.co2.TimelineCo2AdapterDelegate
import com.`is`.android.views.roadmapv2.timeline.view.footers.feedback.TimelineFeedbackAdapterDelegate
import com.`is`.android.views.roadmapv2.timeline.view.footers.partnership.TimelinePartnerAdapterDelegate
import com.`is`.android.views.roadmapv2.timeline.view.footers.price.TimelinePriceAdapterDelegate
import com.`is`.android.views.roadmapv2.timeline.view.header.TimelineAvoidDisruptionAdapterDelegate
import com.`is`.android.views.roadmapv2.timeline.view.header.TimelineCreateAdAdapterDelegate
import com.`is`.android.views.roadmapv2.timeline.view.header.TimelineExternalAdAdapterDelegate
import com.`is`.android.views.roadmapv2.timeline.view.steps.arrival.TimelineArrivalAdapterDelegate
import com.`is`.android.views.roadmapv2.timeline.view.steps.arrival.privatebike.TimelinePrivateBikeArrivalStepAdapterDelegate
import com.`is`.android.views.roadmapv2.timeline.view.steps.basic.TimelineBasicStepAdapterDelegate
import com.`is`.android.views.roadmapv2.timeline.view.steps.bikepark.TimelineBikeParkAdapterDelegate
import com.`is`.android.views.roadmapv2.timeline.view.steps.bikesharingstation.TimelineBikeSharingStationAdapterDelegate
import com.`is`.android.views.roadmapv2.timeline.view.steps.car.TimelineCarStepAdapterDelegate
import com.`is`.android.views.roadmapv2.timeline.view.steps.carrental.TimelineCarRentalStepAdapterDelegate
import com.`is`.android.views.roadmapv2.timeline.view.steps.departure.TimelineDepartureAdapterDelegate
import com.`is`.android.views.roadmapv2.timeline.view.steps.extendedinfo.TimelineExtendedInfoStepAdapterDelegate
import com.`is`.android.views.roadmapv2.timeline.view.steps.freefloatingvehicle.TimelineFreeFloatingVehicleStepAdapter
import com.`is`.android.views.roadmapv2.timeline.view.steps.kickscooterstation.TimelineKickScooterStationAdapterDelegate
import com.`is`.android.views.roadmapv2.timeline.view.steps.parking.TimelineParkingStepAdapterDelegate
import com.`is`.android.views.roadmapv2.timeline.view.steps.publictransport.TimelinePublicTransportStepAdapterDelegate
import com.`is`.android.views.roadmapv2.timeline.view.steps.ridehailing.TimelineRideHailingStepAdapterDelegate
import com.`is`.android.views.roadmapv2.timeline.view.steps.ridesharing.TimelineRideSharingCheckInAndOutStepAdapterDelegate
import com.`is`.android.views.roadmapv2.timeline.view.steps.ridesharing.TimelineRideSharingStepAdapterDelegate
import com.`is`.android.views.roadmapv2.timeline.view.steps.securebikepark.TimelineSecureBikeParkAdapterDelegate
import com.`is`.android.views.roadmapv2.timeline.view.steps.stand.TimelineStandAdapterDelegate
import com.`is`.android.views.roadmapv2.timeline.view.steps.tod.TimelineTODStepAdapterDelegate
import com.`is`.android.views.roadmapv2.timeline.view.steps.via.TimelineViaStepAdapterDelegate
import com.`is`.android.views.roadmapv2.timeline.view.steps.vtc.TimelineVtcStepAdapterDelegate
import com.ncapdevi.fragnav.NavigationFragment
import java.util.Date

/**
 * The rows of the roadmap timeline: headers, departure, one row per step, arrival and footers.
 * The most specific delegates are added first, the basic step row last, since a delegate takes
 * every item that it accepts.
 */
class RoadMapV2TimelineAdapter(
    activity: FragmentActivity,
    fragment: NavigationFragment,
    timelineStates: TimelineStates,
    timelineListener: RoadmapV2TimelineListener,
    appNetworkManager: AppNetworkManager,
    sdkTagManager: SDKTagManager,
    attendanceInterop: AttendanceInterop?,
    patternAndroidViewFactory: DisruptionPatternAndroidViewFactory?,
    startDate: Date?,
    onPricingInformationClickListener: (PricingInformation) -> Unit,
    onPhoneNumberClicked: () -> Unit,
    onFeedbackYesClicked: () -> Unit,
    onFeedbackNoClicked: () -> Unit,
) : ListDelegationAdapter<List<TimelineAdapterItem>>() {

    /**
     * AdapterDelegatesManager numbers view types by the order of the addDelegate calls and, for
     * each item, asks the delegates in that same order. Inserting a delegate therefore shifts the
     * view types of every delegate after it and can take items away from the ones below. The
     * nullable interops and startDate are passed on as they are, so the delegates that take them
     * must handle null. An item that no delegate accepts makes the manager throw when its view
     * type is asked for.
     */
    init {
        delegatesManager
            .addDelegate(TimelineExternalAdAdapterDelegate())
            .addDelegate(TimelineCreateAdAdapterDelegate(timelineListener))
            .addDelegate(TimelineAvoidDisruptionAdapterDelegate(timelineListener))
            .addDelegate(TimelineDepartureAdapterDelegate())
            .addDelegate(TimelineStandAdapterDelegate(activity, timelineListener))
            .addDelegate(
                TimelinePublicTransportStepAdapterDelegate(
                    activity,
                    fragment,
                    timelineStates,
                    timelineListener,
                    appNetworkManager,
                    sdkTagManager,
                    attendanceInterop,
                    patternAndroidViewFactory
                )
            )
            .addDelegate(TimelineCarStepAdapterDelegate(fragment, timelineStates, timelineListener))
            .addDelegate(TimelineCarRentalStepAdapterDelegate(fragment, timelineStates, timelineListener))
            .addDelegate(TimelineFreeFloatingVehicleStepAdapter(fragment, timelineStates, timelineListener))
            .addDelegate(TimelineBikeSharingStationAdapterDelegate(fragment, timelineListener))
            .addDelegate(TimelineKickScooterStationAdapterDelegate(fragment, timelineListener, appNetworkManager))
            .addDelegate(TimelineBikeParkAdapterDelegate(fragment))
            .addDelegate(TimelineSecureBikeParkAdapterDelegate(fragment))
            .addDelegate(TimelineParkingStepAdapterDelegate(fragment, timelineListener))
            .addDelegate(TimelineRideHailingStepAdapterDelegate(startDate, fragment, timelineListener))
            .addDelegate(TimelineRideSharingStepAdapterDelegate(fragment, timelineListener))
            .addDelegate(TimelineRideSharingCheckInAndOutStepAdapterDelegate())
            .addDelegate(TimelineVtcStepAdapterDelegate(fragment, timelineListener))
            .addDelegate(TimelineTODStepAdapterDelegate(fragment, timelineListener))
            .addDelegate(TimelineViaStepAdapterDelegate(fragment))
            .addDelegate(TimelineExtendedInfoStepAdapterDelegate(timelineStates, timelineListener))
            .addDelegate(TimelinePrivateBikeArrivalStepAdapterDelegate(timelineListener))
            .addDelegate(TimelineArrivalAdapterDelegate())
            .addDelegate(TimelineAccessibilityAdapterDelegate(onPhoneNumberClicked))
            .addDelegate(TimelineBikeChartAdapterDelegate())
            .addDelegate(TimelinePriceAdapterDelegate(timelineStates, timelineListener, onPricingInformationClickListener, sdkTagManager, fragment))
            .addDelegate(TimelineCo2AdapterDelegate(timelineStates, timelineListener, sdkTagManager))
            .addDelegate(TimelinePartnerAdapterDelegate())
            .addDelegate(TimelineFeedbackAdapterDelegate(onFeedbackYesClicked, onFeedbackNoClicked))
            .addDelegate(TimelineBasicStepAdapterDelegate(timelineStates, timelineListener))
    }

    /**
     * The step shown at this position, or null for the other rows.
     */
    fun getStepForAdapterPos(position: Int): Step? = items?.getOrNull(position) as? Step

    /**
     * The same -1 comes back when no items are set and when there is no departure row, so callers
     * must check for -1 before using the result as a position. For example, items [external ad,
     * departure, step, arrival] give 1.
     */
    fun getDepartureItemIndex(): Int = items?.indexOfFirst { it is TimelineDepartureAdapterItem } ?: -1

    /**
     * indexOfFirst takes the first arrival row. For example, five items with the arrival at
     * position 3 give 3, and a null item list gives -1.
     */
    fun getArrivalItemIndex(): Int = items?.indexOfFirst { it is TimelineArrivalAdapterItem } ?: -1
}
