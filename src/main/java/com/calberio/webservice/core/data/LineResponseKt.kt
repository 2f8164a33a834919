package com.calberio.webservice.core.data

import com.calberio.ktulu.schedules.model.CommercialMode
import com.calberio.log.Timber
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.place.Poi
import com.calberio.model.core.data.transport.Code
import com.calberio.model.core.data.transport.Direction
import com.calberio.model.core.data.transport.Disruption
import com.calberio.model.core.data.transport.DisruptionLinkId
import com.calberio.model.core.data.transport.DisruptionRecap
import com.calberio.model.core.data.transport.Line
import com.calberio.model.core.data.transport.LineDisruptionInfo
import com.calberio.model.core.data.transport.Modes
import com.calberio.webservice.actions.data.toPlaceTypeAction

@JvmName("toLineStopPoint")
fun ClusteredLineStopPointResponse.toLineStopPoint(): Place.ClusteredLineStopPoint {
    // Only the first entry supplies the cluster's id, name, gis type and mode; an empty list
    // throws NoSuchElementException and a null stop point throws, so the whole cluster fails.
    val stopPoint = lineStopPoints.first().stopPoint!!
    // The cluster's own actions win; the stop point's actions are only a fallback
    val actionResponses = actions.ifEmpty { stopPoint.actions }
    val stopPointId = stopPoint.id!!
    val gisTypeId = stopPoint.gisTypeId
    val coordinates = LatLng(lat!!, lon!!)
    val clusterDistance = distance
    val name = stopPoint.name!!
    val clusterOperatorId = operatorId
    val mode = Modes.fromEnumNullable(lineStopPoints.first().line!!.mode!!)!!
    // Each line/stop pair converts on its own; a pair with a null or unconvertible line or stop
    // point is logged and dropped instead of failing the cluster.
    val refs = lineStopPoints.mapNotNull { stopPointLine ->
        try {
            with(stopPointLine) {
                Place.ClusteredLineStopPoint.LineStopPoint(
                    line = line!!.toLine(),
                    stopPoint = stopPointLine.stopPoint!!.toStopPoint(),
                )
            }
        } catch (e: Exception) {
            Timber.parser(LineStopPointResponse::class.simpleName ?: "Unknown", stopPointLine, Exception(e))
            null
        }
    }
    val refStopPoint = stopPoint.toStopPoint()
    // The poi uses the cluster's coordinates, not the stop point's, and prefers the gis type id
    // over the stop point id when it is present.
    val placeActions = actionResponses.toPlaceTypeAction(
        stopPoint.id,
        null,
        brandId = stopPoint.operatorId,
        poi = Poi(
            name,
            latLng = LatLng(lat!!, lon!!),
            id = stopPoint.gisTypeId ?: stopPoint.id,
        ),
    )
    // Arguments are positional, so their order must match the constructor; both nulls are passed
    // deliberately.
    return Place.ClusteredLineStopPoint(
        stopPointId,
        gisTypeId,
        coordinates,
        clusterDistance,
        name,
        placeActions,
        null,
        clusterOperatorId,
        mode,
        refs,
        refStopPoint,
    )
}

@JvmName("toLinkId")
fun DisruptionLink.toLinkId() = DisruptionLinkId(id = id!!)

@JvmName("toDisruptionGroup")
fun DisruptionGroup.toDisruptionGroup() = com.calberio.model.core.data.transport.DisruptionGroup(label = label!!, disruptionLinks = disruptionLinks.mapNotNull { disruptionLinkId ->
    try {
        disruptionLinkId.toLinkId()
    } catch (e: Exception) {
        Timber.parser(DisruptionLink::class.simpleName ?: "Unknown", disruptionLinkId, Exception(e))
        null
    }
})

@JvmName("toLine")
fun LinesResponse.toLine() = LineDisruptionInfo(
    lines = lines.mapNotNull { lineResponse ->
        try {
            lineResponse.toLine()
        } catch (exception: Exception) {
            Timber.parser(LineResponse::class.simpleName ?: "Unknown", lineResponse, Exception(exception))
            null
        }
    },
    disruptions = disruptions.mapNotNull { disruptionResponse ->
        try {
            disruptionResponse.toDisruption()
        } catch (exception: Exception) {
            Timber.parser(DisruptionResponse::class.simpleName ?: "Unknown", disruptionResponse, Exception(exception))
            null
        }
    }
)

