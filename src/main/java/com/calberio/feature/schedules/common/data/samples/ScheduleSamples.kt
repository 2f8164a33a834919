/*
 * Builds in-memory sample schedule data: stops, lines with directions, filterable lines, and base
 * and realtime departures. Properties are initialised in declaration order when the object is
 * first used, and later properties read earlier ones. So lines must come before filterableLines
 * and linesWithDirection, and stopPoints and realtimeStopPoints must come before the departure
 * lists. Moving a declaration above what it reads would leave that value null during
 * initialisation. Times are taken from the clock at that moment and stay fixed for the life of the
 * process.
 */
package com.calberio.feature.schedules.common.data.samples

import android.graphics.Color
import com.calberio.core.data.view.DisruptionCategory
import com.calberio.core.data.view.DisruptionCriticity
import com.calberio.feature.schedules.common.data.DateTime
import com.calberio.feature.schedules.common.data.FilterableLine
import com.calberio.feature.schedules.common.data.Line
import com.calberio.feature.schedules.common.data.Schedules
import com.calberio.feature.schedules.common.data.StopPoint
import com.calberio.ktulu.core.model.location.LatLng
import com.calberio.ktulu.schedules.model.DateTime.DataFreshness
import com.calberio.ktulu.schedules.model.DirectionType
import com.calberio.ktulu.schedules.model.DirectionWithStops
import com.calberio.ktulu.schedules.model.LineWithDirection
import com.calberio.ktulu.schedules.model.Mode
import java.util.Date
import java.util.UUID

object ScheduleSamples {

    /**
     * Creates five stops, each with a random UUID id drawn once at object initialisation. All five
     * sit at 0,0, with no schedules and neither a departure nor an arrival flag.
     */
    private val lineStops: List<Line.Stop> = buildList {
        addAll(
            listOf(
                Line.Stop(id = UUID.randomUUID().toString(), name = "Stop numéro 1", latLng = LatLng(0.0, 0.0), schedules = null, hasWheelchairBoarding = false, isDeparture = false, isArrival = false),
                Line.Stop(id = UUID.randomUUID().toString(), name = "Stop numéro 2", latLng = LatLng(0.0, 0.0), schedules = null, hasWheelchairBoarding = false, isDeparture = false, isArrival = false),
                Line.Stop(id = UUID.randomUUID().toString(), name = "Stop numéro 3", latLng = LatLng(0.0, 0.0), schedules = null, hasWheelchairBoarding = false, isDeparture = false, isArrival = false),
                Line.Stop(id = UUID.randomUUID().toString(), name = "Stop numéro 4", latLng = LatLng(0.0, 0.0), schedules = null, hasWheelchairBoarding = false, isDeparture = false, isArrival = false),
                Line.Stop(id = UUID.randomUUID().toString(), name = "Stop numéro 5", latLng = LatLng(0.0, 0.0), schedules = null, hasWheelchairBoarding = false, isDeparture = false, isArrival = false)
            )
        )
    }

    /**
     * Creates a single outward direction over a copy of all five stops.
     */
    private val directions: List<Line.Direction> = buildList {
        add(Line.Direction(name = "Direction 1", shapes = emptyList(), stops = lineStops.toList(), directionType = DirectionType.OUTWARD, routeIds = emptyList()))
    }

    /**
     * Colours are parsed into ints by Color.parseColor. Only the second line, with id 1234,
     * carries a disruption, with medium criticity and the info category.
     */
    val lines: List<Line> = buildList {
        addAll(
            listOf(
                Line("123", "12", Mode.BUS, null, Color.parseColor("#f44336"), "Line 12", null, false, null, null),
                Line("1234", "14", Mode.METRO, null, Color.parseColor("#009688"), "Line 14", null, false, DisruptionCriticity.MEDIUM, DisruptionCategory.INFO),
                Line("12345", "124", Mode.TRAM, null, Color.parseColor("#607D8B"), "Line 124", null, false, null, null)
            )
        )
    }

