/*
 * Declares the suspending operations behind the user's journeys: loading, paging history, live
 * state, updates, availability and early pickup. Each operation returns a Result rather than a
 * bare value.
 */
package com.`is`.android.data.userjourney

import com.calberio.core.utilities.result.Result
import com.`is`.android.domain.ridesharing.AvailabilityDatesResponse
import com.`is`.android.domain.ridesharing.EarlyPickupJourneyResponse
import com.`is`.android.domain.ridesharing.EarlyPickupTimesResponse
import com.`is`.android.domain.ridesharing.UserJourneyHistoryResponse
import com.`is`.android.domain.ridesharing.UserJourneyLiveResponse
import com.`is`.android.domain.ridesharing.UserJourneyResponse
import com.`is`.android.data.remote.request.UserJourneyRequest

/**
 * Where UserJourneyRepository reads and updates the user's journeys; every call reports a failure
 * as a Result.Error.
 */
interface UserJourneyDataSource {
    suspend fun loadUserJourneys(): Result<List<UserJourneyResponse>>

    /**
     * nbResultsPerPage sets the page size and pageNumber picks which page to return.
     */
    suspend fun getUserJourneyHistory(nbResultsPerPage: Int, pageNumber: Int): Result<UserJourneyHistoryResponse>

    suspend fun getUserJourneyLive(userJourneyId: String): Result<UserJourneyLiveResponse>

    /**
     * Takes no journey id, so the position is reported for the user rather than for one journey.
     */
    suspend fun sendUserPosition(latitude: Double, longitude: Double): Result<Unit>

    suspend fun updateUserJourneys(userJourneyRequests: List<UserJourneyRequest>): Result<List<UserJourneyResponse>>

    suspend fun loadAvailabilityDates(): Result<List<AvailabilityDatesResponse>>

    suspend fun getPickupTimes(tripId: String): Result<EarlyPickupTimesResponse>

    suspend fun requestEarlyPickup(tripId: String, date: String): Result<EarlyPickupJourneyResponse>

    /**
     * Needs a session id besides the trip id, and answers with the journey list, as
     * updateUserJourneys does.
     */
    suspend fun confirmEarlyPickup(tripId: String, sessionId: String): Result<List<UserJourneyResponse>>
}