@JvmName("toLine")
fun LineResponse.toLine() =
    Line(
        id = id!!,
        operatorId = operatorId!!,
        mode = Modes.fromEnumNullable(mode)!!,
        codes = codes.mapNotNull { codeResponse ->
            try {
                Code(
                    type = codeResponse.type!!,
                    value = codeResponse.value!!
                )
            } catch (e: Exception) {
                Timber.parser(CodeResponse::class.simpleName ?: "Unknown", codeResponse, Exception(e))
                null
            }
        },
        color = color ?: "#000000",
        favoriteModes = favoriteModes,
        lName = lName,
        scheduleSearchModes = scheduleSearchModes,
        sName = sName!!,
        textColor = textColor,
        disruptions = disruptions?.let { it.toDisruption().getOrNull() },
        imageTimestamp = imageTimestamp,
        imageName = imageName,
        hasTwitter = hasTwitter ?: false,
        commercialMode = commercialMode?.toCommercialMode(),
        directions = directions.orEmpty().mapNotNull { directionResponse ->
            try {
                directionResponse.toDirection()
            } catch (e: Exception) {
                Timber.parser(DirectionResponse::class.simpleName ?: "Unknown", directionResponse, Exception(e))
                null
            }
        },
        stopPointsMinimal = stopPointsMinimal.mapNotNull { stopPointMinimalResponse ->
            try {
                stopPointMinimalResponse.toStopPointMinimal()
            } catch (e: Exception) {
                Timber.parser(StopPointMinimalResponse::class.simpleName ?: "Unknown", stopPointMinimalResponse, Exception(e))
                null
            }
        },
    )

@JvmName("toStopPointMinimal")
fun StopPointMinimalResponse.toStopPointMinimal() = Line.StopPointMinimal(
    direction = Direction.DirectionType.valueOfOrNull(direction)!!,
    stopPointId = stopPointsId!!,
    destination = destination!!
)

@JvmName("toDisruption")
fun DisruptionResponse.toDisruption() = Disruption(
    category = category,
    criticity = criticity,
    id = id!!,
    operatorId = operatorId!!,
    title = title!!,
    issueDate = issueDate!!,
    messages =
    message?.let { listOf(it) } ?: messages.orEmpty().mapNotNull { disruptionMessage ->
        try {
            disruptionMessage.text!!
        } catch (e: Exception) {
            Timber.parser(DisruptionMessage::class.simpleName ?: "Unknown", disruptionMessage, Exception(e))
            null
        }
    },
    updateDate = updateDate!!,
    startValidity = startValidity!!,
    endValidity = endValidity!!,
    lines = lines.mapNotNull { lineResponse ->
        try {
            if (lineResponse.disruptions == null)
                // The copy leaves currents, futures and groups at their defaults, whatever those
                // are, before conversion.
                lineResponse.copy(disruptions = DisruptionListInfoResponse(category = category, criticity = criticity)).toLine()
            else
                lineResponse.toLine()
        } catch (e: Exception) {
            Timber.parser(LineResponse::class.simpleName ?: "Unknown", lineResponse, Exception(e))
            null
        }
    },
    url = url,
)

@JvmName("toDisruption")
fun DisruptionListInfoResponse.toDisruption() = runCatching {
    DisruptionRecap(
        category = category!!,
        criticity = criticity!!,
        currents = currents.mapNotNull { link ->
            try {
                link.toLinkId()
            } catch (e: Exception) {
                Timber.parser(DisruptionLink::class.simpleName ?: "Unknown", link, Exception(e))
                null
            }
        },
        futures = futures.mapNotNull { link ->
            try {
                link.toLinkId()
            } catch (e: Exception) {
                Timber.parser(DisruptionLink::class.simpleName ?: "Unknown", link, Exception(e))
                null
            }
        },
        groupedFutures = groupedFutures.mapNotNull { link ->
            try {
                link.toDisruptionGroup()
            } catch (e: Exception) {
                Timber.parser(DisruptionGroup::class.simpleName ?: "Unknown", link, Exception(e))
                null
            }
        }
    )
}

@JvmName("toCommercialMode")
fun CommercialModeResponse.toCommercialMode() =
    CommercialMode(
        id = id!!,
        name = name!!,
        color = color!!
    )
