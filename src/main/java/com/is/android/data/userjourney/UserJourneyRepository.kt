/*
 * Wraps a remote journey data source with in-memory caches so callers can reuse recent journey
 * lists, history pages and single journeys without a network round trip. The load helpers store
 * each successful result with a timestamp. getUserJourneys and getUserJourneyHistory return the
 * cached copy while it is younger than the threshold and otherwise reload. Updates and
 * cancellations zero both timestamps, and a confirmed early pickup zeros the list one, so the next
 * get refetches. Each loaded journey is also indexed by id plus a step-shape suffix;
 * getLastUserJourney reads that index and sets the current journey that getLastUserJourneyStopInfo
 * then reads.
 */
package com.`is`.android.data.userjourney

import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.`is`.android.data.remote.request.UserJourneyRequest
import com.`is`.android.domain.ridesharing.EarlyPickupJourney
import com.`is`.android.domain.ridesharing.EarlyPickupTimes
import com.`is`.android.domain.ridesharing.UserJourneyHistoryResponse
import com.`is`.android.domain.ridesharing.UserJourneyLiveResponse
import com.`is`.android.domain.ridesharing.UserJourneyResponse
import com.`is`.android.domain.ridesharing.toEarlyPickupJourney
import com.`is`.android.domain.ridesharing.toEarlyPickupTimes
import java.io.IOException

class UserJourneyRepository(private val remoteDataSource: UserJourneyDataSource) {


    var lastBookedUserJourneys: List<UserJourneyResponse>? = null
    /**
     * Set by requestEarlyPickup to the proposal's journey. confirmEarlyPickup overwrites it with
     * the first confirmed journey, or null when the confirmation returns an empty list.
     */
    var earlyPickupJourney: UserJourneyResponse? = null
        private set

    private var currentUserJourney: UserJourneyResponse? = null
    /**
     * Keyed by journey id plus _FOS when the journey has more than one step, or _DTD otherwise;
     * for example, id 42 with three steps is stored as 42_FOS. Entries are added or replaced but
     * never removed here, and clearCache does not touch this map.
     */
    private val currentUserJourneys = HashMap<String, UserJourneyResponse>()
    private var lastUserJourneys: List<UserJourneyResponse>? = null
    /**
     * Epoch milliseconds of the last successful list load; 0 makes the next getUserJourneys go to
     * the network.
     */
    private var lastUserJourneysUpdate: Long = 0
    /**
     * History pages keyed by their page number, kept in insertion order.
     */
    private var lastUserOldJourneys: LinkedHashMap<Int, UserJourneyHistoryResponse>? = null
    private var lastUserOldJourneysUpdate: Long = 0

    private suspend fun load(): Result<List<UserJourneyResponse>> {
        val result = remoteDataSource.loadUserJourneys()
        when (result) {
            is Result.Success -> {
                // The whole list and its timestamp are replaced. Journeys with a null id stay in
                // the list but are skipped by the index below.
                setLastUserJourneys(result.data)
                result.data.forEach { journey ->
                    journey.id?.let { id ->
                        val type = when (journey.steps.size > 1) {
                            true -> "_FOS"
                            else -> "_DTD"
                        }
                        currentUserJourneys["${id}${type}"] = journey
                    }
                }
            }
            is Result.Error -> Timber.w(result.exception, result.localizedMessage)
        }
        // The result is returned unchanged in both cases. An error is only logged, so the previous
        // cache and timestamp stay in place.
        return result
    }

    private suspend fun loadUserJourneyHistory(nbResultsPerPage: Int, pageNumber: Int): Result<UserJourneyHistoryResponse> {
        val result = remoteDataSource.getUserJourneyHistory(nbResultsPerPage = nbResultsPerPage, pageNumber = pageNumber)
        when (result) {
            is Result.Success -> {
                // Only successful pages are cached, and caching requires the response's page field
                // to be non-null.
                setOldLastUserJourneys(result.data)
            }
            is Result.Error -> Timber.w(result.exception, result.localizedMessage)
        }
        return result
    }

    private suspend fun loadUserJourneyLive(userJourneyId: String): Result<UserJourneyLiveResponse> {
        val result = remoteDataSource.getUserJourneyLive(userJourneyId = userJourneyId)
        when (result) {
            is Result.Success -> result.data
            is Result.Error -> Timber.w(result.exception, result.localizedMessage)
        }
        return result
    }

