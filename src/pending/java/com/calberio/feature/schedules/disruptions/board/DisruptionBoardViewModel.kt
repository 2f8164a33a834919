package com.calberio.feature.schedules.disruptions.board

import com.calberio.ktulu.schedules.model.CommercialMode
import com.calberio.ktulu.schedules.model.LineWithDirection
import com.calberio.model.core.data.transport.DisruptionRecap
import com.calberio.model.core.data.transport.Line
import com.calberio.model.core.data.transport.toLegacy

/**
 * The result has no cards, shapes or directions and is never marked deleted, so only the fields
 * copied here can be trusted on it.
 */
internal fun LineWithDirection.toLine(): Line {
    return Line(
        "",
        id = id,
        number = number,
        name = name,
        externalId = null,
        imageName = imageName,
        commercialMode = mode.toLegacy(),
        color = color,
        textColor = textColor,
        cards = listOf(),
        shapes = listOf(),
        directions = listOf(),
        deleted = false,
        disruptionRecap = disruptionCategory?.let { category ->
            disruptionCriticity?.let { criticity ->
                DisruptionRecap(
                    category = category,
                    criticity = criticity,
                    listOf(),
                    disruptions = listOf(),
                    any = listOf(),
                )
            }
        },
        commercialModeNorm = commercialMode?.let { CommercialMode(it.id, it.name, it.color) },
    )
}
