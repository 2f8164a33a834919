package com.`is`.android.views.guiding.geofencing

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner
import com.calberio.commonservices.OnCompleteListener
import com.calberio.instantbase.model.stop.Stop
import com.calberio.instantbase.model.trip.Journey
import com.calberio.location.geofence.model.Geofence
import com.calberio.log.Timber
import com.`is`.android.helper.TTSHelper
import com.`is`.android.views.guiding.GuidingJourney
import com.`is`.android.views.guiding.model.getAllGuidingStops
import com.`is`.android.views.guiding.model.guidingSteps

/**
 * Follows a guided journey through geofences around the stops of its steps: each transition is
 * located in the journey (step and stop of the step) and published for the guiding screens.
 */
class GuidingManager(
    private val mainActivityClass: Class<out Activity>,
) {

    /**
     * Why the geofences could not be set up; exception is null when the permissions are missing.
     */
    class GeofenceException(val isSuccessful: Boolean, val exception: Exception?)

    /**
     * A geofence entered or left, at the stop stopIndexInStep of the step stepIndex (-1 when the
     * stop is not in the journey).
     */
    class GeofenceTransition(
        val geofenceTransitionType: Int,
        val stepIndex: Int,
        val stopIndexInStep: Int,
        val stop: Stop?,
    )

    lateinit var guidingJourney: GuidingJourney
        private set

    val journey: Journey
        get() = guidingJourney.journey

    /**
     * Where the guidance notifications lead: the main screen, with the guided journey.
     */
    val deepLink: NavigationDeepLink
        get() = NavigationDeepLink(null, if (::guidingJourney.isInitialized) guidingJourney else null)

    val notifyUserStepCloseToFinish = MutableLiveData<Unit>()
    val notifyGeofenceException = MutableLiveData<GeofenceException>()
    val lastGeofenceTransition = MutableLiveData<GeofenceTransition>()
    val currentStepIndex = MutableLiveData<Int>()

    private val guidingRunning = MutableLiveData(false)

    private var geofencingHelper: GuidingGeofencingHelper? = null
    private var geofences = LinkedHashMap<String, Stop>()
    private var notifHelper: GuidingNotifHelper? = null

    val geofencesStops: List<Stop>
        get() = geofences.values.toList()

    fun isGuidingRunning(): LiveData<Boolean> = guidingRunning

    fun hasGeofences(): Boolean = geofences.isNotEmpty()

    fun getStopForGeofenceId(geofenceId: String): Stop? = geofences[geofenceId]

    /**
     * Sets geofences around every stop of the journey; a failure is published on
     * notifyGeofenceException.
     */
    fun init(context: Context, guidingJourney: GuidingJourney, ttsHelper: TTSHelper) {
        clear()
        this.guidingJourney = guidingJourney
        currentStepIndex.value = 0
        notifHelper = GuidingNotifHelper(context.applicationContext, deepLink, mainActivityClass, ttsHelper)
        val helper = GuidingGeofencingHelper(context.applicationContext)
        geofencingHelper = helper
        geofences = helper.addGeofences(journeyStops(), OnCompleteListener { task ->
            if (task.isSuccessful()) {
                guidingRunning.postValue(true)
            } else {
                Timber.w(task.exception)
                notifyGeofenceException.postValue(GeofenceException(false, task.exception))
            }
        })
    }

    /**
     * Keeps the stops of the journey as if their geofences were set, without setting them, so that
     * a GPX track can be played over them.
     */
    fun initDebugForGPX(context: Context, guidingJourney: GuidingJourney) {
        this.guidingJourney = guidingJourney
        currentStepIndex.value = 0
        geofences = LinkedHashMap(journeyStops().associateBy { GuidingGeofencingHelper.getGeofenceRequestId(it) })
    }

    private fun journeyStops(): List<Stop> = journey.guidingSteps.flatMap { it.getAllGuidingStops() }

    /**
     * Locates the stop of the geofence in the journey, from the current step on, and publishes the
     * transition. Entering the last stop of a step announces its end.
     */
    fun onGeofenceTransition(geofenceTransitionType: Int, geofence: Geofence, resources: Resources) {
        val stop = geofences[geofence.requestId]
        var stepIndex = -1
        var stopIndexInStep = -1
        if (stop != null) {
            val steps = journey.guidingSteps
            val fromStep = (currentStepIndex.value ?: 0).coerceIn(0, maxOf(steps.size - 1, 0))
            for (i in fromStep until steps.size) {
                val index = steps[i].getAllGuidingStops()
                    .indexOfFirst { GuidingGeofencingHelper.getGeofenceRequestId(it) == geofence.requestId }
                if (index >= 0) {
                    stepIndex = i
                    stopIndexInStep = index
                    break
                }
            }
            if (stepIndex >= 0) {
                currentStepIndex.postValue(stepIndex)
                val lastStopIndex = steps[stepIndex].getAllGuidingStops().size - 1
                if (geofenceTransitionType == GEOFENCE_TRANSITION_ENTER && stopIndexInStep == lastStopIndex) {
                    if (shouldNotifyStepEndingInForeground()) {
                        notifyUserStepCloseToFinish.postValue(Unit)
                    } else {
                        notifHelper?.sendStepEndingAlertNotification()
                    }
                }
            }
        }
        lastGeofenceTransition.postValue(GeofenceTransition(geofenceTransitionType, stepIndex, stopIndexInStep, stop))
    }

    /**
     * The step ending is shown in the app while it is on screen, else as a notification.
     */
    fun shouldNotifyStepEndingInForeground(): Boolean =
        ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)

    fun removeEndingStepNotif() {
        notifHelper?.removeEndingStepNotif()
    }

    /**
     * Removes the geofences and forgets the journey's stops.
     */
    fun clear() {
        geofencingHelper?.clear(OnCompleteListener { })
        geofencingHelper = null
        geofences = LinkedHashMap()
        guidingRunning.postValue(false)
    }

    private companion object {
        // Transition types of the geofencing events: 1 enter, 2 exit.
        const val GEOFENCE_TRANSITION_ENTER = 1
    }
}