    private fun resetLastOldRequestTime() {
        this.lastUserOldJourneysUpdate = 0L
    }

    private fun resetLastRequestTime() {
        this.lastUserJourneysUpdate = 0L
    }

    private fun setLastUserJourneys(userJourneys: List<UserJourneyResponse>) {
        this.lastUserJourneys = userJourneys
        this.lastUserJourneysUpdate = System.currentTimeMillis()
    }

    private fun setOldLastUserJourneys(userJourneys: UserJourneyHistoryResponse) {
        // A fresh map is started when there is no map yet or the page was not cached before
        lastUserOldJourneys?.put(userJourneys.page!!.number, userJourneys)
            ?: run { lastUserOldJourneys = linkedMapOf(userJourneys.page!!.number to userJourneys) }

        // One timestamp covers all cached pages, so loading any page extends the freshness of
        // every page cached earlier.
        this.lastUserOldJourneysUpdate = System.currentTimeMillis()
    }

    suspend fun sendUserPosition(latitude: Double, longitude: Double): Result<Unit> {
        return remoteDataSource.sendUserPosition(
            latitude = latitude,
            longitude = longitude
        )
    }

    suspend fun cancelUserJourney(userJourneyRequest: UserJourneyRequest): Result<List<UserJourneyResponse>> {
        // Both timestamps are zeroed before the call, even if it then fails, so the next get of
        // either the list or the history reloads.
        resetLastRequestTime()
        resetLastOldRequestTime()
        return remoteDataSource.updateUserJourneys(listOf(userJourneyRequest))
    }

    suspend fun updateUserJourney(userJourneyRequest: List<UserJourneyRequest>): Result<List<UserJourneyResponse>> {
        resetLastRequestTime()
        resetLastOldRequestTime()
        return remoteDataSource.updateUserJourneys(userJourneyRequest)
    }

    /**
     * Only the list and history caches are dropped; the timestamps, the id index and the current
     * journey stay. The get calls still reload, because a null cache falls through to a load.
     */
    suspend fun clearCache(): Result<Unit> {
        lastUserJourneys = null
        lastUserOldJourneys = null
        return Result.Success(Unit)
    }

    suspend fun fetchUserJourneys(): Result<List<UserJourneyResponse>> = load()

    suspend fun fetchUserJourneyHistory(nbResultsPerPage: Int, pageNumber: Int): Result<UserJourneyHistoryResponse> =
        loadUserJourneyHistory(nbResultsPerPage = nbResultsPerPage, pageNumber = pageNumber)

    suspend fun fetchUserJourneyLive(userJourneyId: String): Result<UserJourneyLiveResponse> =
        loadUserJourneyLive(userJourneyId = userJourneyId)

    /**
     * Stale when the last update is older than the threshold. For example, with an update at t and
     * now at t+6 min, the check is t < t+1 min, which is true, so it reloads. A fresh timestamp
     * with nothing cached also loads.
     */
    suspend fun getUserJourneys() = when (lastUserJourneysUpdate < System.currentTimeMillis() - USER_JOURNEY_UPDATE_THRESHOLD) {
        true -> load()
        false -> when (val previous = lastUserJourneys) {
            null -> load()
            else -> Result.Success(previous)
        }
    }

    suspend fun getUserJourneyHistory(nbResultsPerPage: Int, pageNumber: Int): Result<UserJourneyHistoryResponse> =
        when (lastUserOldJourneysUpdate < System.currentTimeMillis() - OLD_USER_JOURNEY_UPDATE_THRESHOLD) {
            true -> loadUserJourneyHistory(nbResultsPerPage = nbResultsPerPage, pageNumber = pageNumber)
            // Fresh only means that some page was fetched recently, so a page number not yet
            // cached still goes to the network. nbResultsPerPage is not part of the key, so a
            // cached page is returned even when requested with a different page size.
            false -> when (val previous = lastUserOldJourneys?.get(pageNumber)) {
                null -> loadUserJourneyHistory(nbResultsPerPage = nbResultsPerPage, pageNumber = pageNumber)
                else -> Result.Success(previous)
            }
        }

