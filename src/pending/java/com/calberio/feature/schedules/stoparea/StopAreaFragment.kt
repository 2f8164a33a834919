package com.calberio.feature.schedules.stoparea

import com.calberio.feature.interop.homearoundme.model.StopArea
import com.calberio.feature.interop.homearoundme.model.Transport
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.place.Place

/**
 * Converts a place-model stop area into the home-around-me model. A missing distance becomes 0,
 * and a brand id absent from operators gives a null brand. The mode must be non-null here, or this
 * throws. Lines start with no next departure.
 */
fun Place.StopArea.toStopArea(operators: Map<String, AppNetwork.Operator>): StopArea =
    StopArea(
            id,
            distance = distance ?: 0,
            latLng = latLng,
            primaryAction = typeActions.find { it.type == Action.Type.PRIMARY },
            secondaryActions = typeActions.filter { it.type == Action.Type.SECONDARY },
            tertiaryAction = typeActions.find { it.type == Action.Type.TERTIARY },
            quaternaryActions = emptyList(),
            isFavorite = true,
            stopPoints = stopPoints,
            description = description,
            brand = operators[brandId],
            name = name,
            city = city,
            mode = mode!!,
            modeImageName = modeImageName,
            lines = lines.map { Transport.Line(line = it, nextDeparture = null) },
    )
