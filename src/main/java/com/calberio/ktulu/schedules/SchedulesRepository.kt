package com.calberio.ktulu.schedules

import com.calberio.ktulu.schedules.model.DirectionType
import com.calberio.ktulu.schedules.model.Schedules.Line
import com.calberio.ktulu.schedules.model.Schedules.StopPoint
import com.calberio.ktulu.schedules.model.SchedulesWithNotes
import com.calberio.ktulu.schedules.model.StopSchedulesWithNotes
import com.calberio.ktulu.schedules.model.place.FavoriteStop

/**
 * Schedules builds the DefaultSchedulesRepository implementation of this lazily, backed only by a
 * remote data source.
 */
interface SchedulesRepository {

    /**
     * Retrieves stop point schedules for the given stop point id
     *
     * @param stopPointId
     * @param secondsOffset seconds from the start of the day. For example, if searching for schedules for 10:00:00, the seconds will
     * be 10*60*60, which are 36000 seconds
     * @param days number of days to get offline data for
     * @param includeRealtime if true, real time data will be fetched too
     * @param direction determines the direction of the line route when querying for schedules
     * @param routeId route id
     * @param forCurrentExploitationDate if true, schedules are requested for the current exploitation date
     * @param includeStopAreaInformation if true, stop area information is requested too
     *
     * @return stop schedules
     */
    @Throws(Exception::class)
    suspend fun stopPointSchedules(
        stopPointId: String,
        secondsOffset: Int,
        days: Int,
        includeRealtime: Boolean,
        forCurrentExploitationDate: Boolean,
        includeStopAreaInformation : Boolean,
        direction: DirectionType?,
        routeId: String?
    ): StopSchedulesWithNotes<StopPoint>

    /**
     * Retrieves stop point schedules for the given stop point id
     *
     * @param stopPointId
     * @param days number of days to get offline data for
     * @param includeRealtime if true, real time data will be fetched too
     * @param direction determines the direction of the line route when querying for schedules
     * @param routeId route id
     * @param forCurrentExploitationDate if true, schedules are requested for the current exploitation date
     * @param includeStopAreaInformation if true, stop area information is requested too
     *
     * @return stop schedules
     */
    @Throws(Exception::class)
    suspend fun stopPointSchedules(
        stopPointId: String,
        days: Int,
        includeRealtime: Boolean,
        forCurrentExploitationDate: Boolean,
        includeStopAreaInformation : Boolean,
        direction: DirectionType? = null,
        routeId: String? = null
    ): StopSchedulesWithNotes<StopPoint>

    /**
     * Fetches next departures for line stops
     *
     * @param stopPointLines list of line stops for which next departures will be fetched
     *
     * @return next departures for the given [stopPointLines]
     */
    suspend fun nextDepartures(stopPointLines: List<FavoriteStop.StopPointLine>): List<com.calberio.ktulu.schedules.model.Schedules.FavoriteStop>

    /**
     * Retrieves line real time departures for the given stop point id and direction
     *
     * @param lineId line id used in the line route when fetching the real time data
     * @param direction determines the direction of the line route when querying for schedules
     * @param stopPointId stop point id used in the line route when fetching the real time data
     *
     * @return line with real time schedules
     */
    @Throws(Exception::class)
    suspend fun lineNextDepartures(
        lineId: String,
        stopPointId: String,
        direction : DirectionType?
    ): SchedulesWithNotes<Line>
}
