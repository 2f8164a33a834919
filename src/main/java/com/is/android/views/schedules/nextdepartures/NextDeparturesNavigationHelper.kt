/*
 * Opens NextDeparturesFragment through a FragNav NavController after loading the activity-scoped
 * SharedSchedulesViewModel. Every launchFragment overload calls populateViewModel before navigate,
 * so the fragment can read the line, stop point and directions from the view model. The overloads
 * differ in the fragment arguments they pass: stop area id, name and coordinates, a single
 * direction string, or no arguments at all when the full direction list is already in the view
 * model.
 */
package com.`is`.android.views.schedules.nextdepartures

import androidx.fragment.app.FragmentActivity
import com.calberio.feature.interop.instantbase.INextDeparturesNavigationHelper
import com.calberio.instantbase.model.line.Line
import com.calberio.instantbase.model.schedules.nextdepartures.v3.ScheduleDirection
import com.calberio.instantbase.model.stop.StopPoint
import com.calberio.maps.model.LatLng
import com.`is`.android.views.schedules.SharedSchedulesViewModel
import com.ncapdevi.fragnav.NavController
import com.ncapdevi.fragnav.NavListener
import org.koin.androidx.viewmodel.ext.android.getViewModel

object NextDeparturesNavigationHelper : INextDeparturesNavigationHelper {

    /**
     * Overwrites all five view model fields on each call, so any field not passed is reset to null
     * and the position to 0. For example, a call with only line clears an earlier stopPoint and
     * any directions.
     */
    private fun populateViewModel(activity: FragmentActivity,
                                  line: Line? = null,
                                  stopPoint: StopPoint? = null,
                                  scheduleDirectionList: List<ScheduleDirection>? = null,
                                  scheduleDirectionsPosition: Int? = null) {
        activity.getViewModel<SharedSchedulesViewModel>().also { vm ->
            vm.apply {
                this.line = line
                this.stopPoint = stopPoint
                this.scheduleDirections = scheduleDirectionList
                this.scheduleDirectionsPosition = scheduleDirectionsPosition ?: 0
                this.data = scheduleDirectionList
            }
        }
    }

    override fun launchFragment(
        activity: FragmentActivity,
        navController: NavController,
        line: Line?,
        stopAreaId: String?,
        stopAreaName: String?,
        stopAreaLat: Double?,
        stopAreaLon: Double?,
        toStopAreaId: String?,
        toStopAreaName: String?,
        walkFrom: LatLng?,
        walkTo: LatLng?
    ) {
        populateViewModel(activity, line = line)
        navController.navigate(NextDeparturesFragment.newInstance(stopAreaId, stopAreaName, stopAreaLat, stopAreaLon, toStopAreaId, toStopAreaName, walkFrom, walkTo))
    }

    fun launchFragment(
        activity: FragmentActivity,
        navController: NavController,
        line: Line?,
        stopAreaId: String?,
        stopAreaName: String?,
        stopAreaLat: Double?,
        stopAreaLon: Double?
    ) {
        populateViewModel(activity, line = line)
        navController.navigate(NextDeparturesFragment.newInstance(stopAreaId, stopAreaName, stopAreaLat, stopAreaLon))
    }

    override fun launchFragment(
        activity: FragmentActivity,
        navController: NavController,
        line: Line?,
        stopPoint: StopPoint?,
        direction: String?,
        walkFrom: LatLng?,
        walkTo: LatLng?
    ) {
        // A single direction string becomes a one-item list whose display is the placeholder "--".
        // A null direction leaves the directions null.
        val scheduleDirections = direction?.let {
            listOf(ScheduleDirection().apply {
                this.direction = it
                display = "--"
            })
        }
        populateViewModel(activity, line, stopPoint, scheduleDirections)

        // Without a stop point, the fragment opens by direction alone. Otherwise it uses the stop
        // area's id, or falls back to stopPoint.stopareaid when stopArea is null, and then the
        // name and coordinates stay null.
        if (stopPoint == null) {
            navController.navigate(NextDeparturesFragment.newInstance(direction, walkFrom, walkTo))
        } else {
            val stopArea = stopPoint.stopArea
            navController.navigate(
                NextDeparturesFragment.newInstance(
                    stopArea?.id ?: stopPoint.stopareaid,
                    stopArea?.name,
                    stopArea?.lat,
                    stopArea?.lon,
                    null,
                    null,
                    walkFrom = walkFrom,
                    walkTo = walkTo
                )
            )
        }
    }

    fun launchFragment(activity: FragmentActivity, navController: NavController, line: Line, stopPoint: StopPoint, scheduleDirectionList: List<ScheduleDirection>, currentScheduleDirectionPosition: Int) {
        populateViewModel(
            activity = activity,
            line = line,
            stopPoint = stopPoint,
            scheduleDirectionList = scheduleDirectionList,
            scheduleDirectionsPosition = currentScheduleDirectionPosition,
        )
        // No arguments are needed here, because the line, stop point, directions and selected
        // position were all set in the view model just above.
        val fragment = NextDeparturesFragment.newInstance()
        navController.navigate(fragment)
    }

    /**
     * The view model changes only when stopPoint is non-null, so otherwise earlier values remain.
     * The activity must implement NavListener, or the cast throws ClassCastException.
     */
    fun launchFragment(activity: FragmentActivity, stopPoint: StopPoint?, stopAreaId: String?, fromQrCode: Boolean?) {
        stopPoint?.let { populateViewModel(activity, stopPoint = it) }
        (activity as NavListener).navController.navigate(NextDeparturesFragment.newInstance(stopAreaId, fromQrCode ?: false))
    }

}
