package com.`is`.android.nornetor.domain

/**
 * Progress of a guidance, as the app sees it.
 */
interface NavigationProgressListener {

    fun onNavigationOffTrack()

    fun onNavigationProgressChanged(navigationProgress: BikeNavigationProgress)
}
