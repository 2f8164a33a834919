/*
 * Declares the journey data contract: journey search and flextime lookups that return Result, a
 * Store4 Store of journey departures keyed by JourneyScheduleKey, and suspend operations for
 * favorite journeys, recent journeys, avoided lines and avoided stops. Favorites and recents are
 * each offered both as a Flow and as a one-shot suspend list.
 */
package com.calberio.repository.journey.data

import com.dropbox.android.external.store4.Store
import com.calberio.core.utilities.result.Result
import com.calberio.model.core.data.journey.AvoidLine
import com.calberio.model.core.data.journey.AvoidStop
import com.calberio.model.core.data.journey.JourneyGroupsContainer
import com.calberio.model.core.data.journey.JourneyRequest
import com.calberio.model.route.flextime.Flextime
import com.calberio.repository.journey.data.model.JourneyItem
import com.calberio.repository.journey.data.model.JourneySchedulesResponse
import com.calberio.repository.journey.data.model.RoadmapJourneyItem
import com.calberio.sdktagmanager.tags.ISTag
import kotlinx.coroutines.flow.Flow

interface JourneyRepository {

    /**
     * Looks up by journeyType and id; a null return means no String is available for that pair.
     */
    fun getCachedJourneyResponse(journeyType: String, id: String): String?

    fun startRoadMapWithJourneyItem(journeyType: String, id: String): RoadmapJourneyItem?

    fun getJourneyDepartures(): Store<JourneyScheduleKey, Result<JourneySchedulesResponse>>

    /**
     * The Flow's element type is nullable, so collectors must handle null emissions as well as
     * Success and Error.
     */
    fun getJourney(mode: String): Flow<Result<JourneyGroupsContainer>?>

    suspend fun getFlextime(isNow: Boolean, from: JourneyRequest.From, to: JourneyRequest.To): Result<Flextime>

    suspend fun requestAndUpdateJourneyShape(journeyId: String, journeyType: String): Result<Unit>

    /**
     * Unlike getJourney(mode), this takes a full JourneyRequest and suspends for one Result
     * instead of exposing a stream.
     */
    suspend fun requestJourney(mode: String, parameters: JourneyRequest): Result<JourneyGroupsContainer>

    fun saveLastRequest(journeyRequest: JourneyRequest)

    fun getFavoriteJourneysAsFlow(): Flow<List<JourneyItem>>

    suspend fun getFavoriteJourneys(): List<JourneyItem>

    suspend fun getFavoriteJourney(uuid: String): JourneyItem?

    suspend fun addFavoriteJourney(item: JourneyItem): Result<Unit>

    suspend fun moveFavoriteJourney(uuid: String, fromPosition: Int, toPosition: Int)

    suspend fun replaceFavoriteJourneyWithCurrent(uuid: String)

    suspend fun deleteFavoriteJourney(uuid: String)

    suspend fun deleteAllFavoriteJourneys()

    fun getRecentJourneysFlow(): Flow<List<JourneyItem>>

    suspend fun getRecentJourneys(): List<JourneyItem>

    suspend fun saveRecentJourney(item: JourneyItem)

    suspend fun getRecentJourney(uuid: String): JourneyItem?

    suspend fun replaceRecentJourneyWithCurrent(uuid: String)

    suspend fun deleteRecentJourney(uuid: String)

    suspend fun getAvoidLines(): List<AvoidLine>

    /**
     * Lines are added as AvoidLine objects but removed by String id only.
     */
    suspend fun avoidLine(avoidLine: AvoidLine)

    suspend fun removeAvoidedLine(id: String)

    suspend fun getAvoidedStops(): List<AvoidStop>

    /**
     * Stops follow the same pattern: they are added as AvoidStop objects and removed by id.
     */
    suspend fun avoidStop(avoidStop: AvoidStop)

    suspend fun removeAvoidedStop(id: String)

    /**
     * Both the input and the result are nullable.
     */
    suspend fun getJourneySummaryCode(journeyString: String?): String?

    fun getMixpanelJourneyTags(journeyType: String, id: String): List<ISTag<*>>

}
