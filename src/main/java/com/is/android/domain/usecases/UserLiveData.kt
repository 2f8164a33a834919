/*
 * Keeps one journey's live status up to date while it has observers: onActive starts a coroutine
 * loop that fetches the live response from the repository, maps it into a LiveService with display
 * text and status flags, publishes it, then sleeps until the server's next refresh time. The loop
 * stops when onInactive cancels the job, or after a failed fetch or a refresh time that cannot be
 * parsed. pullingTime is kept between active periods, so reactivating before the last refresh time
 * waits out the rest of that wait instead of fetching at once.
 */
package com.`is`.android.domain.usecases

import android.text.format.DateFormat
import android.content.Context
import androidx.lifecycle.LiveData
import com.calberio.core.R
import com.calberio.core.util.date.CoreFormatTools
import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.calberio.model.core.data.type.StringResource
import com.`is`.android.data.userjourney.UserJourneyRepository
import com.`is`.android.views.home.bottomsheet.adapter.LiveService
import com.`is`.android.domain.ridesharing.LiveStatus
import com.`is`.android.domain.ridesharing.UserJourneyLiveResponse
import com.`is`.android.domain.ridesharing.UserJourneyResponse
import com.`is`.android.domain.ridesharing.VehicleStatus
import com.`is`.android.domain.ridesharing.toLiveService
import com.`is`.android.domain.ridesharing.vehicleStatusOf
import com.`is`.android.sharedextensions.setNullIfBlank
import com.`is`.android.tools.date.DateTools
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * userJourneyId is what gets fetched, while userJourney supplies the departure window and the id
 * used in log lines.
 */
