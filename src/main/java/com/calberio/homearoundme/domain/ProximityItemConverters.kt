/*
 * Maps seven kinds of place from the proximity answer into their around-me models: clustered
 * stops, stop points with schedules, plain stop points, stop areas, ride-sharing stations,
 * ride-sharing ads and points of interest. Each function takes the computed distance, operator
 * brand, action triple and categories from its caller and copies the place's own fields. The two
 * kinds that carry schedules also pair each line with its stop point. They group upcoming
 * departures per line and direction through the private toLineDepartureGroups, which looks up each
 * line's stop point in that same place's lines.
 */
package com.calberio.homearoundme.domain

import android.content.res.Resources
import com.calberio.core.util.date.CoreFormatTools
import com.calberio.feature.interop.homearoundme.model.ClusteredLineStopPoint
import com.calberio.feature.interop.homearoundme.model.LineDepartureGroup
import com.calberio.feature.interop.homearoundme.model.LineStopPointGroup
import com.calberio.feature.interop.homearoundme.model.PointOfInterest
import com.calberio.feature.interop.homearoundme.model.RideSharingAd
import com.calberio.feature.interop.homearoundme.model.RideSharingStation
import com.calberio.feature.interop.homearoundme.model.StopArea
import com.calberio.feature.interop.homearoundme.model.StopPoint
import com.calberio.feature.interop.homearoundme.model.StopPointWithSchedules
import com.calberio.feature.interop.homearoundme.model.Transport
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.place.StopPointTimeSchedule
import com.calberio.model.core.data.transport.Direction
import com.calberio.model.core.data.transport.Modes

/*
 * The around-me items of the stops and ride sharing places. As for the other items, a distance
 * carried by the place wins over the computed one, and the action triple gives the primary,
 * secondary and info (tertiary) actions.
 */

internal fun Place.ClusteredLineStopPoint.toLineStopPoint(
    distance: Int,
    brand: AppNetwork.Operator?,
    actions: Triple<Action?, List<Action>, Action?>,
    categories: List<ProximityFilters.Category>,
) = ClusteredLineStopPoint(
    id = id,
    distance = this.distance ?: distance,
    latLng = latLng,
    primaryAction = actions.first,
    secondaryActions = actions.second,
    infoAction = actions.third,
    categories = categories,
    description = description,
    mode = mode,
    modeImageName = null,
    brand = brand,
    name = name,
    data = lines.map { LineStopPointGroup(Transport.Line(it.line), it.stopPoint) },
    groupedLineDepartures = upcomingDeparturesForLine.toLineDepartureGroups { lineId -> lines.firstOrNull { it.line.id == lineId }?.stopPoint },
)

/**
 * Builds the same fields as the clustered stop conversion: modeImageName is left null and the mode
 * is taken as it is, with no bus fallback, unlike the plain stop point. Each line becomes a
 * LineStopPointGroup pairing a Transport.Line with its stop point. The stop point lookup for
 * departures takes the first entry of lines with a matching id, so a line listed twice keeps its
 * first stop point.
 */
internal fun Place.StopPointWithSchedules.toLineStopPoint(
    distance: Int,
    brand: AppNetwork.Operator?,
    actions: Triple<Action?, List<Action>, Action?>,
    categories: List<ProximityFilters.Category>,
) = StopPointWithSchedules(
    id = id,
    distance = this.distance ?: distance,
    latLng = latLng,
    primaryAction = actions.first,
    secondaryActions = actions.second,
    infoAction = actions.third,
    categories = categories,
    description = description,
    mode = mode,
    modeImageName = null,
    brand = brand,
    name = name,
    data = lines.map { LineStopPointGroup(Transport.Line(it.line), it.stopPoint) },
    groupedLineDepartures = upcomingDeparturesForLine.toLineDepartureGroups { lineId -> lines.firstOrNull { it.line.id == lineId }?.stopPoint },
)

/**
 * A stop point without a mode shows as a bus stop, the around-me items' default.
 */
internal fun Place.StopPoint.toLineStopPoint(
    distance: Int,
    brand: AppNetwork.Operator?,
    actions: Triple<Action?, List<Action>, Action?>,
    categories: List<ProximityFilters.Category>,
) = StopPoint(
    id = id,
    distance = this.distance ?: distance,
    latLng = latLng,
    primaryAction = actions.first,
    secondaryActions = actions.second,
    infoAction = actions.third,
    categories = categories,
    description = description,
    mode = modes ?: Modes.BUS,
    modeImageName = modeImageName,
    brand = brand,
    name = name,
    city = city,
    lines = lines.map { Transport.Line(it) },
)

/**
 * A stop area without a mode shows as a bus stop; it is not a favourite until the favourites say
 * so, and the place carries no further actions.
 */
