package com.`is`.android.domain.usecases

import android.content.Context
import com.calberio.instantbase.model.responses.JourneysReponse
import com.calberio.instantbase.model.trip.Journey
import com.calberio.instantbase.model.trip.TripParameter
import com.calberio.model.core.data.transport.Modes
import com.`is`.android.data.journey.JourneyRepository
import com.`is`.android.data.remote.request.journey.JourneysParametersRequest
import com.`is`.android.domain.alerting.AlertingCompat
import com.`is`.android.tools.date.DateTools
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

class GetFavoriteJourneyTrafficAlertingUseCase(
    private val repository: JourneyRepository,
    private val applicationContext: Context
) {
    /**
     * Set on each call before the comparison runs, so one instance should not serve concurrent
     * calls.
     */
    private lateinit var journey: Journey

    /**
     * Duration in whole minutes, truncated; a missing or unparseable date becomes now, so e.g.
     * 10:00 to 10:25 gives 25.
     */
    private fun arrivalDateMinusStartDateToMinutes(journey: Journey): Long {
        val endDate = DateTools.parseISO8601Date(journey.arrivaldatetime) ?: Date()
        val startDate = DateTools.parseISO8601Date(journey.getRealstartdatetime()) ?: Date()

        return TimeUnit.MILLISECONDS.toMinutes(endDate.time - startDate.time)
    }

    private fun hasJourneyTrafficChanged(journeys: JourneysReponse): Boolean {
        val favoriteDuration = arrivalDateMinusStartDateToMinutes(journey)
        // Only the first returned journey is compared; no journeys means no alert.
        val newDuration = journeys.journeys?.firstOrNull()?.let {
            arrivalDateMinusStartDateToMinutes(it)
        } ?: return false
        // Only a slowdown counts: with a threshold of 1, a 25-minute favorite and a 26-minute new
        // result alert, while a faster result never does.
        return newDuration - favoriteDuration >= JOURNEY_DIFF_MINUTES
    }

    suspend operator fun invoke(journey: Journey, tripParameter: TripParameter?): Boolean {
        // Skips the network request entirely when disruption alerting is unavailable.
        if (!AlertingCompat.hasAlertDisruption()) return false
        this.journey = journey
        // Departure is now with seconds zeroed, so requests within the same minute share a
        // departure time.
        val calendar: Calendar = Calendar.getInstance().apply {
            set(Calendar.SECOND, 0)
        }
        val journeysParameters = JourneysParametersRequest.Builder()
            .tripParameter(applicationContext, tripParameter)
            .mode(Modes.CAR)
            .departureDate(calendar.time)
            .build()
        val journeysFromFavorite = repository.getJourneys(journeysParameters)
        // A null response is treated as no change.
        return journeysFromFavorite?.let { hasJourneyTrafficChanged(it) } ?: false
    }

    companion object {
        const val JOURNEY_DIFF_MINUTES = 1
    }
}