class UserLiveData(
    private val context: Context,
    private val scope: CoroutineScope,
    private val userJourneyId: String,
    private val userJourney: UserJourneyResponse,
    private val repository: UserJourneyRepository
) : LiveData<LiveService>() {

    /**
     * Set again on each onActive; only this most recent job is cancelled by onInactive.
     */
    private var pullingJob: Job? = null
    /**
     * Epoch millis of the last parsed next refresh time; stays null until a successful response
     * with a readable date, and is never cleared.
     */
    private var pullingTime: Long? = null

    ///////////////////////////// FEATURES //////////////////////////

    private fun getLiveInformation(context: Context, vehicleStatus: String): String {
        // Only ARRIVED and UNKNOWN have their own text; EARLY, LATE and ON_TIME all share the
        // driver-arrival text.
        return when (vehicleStatusOf(vehicleStatus)) {
            VehicleStatus.ARRIVED -> {
                context.getString(R.string.tod_journey_live_details_vehicle_status_arrived)
            }
            VehicleStatus.UNKNOWN -> {
                context.getString(R.string.tod_journey_live_estimated_departure)
            }
            else -> {
                context.getString(R.string.tod_journey_live_driver_arrive)
            }
        }
    }

    private fun getTimeInformation(context: Context, userJourney: UserJourneyResponse, vehicleStatus: String, arrivalHour: String?): String {
        when (vehicleStatusOf(vehicleStatus)) {
            VehicleStatus.ARRIVED -> {
                // An arrived vehicle shows no time at all, an empty string rather than "--".
                return ""
            }
            VehicleStatus.UNKNOWN -> {
                // The pattern follows the device's 24-hour setting, so the same window can render
                // as 14:05 or 2:05 PM.
                val timePattern =
                    if (DateFormat.is24HourFormat(context)) context.getString(R.string.trip_search_time_format_24_hours) else context.getString(R.string.trip_search_time_format_12_hours)
                val earliestDep = DateTools.getDate(userJourney.earliestDeparture, "yyyy-MM-dd'T'HH:mm:ssZ")
                val latestDep = DateTools.getDate(userJourney.latestDeparture, "yyyy-MM-dd'T'HH:mm:ssZ")
                val earliestDepFormatted = earliestDep?.let { DateTools.getDateAsString(it, timePattern) } ?: ""
                val latestDepFormatted = latestDep?.let { DateTools.getDateAsString(it, timePattern) } ?: ""
                // Both departure bounds formatting to "08:15" gives "08:15", bounds of 08:15 and
                // 08:30 give "08:15 - 08:30", and if either date fails to parse the result is
                // "--".
                return if (earliestDepFormatted.isNotEmpty() && latestDepFormatted.isNotEmpty()) {
                    if (earliestDepFormatted == latestDepFormatted) earliestDepFormatted
                    else "$earliestDepFormatted - $latestDepFormatted"
                } else {
                    "--"
                }
            }
            else -> {
                val arrival = DateTools.getDate(arrivalHour, "yyyy-MM-dd'T'HH:mm:ssZ")
                return if (arrival != null) {
                    // Whole seconds until arrival, for example an arrival five minutes ahead gives
                    // 300; a blank formatted duration falls back to "--".
                    val diff = (arrival.time.minus(Date().time)).div(1000)
                    CoreFormatTools.formatDurationToDisplay(diff, context.resources).toString().setNullIfBlank() ?: "--"
                } else {
                    "--"
                }
            }
        }
    }

    /**
     * This when has no else branch, so any VehicleStatus value added later needs its own string
     * here before the code compiles.
     */
    private fun getVehicleDetailInformation(vehicleStatus: String): Int {
        return when (vehicleStatusOf(vehicleStatus)) {
            VehicleStatus.ARRIVED -> R.string.tod_journey_live_details_vehicle_status_arrived
            VehicleStatus.UNKNOWN -> R.string.tod_journey_live_details_vehicle_status_unknown
            VehicleStatus.EARLY -> R.string.tod_journey_live_details_vehicle_status_early
            VehicleStatus.LATE -> R.string.tod_journey_live_details_vehicle_status_late
            VehicleStatus.ON_TIME -> R.string.tod_journey_live_details_vehicle_status_on_time
        }
    }

    private fun hasVehicleIncomming(liveStatus: String): Boolean {
        // Enum valueOf throws IllegalArgumentException for any status that is not an exact
        // LiveStatus constant name.
        return LiveStatus.valueOf(liveStatus) == LiveStatus.VEHICLE_INCOMING
    }

    private fun isArrived(vehicleStatus: String): Boolean {
        return vehicleStatusOf(vehicleStatus) == VehicleStatus.ARRIVED
    }

    private fun isLive(vehicleStatus: String): Boolean {
        val status = vehicleStatusOf(vehicleStatus)
        // So live means EARLY, LATE or ON_TIME.
        return status != VehicleStatus.UNKNOWN && status != VehicleStatus.ARRIVED
    }

    private fun isOnTime(vehicleStatus: String): Boolean {
        return vehicleStatusOf(vehicleStatus) == VehicleStatus.ON_TIME
    }

    ////////////////////////// LIVEDATA /////////////////////////////

    override fun onActive() {
        Timber.d("ON_ACTIVE")
        super.onActive()
        pullingJob = scope.launch {

            // Resuming after inactivity: with pullingTime 30 s ahead, the first fetch waits 30000
            // ms; a past or null pullingTime fetches immediately.
            pullingTime?.let { time ->
                if (time > Date().time) {
                    delay(time - Date().time)
                }
            }

            // Ends only through cancellation, either from onInactive or from the cancel() calls
            // below, which cancel this launched coroutine.
            while (isActive) {
                Timber.d("FETCH USER JOURNEY LIVE ${userJourney.id}")
                val result = repository.fetchUserJourneyLive(userJourneyId)
                if (result is Result.Success) {
                    val userJourneyLiveResponse: UserJourneyLiveResponse = result.data
                    val liveService = userJourneyLiveResponse.toLiveService()
                    liveService.liveInformation = getLiveInformation(context, userJourneyLiveResponse.vehicleStatus)
                    liveService.vehicleDetailInformation = StringResource(getVehicleDetailInformation(userJourneyLiveResponse.vehicleStatus))
                    liveService.timeInformation = getTimeInformation(context, userJourney, userJourneyLiveResponse.vehicleStatus, userJourneyLiveResponse.arrivalHour)
                    liveService.isLive = isLive(userJourneyLiveResponse.vehicleStatus)
                    liveService.isOnTime = isOnTime(userJourneyLiveResponse.vehicleStatus)
                    liveService.isArrived = isArrived(userJourneyLiveResponse.vehicleStatus)
                    liveService.hasVehicleIncoming = hasVehicleIncomming(userJourneyLiveResponse.status)
                    // LiveData.setValue must be called on the main thread, so the supplied scope
                    // has to dispatch there.
                    value = liveService

                    val date = DateTools.getDate(userJourneyLiveResponse.nextRefreshTime, "yyyy-MM-dd'T'HH:mm:ssZ")
                    if (date != null) {
                        pullingTime = date.time
                        val delay = date.time - Date().time
                        // A refresh time already in the past waits DEFAULT_DELAY instead of
                        // polling again at once.
                        if (delay < 0) {
                            delay(DEFAULT_DELAY)
                        } else {
                            delay(delay)
                        }
                    } else {
                        Timber.d("DATE NULL -> CANCEL USER JOURNEY LIVE ${userJourney.id}")
                        // Polling stops but the value just published stays visible to observers.
                        cancel()
                    }
                } else {
                    // A failed fetch clears the published service to null before polling stops.
                    value = null
                    Timber.d("RESULT ERROR -> FETCH USER JOURNEY LIVE ${userJourney.id}")
                    cancel()
                }
            }
        }
    }

    override fun onInactive() {
        Timber.d("ON_INACTIVE")
        super.onInactive()
        // pullingTime is kept on purpose, so the next onActive can honour it.
        pullingJob?.cancel()
    }

    companion object {
        /**
         * Fallback wait of 60000 ms, one minute.
         */
        private const val DEFAULT_DELAY = 60000L
    }
}
