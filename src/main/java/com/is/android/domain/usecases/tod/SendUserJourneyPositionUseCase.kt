package com.`is`.android.domain.usecases.tod

import com.calberio.core.util.location.FusedLocationClient
import com.`is`.android.data.userjourney.UserJourneyRepository
import com.`is`.android.sharedextensions.isToday
import com.`is`.android.sharedextensions.toDate
import com.`is`.android.tools.date.DateTools
import com.`is`.android.views.home.bottomsheet.adapter.UserJourneyTod
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SendUserJourneyPositionUseCase(private val repository: UserJourneyRepository, private val locationClient: FusedLocationClient) {
    private var job: Job? = null
    companion object {
        /**
         * 60000 ms, one post per minute.
         */
        private const val INTERVAL = 60000L
    }

    /**
     * toHours truncates toward zero. A start 1 h 59 min ahead gives 1 and passes. A start 30 min
     * ago gives 0 and also passes, while one 2 h ahead gives 2 and fails.
     */
    private fun isOneHourFromNow(startDate: Date): Boolean = TimeUnit.MILLISECONDS.toHours(startDate.time - Date().time) in 0..1

    // Posts the last known position every INTERVAL until the end date is reached
    private fun scheduleWorker(endDate: Date, tripId: String) {
        // GlobalScope ties the loop to no caller, so it runs until endDate. Each invoke that finds
        // a match replaces the previous loop.
        job?.cancel()
        job = GlobalScope.launch {
            while (Date() < endDate) {
                locationClient.getLastKnownPosition()?.let {
                    repository.sendUserPosition(it.latitude, it.longitude)
                }
                delay(INTERVAL)
            }
        }
    }

    operator fun invoke(bookings: List<UserJourneyTod>) {
        // Only the first booking that matches is tracked, and none is tracked if the list is
        // empty.
        bookings.firstOrNull {
            val dateStart = DateTools.getDate(it.date, "yyyy-MM-dd'T'HH:mm:ssZ")
            dateStart?.isToday() == true && isOneHourFromNow(dateStart) && it.isNotCancelled()
        }?.let {
            scheduleWorker(it.latestArrival.toDate("yyyy-MM-dd'T'HH:mm:ssZ"), it.id)
        }
    }
}