    /**
     * Sends the requests as an update and indexes the returned journeys the same way load does. It
     * leaves lastUserJourneys and both timestamps untouched.
     */
    suspend fun getUserJourneys(userJourneyRequest: List<UserJourneyRequest>): Result<List<UserJourneyResponse>> {
        val result = remoteDataSource.updateUserJourneys(userJourneyRequest)
        when (result) {
            is Result.Success -> {
                result.data.forEach { journey ->
                    journey.id?.let { id ->
                        val type = when (journey.steps.size > 1) {
                            true -> "_FOS"
                            else -> "_DTD"
                        }
                        currentUserJourneys["${id}${type}"] = journey
                    }
                }
            }
            is Result.Error -> Timber.w(result.exception, result.localizedMessage)
        }

        return result
    }

    suspend fun getUserJourney(id: String): Result<UserJourneyResponse> {
        // Uses the cached list whatever its age and loads only when nothing is cached. An id
        // missing from the list becomes an IOException error rather than triggering a fetch.
        when (val result = lastUserJourneys?.let { Result.Success(it) } ?: load()) {
            is Result.Success -> {
                val journey = result.data.firstOrNull { journey -> journey.id == id }
                return when {
                    journey != null -> Result.Success(journey)
                    else -> Result.Error(IOException("UserJourney {$id} not found in the list of journeys"))
                }
            }
            is Result.Error -> return result
        }
    }

    fun getLastUserJourney(id: String, mode: JourneyMode): Result<UserJourneyResponse> {
        val type = when (mode) {
            JourneyMode.FOS -> "_FOS"
            JourneyMode.DTD -> "_DTD"
        }
        // A miss returns an error wrapping NullPointerException. A hit also becomes
        // currentUserJourney for the stop-info lookup below.
        return when (val journey = currentUserJourneys["${id}${type}"]) {
            null -> Result.Error(NullPointerException())
            else -> {
                currentUserJourney = journey
                Result.Success(journey)
            }
        }
    }

    fun getLastUserJourneyStopInfo(stepIndex: Int, isFrom: Boolean): Result<List<UserJourneyResponse.Step.PublicInfo>> {
        // Needs a prior successful getLastUserJourney; a null current journey or an out-of-range
        // stepIndex throws and is returned as Result.Error. A step without the chosen endpoint, or
        // without public info, yields an empty list.
        return try {
            val info = when(isFrom) {
                true -> currentUserJourney!!.steps[stepIndex].from?.publicInfo
                else -> currentUserJourney!!.steps[stepIndex].to?.publicInfo
            }
            Result.Success(info ?: emptyList())
        } catch (e: Exception) {
            Timber.w(e)
            Result.Error(e)
        }
    }

    /**
     * EARLY PICKUP
     */

    suspend fun getAvailableDays() = remoteDataSource.loadAvailabilityDates()

    suspend fun getPickupTimes(
        tripId: String,
    ): Result<EarlyPickupTimes> {
        // Maps the remote payload to the domain type, and errors pass through unchanged.
        return when (val result = remoteDataSource.getPickupTimes(tripId)) {
            is Result.Success -> Result.Success(result.data.toEarlyPickupTimes())
            is Result.Error -> return result
        }
    }

    suspend fun requestEarlyPickup(
        tripId: String,
        date: String,
    ): Result<EarlyPickupJourney> {
        return when (val result = remoteDataSource.requestEarlyPickup(tripId, date)) {
            is Result.Success -> {
                val journey = result.data.toEarlyPickupJourney()
                // Stored for later reads through earlyPickupJourney until confirmEarlyPickup
                // replaces it.
                earlyPickupJourney = journey.userJourney
                Result.Success(journey)
            }
            is Result.Error -> result
        }
    }

    suspend fun confirmEarlyPickup(
        tripId: String,
        sessionId: String,
    ): Result<Unit> {
        return when (val result = remoteDataSource.confirmEarlyPickup(tripId, sessionId)) {
            is Result.Success -> {
                earlyPickupJourney = result.data.firstOrNull()
                // Only the list timestamp is reset, so the next getUserJourneys reloads while
                // cached history pages keep their freshness.
                resetLastRequestTime()
                Result.Success(Unit)
            }
            is Result.Error -> result
        }
    }

    companion object {
        /**
         * Both thresholds are compared against epoch milliseconds from System.currentTimeMillis in
         * the two get methods.
         */
        private const val USER_JOURNEY_UPDATE_THRESHOLD = 5 * 60 * 1000 // 5 minutes
        private const val OLD_USER_JOURNEY_UPDATE_THRESHOLD = 5 * 60 * 1000 // 5 minutes
    }
}
