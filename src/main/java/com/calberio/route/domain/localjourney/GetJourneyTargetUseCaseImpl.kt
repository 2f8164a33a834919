/*
 * Rebuilds a stored recent or favorite journey, found by uuid, into a fresh journey request and
 * replays it, then picks which screen to open and with what bundle extras. The request is
 * assembled from the stored POIs, dates and summary code, together with settings from the trip
 * preferences flow, shared preferences, resource defaults and the repository's avoided lines and
 * stops. When stored data is incomplete or the replay returns an error, the result points to the
 * RoadMap screen with the uuid. A successful replay with at least one journey replaces the stored
 * journey and also points to RoadMap, while an empty result points to the route screen with the
 * rebuilt request. The last request is saved twice: once with the summary code before the replay,
 * and once without it after a successful replay.
 */
package com.calberio.route.domain.localjourney

import android.content.SharedPreferences
import android.content.res.Resources
import android.os.Bundle

import com.google.gson.Gson
import com.calberio.core.R
import com.calberio.core.utilities.result.Result
import com.calberio.feature.interop.route.GetJourneyTargetUseCase
import com.calberio.log.Timber
import com.calberio.model.core.data.journey.AvoidLine
import com.calberio.model.core.data.journey.AvoidStop
import com.calberio.model.core.data.journey.JourneyGroupsContainer
import com.calberio.model.core.data.journey.JourneyRequest
import com.calberio.model.core.data.journey.toJourneyRequestEvictLine
import com.calberio.model.core.data.journey.toJourneyRequestEvictStop
import com.calberio.model.core.data.journey.TripPlanner
import com.calberio.model.core.data.layouts.RouteTabs
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.core.data.place.Poi
import com.calberio.repository.core.data.transport.trippreferences.TripPreferences
import com.calberio.repository.journey.data.JourneyRepository
import com.calberio.repository.journey.R as JourneyRepositoryR
import com.calberio.route.R as RouteR
import com.calberio.route.data.journey.model.toResultItemResult
import com.`is`.android.sharedextensions.bundleOf
import com.`is`.android.sharedextensions.toDateFromIso8601

import logging.MappingErrorLogger

import java.util.Date

import kotlin.Pair
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.firstOrNull

/**
 * Settings come from three places: the trip preferences flow, shared preferences keys, and
 * resource values that serve as defaults when a key is missing.
 */
