package com.calberio.feature.interop.instantbase

import androidx.fragment.app.FragmentActivity
import com.calberio.instantbase.model.line.Line
import com.calberio.instantbase.model.stop.StopPoint
import com.calberio.maps.model.LatLng
import com.ncapdevi.fragnav.NavController

/**
 * Helper responsible to launch The Next Departure screen using Fragment Navigation
 */
interface INextDeparturesNavigationHelper {

    /**
     * Responsible to launch new Fragment with The Next Departure feature
     */
    fun launchFragment(
        activity: FragmentActivity,
        navController: NavController,
        line: Line?,
        stopPoint: StopPoint?,
        direction: String? = null,
        walkFrom: LatLng? = null,
        walkTo: LatLng? = null
    )

    /**
     * Start new instance of TND without using StopPoint model.
     */
    fun launchFragment(
        activity: FragmentActivity,
        navController: NavController,
        line: Line?,
        stopAreaId: String?,
        stopAreaName: String?,
        stopAreaLat: Double?,
        stopAreaLon: Double?,
        toStopAreaId: String? = null,
        toStopAreaName: String? = null,
        walkFrom: LatLng? = null,
        walkTo: LatLng? = null
    )
}
