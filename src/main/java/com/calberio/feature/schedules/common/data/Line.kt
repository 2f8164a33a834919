/*
 * Defines the schedules feature's Line with nested Stop and Direction types, plus extensions that
 * build them from the ktulu schedules models or the core transport Line, and one that turns a
 * ktulu Line into a transport Line. For a line with directions, toLineFeature builds the Line and
 * maps each direction through toDirectionFeature, which maps each stop point through
 * toLineStopFeature. Each converter fills the disruption fields from a differently shaped source.
 */
package com.calberio.feature.schedules.common.data

import com.calberio.core.data.view.DisruptionCategory
import com.calberio.core.data.view.DisruptionCriticity
import com.calberio.ktulu.core.model.location.LatLng
import com.calberio.ktulu.schedules.model.CommercialMode
import com.calberio.ktulu.schedules.model.DirectionType
import com.calberio.ktulu.schedules.model.Mode
import android.graphics.Color
import com.calberio.feature.schedules.common.findWorstV4
import com.calberio.feature.schedules.common.toV3Equivalent
import com.calberio.ktulu.schedules.model.DirectionWithStops
import com.calberio.ktulu.schedules.model.place.StopPoint
import com.calberio.ktulu.schedules.model.place.WheelchairBoardingStatus
import com.calberio.log.Timber
import com.calberio.model.core.data.transport.DisruptionRecap
import com.calberio.model.core.data.transport.toFuture
import com.calberio.model.core.data.transport.toLegacy
import com.`is`.android.sharedextensions.parseColor

data class Line(
    val id: String,
    val number: String,
    val mode: Mode,
    val commercialMode: CommercialMode?,
    val color: Int,
    val name: String,
    val iconName: String?,
    val isFavorite: Boolean,
    val disruptionCriticity: DisruptionCriticity?,
    val disruptionCategory: DisruptionCategory?,
) {
    /**
     * When built by toDirectionFeature, isDeparture and isArrival mark the first and last stop of
     * the enclosing Direction.
     */
    data class Stop(
        val id: String,
        val name: String,
        val latLng: LatLng,
        val schedules: Schedules.Line?,
        val hasWheelchairBoarding: Boolean,
        val isDeparture: Boolean,
        val isArrival: Boolean,
    )

    data class Direction(
        val name: String,
        val shapes: List<String>,
        val stops: List<Stop>,
        val directionType: DirectionType,
        val routeIds: List<String>,
    )
}

fun DirectionWithStops.toDirectionFeature(): Line.Direction {
    return Line.Direction(
        name = display,
        shapes = shapes,
        stops = stopPoints.mapIndexed { index, stopPoint ->
            stopPoint.toLineStopFeature(
                isDeparture = index == 0,
                isArrival = index == stopPoints.lastIndex
            )
        },
        directionType = direction,
        routeIds = routeIds
    )
}

fun com.calberio.ktulu.schedules.model.LineWithDirection.toLineFeature(isFavorite: Boolean): com.calberio.feature.schedules.common.data.LineWithDirection {
    return com.calberio.feature.schedules.common.data.LineWithDirection(
        line = Line(
            id = id,
            number = number,
            mode = mode,
            commercialMode = commercialMode,
            color = color.parseColor(Color.BLACK),
            name = name,
            iconName = imageName,
            isFavorite = isFavorite,
            disruptionCriticity = disruptionCriticity?.let { runCatching { DisruptionCriticity.valueOf(it) }.getOrNull() },
            disruptionCategory = disruptionCategory?.let { runCatching { DisruptionCategory.valueOf(it) }.getOrNull() }
        ),
        directions = directions.map { it.toDirectionFeature() }
    )
}

fun StopPoint.toLineStopFeature(
    isDeparture: Boolean,
    isArrival: Boolean
): Line.Stop {
    return Line.Stop(
        id = id,
        name = name,
        latLng = latLng,
        schedules = null,
        hasWheelchairBoarding = wheelchairBoarding !in listOf(
            WheelchairBoardingStatus.No,
            WheelchairBoardingStatus.NoInfo
        ),
        isDeparture = isDeparture,
        isArrival = isArrival
    )
}

fun com.calberio.ktulu.schedules.model.Line.toLineTransport(): com.calberio.model.core.data.transport.Line {
    return com.calberio.model.core.data.transport.Line(
        operatorId = "",
        id = id,
        sName = number,
        lName = name,
        null,
        imageName = imageName,
        mode = mode.toLegacy(),
        color = color,
        textColor = textColor,
        emptyList(),
        emptyList(),
        emptyList(),
        false,
        disruptions = disruptionCategory?.let { category ->
            disruptionCriticity?.let { criticity ->
                DisruptionRecap(
                    category = category,
                    criticity = criticity,
                    currents = emptyList(),
                    futures = emptyList(),
                    groupedFutures = emptyList()
                )
            }
        },
        commercialMode = commercialMode
    )
}

fun com.calberio.ktulu.schedules.model.Line.toLineFeature(lineName: String = name, isFavorite: Boolean): Line {
    return Line(
        id = id,
        number = number,
        mode = mode,
        commercialMode = commercialMode,
        color = color.parseColor(Color.BLACK),
        name = lineName,
        iconName = imageName,
        isFavorite = isFavorite,
        disruptionCriticity = disruptionRecap
            ?.findWorstV4()
            ?.toV3Equivalent()
            ?.first,
        disruptionCategory = disruptionRecap
            ?.findWorstV4()
            ?.toV3Equivalent()
            ?.second
    ).also {
        // The log runs inside also, after the Line is built, and only for lines that carry a
        // recap; the Line is returned unchanged.
        if (disruptionRecap != null) {
            Timber.d("Got recap for $number: $disruptionRecap")
        }
    }
}

/**
 * The display name defaults to lName and falls back to sName when lName is null, so a line with no
 * lName and sName "12" is named "12".
 */
fun com.calberio.model.core.data.transport.Line.toLineFeature(lineName: String = lName ?: this.sName, isFavorite: Boolean): Line {
    return Line(
        id = id,
        number = sName,
        mode = mode.toFuture(),
        commercialMode = commercialMode,
        color = color.parseColor(Color.BLACK),
        name = lineName,
        iconName = imageName,
        isFavorite = isFavorite,
        disruptionCriticity = DisruptionCriticity.valueOfOrNull(disruptions?.criticity),
        disruptionCategory = DisruptionCategory.valueOfOrNull(disruptions?.category)
    )
}
