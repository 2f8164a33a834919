/*
 * Fetches line, stop and schedule data for one network over HTTP with Ktor. Each suspend function
 * switches to Dispatchers.IO, builds a path under /InstantCore that embeds networkId, adds query
 * parameters, and deserializes the response body into the declared response type. The instance
 * keeps no mutable state, so calls need no particular order.
 */
package com.calberio.ktulu.schedules

import com.calberio.ktulu.schedules.model.DirectionType
import com.calberio.ktulu.schedules.response.LineWithDirectionsResponse
import com.calberio.ktulu.schedules.response.LinesResponse
import com.calberio.ktulu.schedules.response.SchedulesResponse
import com.calberio.ktulu.schedules.response.StopPointResponse
import com.calberio.ktulu.schedules.response.StopPointsResponse
import com.soywiz.klock.DateFormat
import com.soywiz.klock.DateTimeTz
import com.soywiz.klock.TimeSpan
import com.soywiz.klock.TimezoneOffset
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.http.encodedPath
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.time.Duration

/**
 * networkId is fixed per instance and goes into every request path.
 */
class SchedulesRemoteDataSource(
    private val httpClient: HttpClient,
    private val networkId: Int
) {

    suspend fun schedules(
        lineId: String,
        stopPointId: String,
        direction: DirectionType?,
    ): SchedulesResponse =
        withContext(Dispatchers.IO) {
            httpClient.get {
                url {
                    encodedPath =
                        "/InstantCore/v4/networks/$networkId/lines/$lineId/stopPoints/$stopPointId/schedules"
                }
                // The window is fixed at 3600 seconds, one hour from the server's start point.
                parameter("duration", 3600)
                // Ktor skips a parameter whose value is null, so a null direction sends no
                // direction filter. Here the enum itself is passed, while the other methods pass
                // its name.
                parameter("direction", direction)
            }.body()
        }

    suspend fun stop(
        id: String,
        direction: DirectionType?,
    ): StopPointResponse =
        withContext(Dispatchers.IO) {
            // The endpoint returns a list wrapper. Only its first stop point is kept, and first()
            // throws NoSuchElementException if the list is empty.
            httpClient.get {
                url {
                    encodedPath = "/InstantCore/v3/networks/$networkId/stopPoints/$id"
                }
                parameter("direction", direction?.name)
            }.body<StopPointsResponse>()
                .stopPoints
                .first()
        }

    suspend fun stopLines(id: String): List<LineWithDirectionsResponse> =
        withContext(Dispatchers.IO) {
            // The path is passed as a string rather than set in a url block, and no query
            // parameters are added.
            httpClient.get("/InstantCore/v3/networks/$networkId/stopPoints/$id/lines")
                .body<LinesResponse>()
                .lines
        }

    suspend fun stopPointSchedules(
        stopPointId: String,
        startIntent: Duration,
        duration: Duration,
        forCurrentExploitationDate: Boolean,
        direction: DirectionType?,
        routeId: String?,
    ): SchedulesResponse {
        return withContext(Dispatchers.IO) {
            httpClient.get {
                url {
                    encodedPath =
                        "/InstantCore/v4/networks/$networkId/stopPoints/$stopPointId/schedules"
                }
                // inWholeSeconds truncates the value, so a duration of 90.9 seconds is sent as 90.
                parameter("duration", duration.inWholeSeconds)
                parameter("dataFreshness", "base_schedules")
                // The Boolean is sent as the text true or false.
                parameter("fullExploitationDate", forCurrentExploitationDate)
                // A null routeId leaves the route filter out.
                parameter("routesId", routeId)
                // Only a positive offset sends fromDateTime; zero or negative leaves it out, so
                // the server's own default start applies. The time is now plus the offset,
                // expressed at UTC+01:00 whatever the device zone is, cut before the fractional
                // seconds, and suffixed with "+0100".
                if (startIntent.isPositive()) {
                    // The offset is added as milliseconds, so a startIntent of 15 minutes adds
                    // TimeSpan(900000.0).
                    val date = DateTimeTz
                        .nowLocal()
                        .toOffset(TimezoneOffset(TimeSpan(3_600_000.0)))
                        .plus(TimeSpan(startIntent.inWholeMilliseconds.toDouble()))
                        .format(DateFormat.FORMAT2)
                        .substringBefore(".") + "+0100"

                    parameter("fromDateTime", date)
                }
                parameter("direction", direction?.name)
            }.body()
        }
    }

    /**
     * Returns, for the given stop point, the schedules within the given duration from now.
     *
     * @param stopPointId the stop id
     * @param duration the time window from now, sent in seconds
     * @param direction the direction of the schedules
     * @param routeId the line id to be filtered
     */
    suspend fun realTimeStopPointSchedules(
        stopPointId: String,
        duration: Duration,
        direction: DirectionType? = null,
        routeId: String? = null,
    ): SchedulesResponse {
        // This calls the same endpoint as stopPointSchedules but sends no dataFreshness,
        // fullExploitationDate or fromDateTime, so those are left to the server's defaults.
        return withContext(Dispatchers.IO) {
            httpClient.get {
                url {
                    encodedPath =
                        "/InstantCore/v4/networks/$networkId/stopPoints/$stopPointId/schedules"
                }
                parameter("duration", duration.inWholeSeconds)
                parameter("direction", direction?.name)
                parameter("routesId", routeId)
            }.body()
        }
    }

    companion object
}