    /**
     * Lines at even indices are enabled: with three lines, indices 0 and 2 are enabled and index 1
     * is not.
     */
    private val filterableLines = lines.mapIndexed { index, line ->
        FilterableLine(
            line,
            enabled = index % 2 == 0
        )
    }

    /**
     * Each line gets the same two empty directions, outward and return. Disruption criticity and
     * category become their enum names, or null when the line has none.
     */
    val linesWithDirection: List<LineWithDirection> = lines.map {
        LineWithDirection(
            id = it.id,
            number = it.number,
            name = it.name,
            imageName = it.iconName,
            mode = it.mode,
            color = it.color.toString(16),
            textColor = null,
            commercialMode = it.commercialMode,
            directions = listOf(
                DirectionWithStops(
                    display = "Outward",
                    direction = DirectionType.OUTWARD,
                    shapes = emptyList(),
                    stopPoints = emptyList(),
                    routeIds = emptyList()
                ),
                DirectionWithStops(
                    display = "Return",
                    direction = DirectionType.RETURN,
                    shapes = emptyList(),
                    stopPoints = emptyList(),
                    routeIds = emptyList()
                )
            ),
            disruptionCategory = it.disruptionCategory?.name,
            disruptionCriticity = it.disruptionCriticity?.name
        )
    }

    /**
     * Creates one stop point with two base-schedule times, both taken from Date() at
     * initialisation, so the two values are almost equal.
     */
    private val stopPoints: List<Schedules.StopPoint> = buildList {
        add(
            Schedules.StopPoint(
                dateTimes = listOf(
                    DateTime(
                        dataFreshness = DataFreshness.BASE_SCHEDULES,
                        dateTime = Date(),
                        noteSmallNumber = emptyList(),
                        associatedNoteIds = emptyList(),
                        exploitationDate = null
                    ),
                    DateTime(
                        dataFreshness = DataFreshness.BASE_SCHEDULES,
                        dateTime = Date(),
                        noteSmallNumber = emptyList(),
                        associatedNoteIds = emptyList(),
                        exploitationDate = null
                    ),
                )
            )
        )
    }

    /**
     * The realtime times sit 50,000 ms and 80,000 ms, that is 50 and 80 seconds, after
     * initialisation.
     */
    private val realtimeStopPoints: List<Schedules.StopPoint> = buildList {
        add(
            Schedules.StopPoint(
                dateTimes = listOf(
                    DateTime(
                        dataFreshness = DataFreshness.REALTIME,
                        dateTime = Date(System.currentTimeMillis() + 50_000),
                        noteSmallNumber = emptyList(),
                        associatedNoteIds = emptyList(),
                        exploitationDate = null
                    ),
                    DateTime(
                        dataFreshness = DataFreshness.REALTIME,
                        dateTime = Date(System.currentTimeMillis() + 80_000),
                        noteSmallNumber = emptyList(),
                        associatedNoteIds = emptyList(),
                        exploitationDate = null
                    ),
                )
            )
        )
    }

    /**
     * index % 2 alternates between the lines, so indices 0, 1 and 2 pick lines[0], lines[1] and
     * lines[0]. Every entry shares the first base-schedule stop point.
     */
    private val nextDepartures: List<StopPoint.NextDepartures> = buildList {
        for (index in 0 until 3) {
            add(
                StopPoint.NextDepartures(
                    line = lines[index % 2],
                    schedules = stopPoints.first()
                )
            )
        }
    }

    /**
     * Creates two entries, lines[0] then lines[1], and both share the single realtime stop point.
     */
    private val realTimeNextDepartures: List<StopPoint.NextDepartures> = buildList {
        for (index in 0 until 2) {
            add(
                StopPoint.NextDepartures(
                    line = lines[index % 2],
                    schedules = realtimeStopPoints.first()
                )
            )
        }
    }
}
