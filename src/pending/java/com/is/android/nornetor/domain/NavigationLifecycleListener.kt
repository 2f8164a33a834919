package com.`is`.android.nornetor.domain

/**
 * Lifecycle of a guidance, as the app sees it: journeys and waypoints are named by their ids.
 */
interface NavigationLifecycleListener {

    fun onNavigationStarted(journeyId: String)

    fun onNavigationPaused()

    fun onNavigationResumed()

    fun onNavigationStopped()

    fun onNavigationReachedDestination(journeyId: String)

    fun onNavigationReachedWaypoint(pointId: String)
}