internal class GetJourneyTargetUseCaseImpl(
    private val repository: JourneyRepository,
    private val prefs: SharedPreferences,
    private val res: Resources,
    private val appNetworkManager: AppNetworkManager,
    private val gson: Gson,
    private val tripPreferences: TripPreferences,
) : GetJourneyTargetUseCase {

    /**
     * Only a parsable date strictly in the future is kept; for example, one hour ahead with
     * isArrivalBy true gives ArrivalBy(date), while yesterday's date gives Now.
     */
    private fun getDateTypeOrNow(dateIso8601: String, isArrivalBy: Boolean): JourneyRequest.RouteDateType {
        val now = Date()
        // An unparsable string falls back to now itself, which fails the strictly-greater check
        // below and so also yields Now.
        val date = dateIso8601.toDateFromIso8601() ?: now
        if (date > now) {
            return if (isArrivalBy) JourneyRequest.RouteDateType.ArrivalBy(date) else JourneyRequest.RouteDateType.DepartureAt(date)
        }
        return JourneyRequest.RouteDateType.Now
    }

    /**
     * Each avoided line is mapped on its own; an entry whose mapping throws is logged with the
     * AvoidLine type name and dropped, so the list can be shorter than the stored one.
     */
    private suspend fun getEvictLines(): List<JourneyRequest.EvictLine> {
        return buildList {
            repository.getAvoidLines().mapNotNull {
                try {
                    it.toJourneyRequestEvictLine()
                } catch (e: Exception) {
                    MappingErrorLogger.logMappingFailure(e, Timber.Forest, AvoidLine::class.simpleName ?: "Unknown", it)
                    null
                }
            }.let(::addAll)
        }
    }

    /**
     * Same mapping as for lines, applied to avoided stops and logged with the AvoidStop type name.
     */
    private suspend fun getEvictStops(): List<JourneyRequest.EvictStop> {
        return buildList {
            repository.getAvoidedStops().mapNotNull {
                try {
                    it.toJourneyRequestEvictStop()
                } catch (e: Exception) {
                    MappingErrorLogger.logMappingFailure(e, Timber.Forest, AvoidStop::class.simpleName ?: "Unknown", it)
                    null
                }
            }.let(::addAll)
        }
    }

    /**
     * A missing preference gives an empty list; the order of the list follows the set's iteration
     * order.
     */
    private fun getExcludedOperators(): List<String> {
        return prefs.getStringSet("pref_excluded_operators", null)?.toList() ?: emptyList()
    }


    /**
     * Returns a pair of a screen class name and its bundle; an Error is returned only when the
     * stored item is missing or something throws during the rebuild.
     */
    override suspend fun invoke(
        uuid: String,
        isRecentJourney: Boolean,
    ): Result<Pair<String, Bundle>> {
        // These lookups run outside the runCatching below, so an exception thrown here reaches the
        // caller instead of becoming "No journey found".
        val journeyItem = if (isRecentJourney) {
            repository.getRecentJourney(uuid) ?: return Result.Error(IllegalStateException("No recent journey found"))
        } else {
            repository.getFavoriteJourney(uuid) ?: return Result.Error(IllegalStateException("No favorite journey found"))
        }

        // Retrieve all journey details from the requested journey item.
        val journey = journeyItem.journey
        val fromPoiString = journeyItem.fromPoi
        val toPoiString = journeyItem.toPoi
        val departureDateString = journeyItem.departureDate
        val arrivalDateString = journeyItem.arrivalDate

        // Takes the first value the preferences flow emits; an empty flow or a null value falls
        // back to a default TripPlanner.
        val tripPlanner = tripPreferences.getTripPlanner().firstOrNull() ?: TripPlanner()

        // Apart from cancellation, anything thrown inside this block, including a malformed POI
        // string passed to Gson or an exception from the repository, ends up as "No journey
        // found". That replaces the redirect to the RoadMap, so such failures never reach the
        // screen-fallback paths.
        return runCatching {
                // The extra key tells RoadMap whether the uuid refers to a recent or a favorite
                // journey.
                val intentExtraKey = if (isRecentJourney) {
                    "com.is.android.views.roadmapv2.RoadMapFragment.intent_recent_journey_uuid"
                } else {
                    "com.is.android.views.roadmapv2.RoadMapFragment.intent_favorite_journey_uuid"
                }

                // This code is later sent as the only entry of summaryCodes in the replayed
                // request.
                val queryJourneyIdOrNull = repository.getJourneySummaryCode(journey)

                // If details to recreate the journey are missing, redirect to the RoadMap for manual computation.
                if (fromPoiString == null
                    || toPoiString == null
                    || queryJourneyIdOrNull == null
                ) { // INFO: Both POIs and the summary code must be not null to derive the journey.
                    // runCatching is inline, so this return leaves invoke directly and skips
                    // getOrElse.
                    return Result.Success(
                        """com.is.android.views.roadmapv2.RoadMapFragment"""
                                to bundleOf(
                            intentExtraKey to uuid,
                        )
                    )
                }

                // The departure date takes precedence when both dates are stored.
                val dateType = when {
                    departureDateString != null -> getDateTypeOrNow(departureDateString, false)
                    arrivalDateString != null -> getDateTypeOrNow(arrivalDateString, true)
                    else -> JourneyRequest.RouteDateType.Now
                }
                // Deserialize Poi objects from the journey item.
                val fromPoi = gson.fromJson(fromPoiString, Poi::class.java)
                // If either POI string is malformed, Gson throws and the runCatching turns it into
                // "No journey found"; the walk distance below is sent only when the network lists
                // WALKDISTANCE as an itinerary option, otherwise it is null.
                val toPoi = gson.fromJson(toPoiString, Poi::class.java)
                // Determine if walking distance preferences are supported.
                val isWalkDistanceSupported = appNetworkManager.network
                    .layouts
                    .itineraryOptions
                    .contains(AppNetwork.Layouts.ItineraryOption.WALKDISTANCE)
                // Build the journey request object with all necessary parameters.
                val journeyRequest = JourneyRequest(
                    from = JourneyRequest.From(fromPoi),
                    to = JourneyRequest.To(toPoi),
                    viaList = emptyList(),
                    dateTime = dateType,
                    bike = JourneyRequest.Bike(
                        tripPlanner.bikeProfile.id.toString(),
                    ),
                    wheelchair = tripPlanner.wheelchairAccessible,
                    criterion = prefs.getString(
                        "pref_criterion",
                        res.getString(RouteR.string.default_criterion)
                    )!!,
                    excludedModes = tripPlanner.excludedModes.mapNotNull { it.mode },
                    excludedOperators = getExcludedOperators(),
                    walk = JourneyRequest.Walk(
                        tripPlanner.walkProfile.id.toString(),
                        if (isWalkDistanceSupported) prefs.getInt("pref_walk_distance", res.getInteger(RouteR.integer.default_walk_duration)) else null
                    ),
                    car = JourneyRequest.Car(prefs.getBoolean("pref_avoid_tolls", false)),
                    useSchoolTrips = prefs.getBoolean(
                        "pref_use_school_trip",
                        res.getBoolean(R.bool.pref_school_lines_general_value)
                    ),
                    computeShapes = res.getBoolean(JourneyRepositoryR.bool.route_search_option_compute_shapes),
                    evictLines = getEvictLines(),
                    evictStops = getEvictStops(),
                    summaryCodes = listOf(
                        queryJourneyIdOrNull
                    ),
                ).also {
                    // The request is stored with its summary code before the replay, so it stays
                    // the last request if the call errors or throws.
                    repository.saveLastRequest(it)
                }

                // Replay the computation using the constructed request.
                val requestJourneyResult = repository.requestJourney(
                    RouteTabs.Itinerary.TRANSPORT.name,
                    journeyRequest,
                )
                // A replay error sends the user to RoadMap with the uuid and leaves the stored
                // journey unchanged.
                when (requestJourneyResult) {
                    is Result.Error -> Result.Success(
                        """com.is.android.views.roadmapv2.RoadMapFragment"""
                                to bundleOf(
                            intentExtraKey to uuid,
                        )
                    )

                    is Result.Success -> {
                        // After a successful replay, the last request is overwritten by a copy
                        // without summary codes, and that copy is what the route screen receives.
                        // If the data is not a JourneyGroupsContainer, the cast below throws and
                        // ends as "No journey found".
                        val savedJourneyRequest = journeyRequest.copy(
                            summaryCodes = emptyList(),
                        ).also {
                            repository.saveLastRequest(it)
                        }

                        // Only the first group is taken into account.
                        val group = (requestJourneyResult.data as JourneyGroupsContainer)
                            .groups
                            .firstOrNull()
                            ?: return Result.Success(
                                """com.calberio.route.ui.RouteFragment"""
                                        to bundleOf(
                                    "com.calberio.route.ui.RouteFragment.intent-param" to
                                            savedJourneyRequest,
                                )
                            )
                        // If the first group maps to no journeys, the route screen opens with the
                        // saved request and the stored journey is not replaced.
                        group
                            .results
                            .toResultItemResult()
                            .journeys
                            .isNotEmpty()
                            .let { isSuccess ->
                                if (!isSuccess) {
                                    return Result.Success(
                                        """com.calberio.route.ui.RouteFragment"""
                                                to bundleOf(
                                            "com.calberio.route.ui.RouteFragment.intent-param" to
                                                    savedJourneyRequest,
                                        )
                                    )
                                }
                            }
                        when {
                            // This point is reached only when the first group holds at least one
                            // journey; the stored recent or favorite entry is then replaced with
                            // the current result under the same uuid.
                            isRecentJourney -> repository.replaceRecentJourneyWithCurrent(uuid)
                            else -> repository.replaceFavoriteJourneyWithCurrent(uuid)
                        }

                        // The same RoadMap target and extra key as in the fallbacks, now showing
                        // the replaced journey.
                        Result.Success(
                            """com.is.android.views.roadmapv2.RoadMapFragment"""
                                    to bundleOf(
                                intentExtraKey to uuid,
                            )
                        )
                    }
                }
            }
            .getOrElse {
                // Rethrowing keeps coroutine cancellation propagating instead of turning it into
                // an Error result.
                if (it is CancellationException) throw it
                // Any other exception is discarded here, and only this generic message is kept.
                return Result.Error(IllegalStateException("No journey found"))
            }
    }
}