internal fun Place.StopArea.toLineStopArea(
    distance: Int,
    brand: AppNetwork.Operator?,
    actions: Triple<Action?, List<Action>, Action?>,
    categories: List<ProximityFilters.Category>,
) = StopArea(
    id = id,
    distance = this.distance ?: distance,
    latLng = latLng,
    primaryAction = actions.first,
    secondaryActions = actions.second,
    tertiaryAction = actions.third,
    quaternaryActions = emptyList(),
    isFavorite = false,
    description = description,
    brand = brand,
    name = name,
    city = city,
    mode = mode ?: Modes.BUS,
    modeImageName = modeImageName,
    lines = lines.map { Transport.Line(it) },
    stopPoints = stopPoints,
    categories = categories,
)

/**
 * Worked example for the distance: a place distance of null with a computed 350 gives 350, and a
 * place distance of 120 gives 120 whatever was computed. The station carries nameWithCity beside
 * name, and its lines become Transport.Line values, the type the ride-sharing line chip binding
 * holds.
 */
internal fun Place.RideSharingStation.toRideSharingStation(
    distance: Int,
    brand: AppNetwork.Operator?,
    actions: Triple<Action?, List<Action>, Action?>,
    categories: List<ProximityFilters.Category>,
) = RideSharingStation(
    id = id,
    distance = this.distance ?: distance,
    latLng = latLng,
    description = description,
    brand = brand,
    name = name,
    nameWithCity = nameWithCity,
    lines = lines.map { Transport.Line(it) },
    primaryAction = actions.first,
    secondaryActions = actions.second,
    infoAction = actions.third,
    categories = categories,
)

/**
 * The trip and walk durations (seconds) are written out for display.
 */
internal fun Place.RideSharingAd.toRideSharingAd(
    resources: Resources,
    distance: Int,
    brand: AppNetwork.Operator?,
    actions: Triple<Action?, List<Action>, Action?>,
    categories: List<ProximityFilters.Category>,
) = RideSharingAd(
    id = id,
    distance = this.distance ?: distance,
    latLng = latLng,
    description = description,
    brand = brand,
    name = name,
    imageUrl = imageUrl,
    cityFrom = cityFrom,
    cityTo = cityTo,
    addressFrom = addressFrom,
    addressTo = addressTo,
    duration = CoreFormatTools.formatDurationToDisplay(duration.toLong(), resources),
    walkDuration = CoreFormatTools.formatDurationToDisplay(walkDuration.toLong(), resources),
    departureTime = departureTime,
    primaryAction = actions.first,
    secondaryActions = actions.second,
    infoAction = actions.third,
    categories = categories,
)

/**
 * Copies isAFavorite from the place as it is, whereas the stop area conversion always sets
 * isFavorite to false. Category and subCategory pass through unchanged, next to the separate
 * filter categories.
 */
internal fun Place.PointOfInterest.toPointOfInterest(
    distance: Int,
    brand: AppNetwork.Operator?,
    actions: Triple<Action?, List<Action>, Action?>,
    categories: List<ProximityFilters.Category>,
) = PointOfInterest(
    id = id,
    distance = this.distance ?: distance,
    latLng = latLng,
    description = description,
    brand = brand,
    name = name,
    category = category,
    subCategory = subCategory,
    city = city,
    address = address,
    primaryAction = actions.first,
    secondaryActions = actions.second,
    infoAction = actions.third,
    categories = categories,
    isAFavorite = isAFavorite,
)

/**
 * One group per line and direction, in the order the departures came; each group gets the
 * direction's display name and crowd report when the line's directions list it, else the first
 * departure's destination. A line whose stop point is unknown is left out.
 */
private fun Map<String, Pair<List<StopPointTimeSchedule>, List<Direction>>>.toLineDepartureGroups(
    stopPointOf: (lineId: String) -> Place.StopPoint?,
): List<LineDepartureGroup> = flatMap { (lineId, departuresAndDirections) ->
    val stopPoint = stopPointOf(lineId) ?: return@flatMap emptyList()
    // The first value holds the line's departures in the order received, and the second holds the
    // directions known for that line.
    val (departures, directions) = departuresAndDirections
    // groupBy keeps the order in which each direction first appears, and the departure order
    // within each group. Example: directions A, B, A give two groups, A holding the first and
    // third departures and B the second. groupBy never makes an empty group, so first() below has
    // an element. A line with no departures yields no groups.
    departures.groupBy { it.direction }.map { (direction, lineDepartures) ->
        val known = directions.firstOrNull { it.direction.name == direction }
        // When no direction name matches, the display falls back to the first departure's
        // destinationDisplay and the crowd report stays null. If two directions share a name, the
        // first one wins.
        LineDepartureGroup(
            lineId = lineId,
            lineDirectionDisplay = known?.display ?: lineDepartures.first().destinationDisplay,
            lineDirection = direction,
            departures = lineDepartures,
            stopPoint = stopPoint,
            crowdSourcingReport = known?.crowdSourcingReport,
        )
    }
}
