/*
 * Wraps another JourneyRepository and forwards almost every call to it unchanged, altering
 * behavior in two places. getJourney post-processes the delegate's flow of results to drop
 * journeys whose only non-walking leg is by car. addFavoriteJourney refuses a new favorite once
 * the delegate already holds ten or more. All data (requests, caches, avoided stops and lines,
 * recents, favorites) lives in the delegate, and this class keeps no state of its own.
 */
package com.app.sytral.favorites

import com.dropbox.android.external.store4.Store
import com.calberio.core.utilities.result.Result
import com.calberio.model.core.data.journey.AvoidLine
import com.calberio.model.core.data.journey.AvoidStop
import com.calberio.model.core.data.journey.JourneyGroupsContainer
import com.calberio.model.core.data.journey.JourneyRequest
import com.calberio.model.core.data.transport.Modes
import com.calberio.model.route.flextime.Flextime
import com.calberio.repository.journey.data.JourneyRepository
import com.calberio.repository.journey.data.JourneyScheduleKey
import com.calberio.repository.journey.data.model.JourneyItem
import com.calberio.repository.journey.data.model.JourneySchedulesResponse
import com.calberio.repository.journey.data.model.RoadmapJourneyItem
import com.calberio.sdk.data.commons.TooManyFavorites
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class SytralJourneyRepository(private val defaultDelegate: JourneyRepository) : JourneyRepository {
    override fun saveLastRequest(journeyRequest: JourneyRequest) = defaultDelegate.saveLastRequest(journeyRequest)

    override fun getCachedJourneyResponse(journeyType: String, id: String) = defaultDelegate.getCachedJourneyResponse(journeyType, id)

    override fun getMixpanelJourneyTags(journeyType: String, id: String) = defaultDelegate.getMixpanelJourneyTags(journeyType, id)

    override fun startRoadMapWithJourneyItem(journeyType: String, id: String): RoadmapJourneyItem? = defaultDelegate.startRoadMapWithJourneyItem(journeyType, id)

    /**
     * Maps each emission of the delegate's flow. A null emission stays null and an error passes
     * through as is, so only successful containers are filtered.
     */
    override fun getJourney(mode: String) = defaultDelegate.getJourney(mode).map {
        it?.let { result ->
            if (result is Result.Error) result
            else {
                // Walking legs are ignored when classifying a journey. A journey whose remaining
                // legs are exactly one car leg is dropped, so walk+car+walk is removed.
                // Walk+car+bus stays, and so does a walk-only journey, which has zero remaining
                // legs.
                val groups = (result as Result.Success).data.groups.map { group ->
                    val journeys = group.results.journeys.filter { journey ->
                        val paths = journey.paths.filter { path ->
                            !path.transport.innerEquals(Modes.WALK)
                        }
                        //remove journeys with car as only option
                        !(paths.size == 1 && paths.all { path ->
                            path.transport.innerEquals(Modes.CAR)
                        }
                        )
                    }

                    // Each group is rebuilt by copy, so its other fields are kept and only the
                    // journey list changes. A group whose journeys were all removed stays with an
                    // empty list rather than being dropped.
                    group.copy(
                        results = group.results.copy(
                            journeys = journeys
                        )
                    )
                }
                // Wraps a copy of the container holding the filtered groups in a new Success; this
                // code does not modify the delegate's container.
                Result.Success(result.data.copy(groups = groups))
            }
        }
    }

    /**
     * Avoided stops and lines are read and written only through the delegate, with no filtering or
     * limit added here.
     */
    override suspend fun getAvoidedStops(): List<AvoidStop> {
        return defaultDelegate.getAvoidedStops()
    }

    override suspend fun avoidStop(avoidStop: AvoidStop) {
        return defaultDelegate.avoidStop(avoidStop)
    }

    override suspend fun removeAvoidedStop(id: String) {
        return defaultDelegate.removeAvoidedStop(id)
    }

    override suspend fun getAvoidLines(): List<AvoidLine> {
        return defaultDelegate.getAvoidLines()
    }

    override suspend fun avoidLine(avoidLine: AvoidLine) {
        return defaultDelegate.avoidLine(avoidLine)
    }

    override suspend fun removeAvoidedLine(id: String) {
        return defaultDelegate.removeAvoidedLine(id)
    }

    override suspend fun requestAndUpdateJourneyShape(
        journeyId: String,
        journeyType: String
    ): Result<Unit> {
        return defaultDelegate.requestAndUpdateJourneyShape(journeyId, journeyType)

    }

    /**
     * The one-shot request is forwarded unfiltered; car-only journeys are removed only from the
     * getJourney flow, not from this result.
     */
    override suspend fun requestJourney(
        mode: String,
        parameters: JourneyRequest
    ): Result<JourneyGroupsContainer> {
        return defaultDelegate.requestJourney(mode, parameters)
    }

    override suspend fun getFlextime(
        isNow: Boolean,
        from: JourneyRequest.From,
        to: JourneyRequest.To
    ): Result<Flextime> {
        return defaultDelegate.getFlextime(isNow, from, to)
    }

    /**
     * Returns whatever Store the delegate provides without wrapping it, so departure schedules get
     * none of the filtering applied in getJourney.
     */
    override fun getJourneyDepartures(): Store<JourneyScheduleKey, Result<JourneySchedulesResponse>> =
        defaultDelegate.getJourneyDepartures()

    /**
     * Recent journeys are forwarded unchanged and have no size limit here, unlike favorites.
     */
    override suspend fun getRecentJourneys(): List<JourneyItem> {
        return defaultDelegate.getRecentJourneys()
    }

    override suspend fun deleteRecentJourney(uuid: String) {
        return defaultDelegate.deleteRecentJourney(uuid)

    }

    override suspend fun saveRecentJourney(item: JourneyItem) {
        return defaultDelegate.saveRecentJourney(item)
    }

    override fun getRecentJourneysFlow(): Flow<List<JourneyItem>> {
        return defaultDelegate.getRecentJourneysFlow()
    }

    override suspend fun getRecentJourney(uuid: String): JourneyItem? {
        return defaultDelegate.getRecentJourney(uuid)
    }

    override suspend fun replaceRecentJourneyWithCurrent(uuid: String) {
        defaultDelegate.replaceRecentJourneyWithCurrent(uuid)
    }

    override suspend fun addFavoriteJourney(item: JourneyItem): Result<Unit> {
        // With 10 favorites stored, size > 9 is true and TooManyFavorites is returned without
        // calling the delegate's add. With 9 stored, the add proceeds, so this method lets the
        // count reach ten at most.
        return if (defaultDelegate.getFavoriteJourneys().size > 9) {
            Result.error(TooManyFavorites())
        } else {
            defaultDelegate.addFavoriteJourney(item)
        }
    }

    /**
     * Clearing goes straight to the delegate, after which addFavoriteJourney accepts new favorites
     * again until the count reaches ten.
     */
    override suspend fun deleteAllFavoriteJourneys() {
        return defaultDelegate.deleteAllFavoriteJourneys()
    }

    override fun getFavoriteJourneysAsFlow(): Flow<List<JourneyItem>> {
        return defaultDelegate.getFavoriteJourneysAsFlow()
    }

    override suspend fun getFavoriteJourneys(): List<JourneyItem> {
        return defaultDelegate.getFavoriteJourneys()
    }

    override suspend fun getFavoriteJourney(uuid: String): JourneyItem? {
        return defaultDelegate.getFavoriteJourney(uuid)
    }

    /**
     * Reordering is fully handled by the delegate; the positions are passed through without range
     * checks here.
     */
    override suspend fun moveFavoriteJourney(uuid: String, fromPosition: Int, toPosition: Int) {
        return defaultDelegate.moveFavoriteJourney(uuid, fromPosition, toPosition)
    }

    override suspend fun deleteFavoriteJourney(uuid: String) {
        return defaultDelegate.deleteFavoriteJourney(uuid)
    }

    override suspend fun replaceFavoriteJourneyWithCurrent(uuid: String) {
        defaultDelegate.replaceFavoriteJourneyWithCurrent(uuid)
    }

    /**
     * The summary code is produced by the delegate, and a null input is forwarded as is.
     */
    override suspend fun getJourneySummaryCode(journeyString: String?): String? {
        return defaultDelegate.getJourneySummaryCode(journeyString)
    }
}
