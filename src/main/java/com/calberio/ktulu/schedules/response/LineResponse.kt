/*
 * Turns serializable line responses, whose fields are all nullable or defaulted, into Line and
 * LineWithDirection models. Required fields are asserted with !!, so a missing id, short or long
 * name, mode or color throws, while image, text color and commercial mode pass through as
 * nullable. Disruption data comes either as one embedded category and criticity pair, kept as a V3
 * recap, or as ids resolved against a shared disruption list into V4 cause and effect pairs.
 */
package com.calberio.ktulu.schedules.response

import kotlinx.serialization.Serializable
import com.calberio.ktulu.schedules.model.DisruptionRecap
import com.calberio.ktulu.schedules.model.KnownDisruptionCauses
import com.calberio.ktulu.schedules.model.KnownDisruptionEffects
import com.calberio.ktulu.schedules.model.Line
import com.calberio.ktulu.schedules.model.LineWithDirection
import com.calberio.ktulu.schedules.model.toModeModel

/**
 * Every field defaults, so any subset of the fields deserializes; the mapping functions below are
 * where missing required values fail.
 */
@Serializable
public data class LineResponse(
    public val id: String? = null,
    public val lName: String? = null,
    public val sName: String? = null,
    public val imageName: String? = null,
    public val color: String? = null,
    public val textColor: String? = null,
    public val mode: String? = null,
    public val commercialMode: CommercialModeResponse? = null,
    public val disruptions: LinesDisruptionResponse? = null,
    public val disruptionsIds: List<String> = emptyList(),
)

internal fun LineWithDirectionsResponse.toDirectionWithStops() = LineWithDirection(
    id = id!!,
    number = sName!!,
    name = lName!!,
    imageName = imageName,
    mode = mode!!.toModeModel(),
    color = color!!,
    textColor = textColor,
    commercialMode = commercialMode?.toCommercialMode(),
    directions = directions.mapNotNull {
        /**
         * mapNotNull drops each direction for which safeCall yields null, leaving the other
         * directions of the line in place.
         */
        safeCall(block = { it.toDirectionWithStops() })
    },
    disruptionCategory = disruptions?.category,
    disruptionCriticity = disruptions?.criticity
)

internal fun LinesDisruptionResponse.toRecap() : DisruptionRecap? {
    // Both values must be present: a category with a null criticity gives no recap at all rather
    // than a partial pair.
    return if(category != null && criticity != null){
        DisruptionRecap.V3(listOf(category to criticity))
    } else null
}

internal fun LineResponse.toLine() : Line = Line(
    id = id!!,
    number = sName!!,
    name = lName!!,
    imageName = imageName,
    mode = mode!!.toModeModel(),
    color = color!!,
    textColor = textColor,
    commercialMode = commercialMode?.toCommercialMode(),
    disruptionCategory = disruptions?.category,
    disruptionCriticity = disruptions?.criticity,
    disruptionRecap = disruptions?.toRecap()
)

internal fun LinesWithDisruptionResponse.toLineListResult() : Result<List<Line>> = runCatching {
    // associateBy keeps the last disruption for a repeated id, and ids absent from this map are
    // dropped by the lookup below.
    val sDisruptionById = disruptions.associateBy { it.id }
    // Lines and disruptions that fail to parse are logged and skipped
    lines.mapNotNull { lineWithDisruption ->
        safeCall(block = {
            val listOfKnownPairs = lineWithDisruption
                .disruptionsIds.orEmpty()
                .mapNotNull { disruptionId ->
                    sDisruptionById[disruptionId]
                }.mapNotNull { disruption ->
                    safeCall(block = {
                        KnownDisruptionCauses.valueOf(disruption.cause!!) to
                                KnownDisruptionEffects.valueOf(disruption.effect!!)
                    })
                }

            lineWithDisruption.toLine(DisruptionRecap.V4(listOfKnownPairs))
        })
    }
}

internal fun LineWithDisruptionIdsResponse.toLine(disruptionRecap: DisruptionRecap?) : Line = Line(
    id = id!!,
    number = sName!!,
    name = lName!!,
    imageName = imageName,
    mode = mode!!.toModeModel(),
    color = color!!,
    textColor = textColor,
    commercialMode = commercialMode?.toCommercialMode(),
    disruptionCategory = null,
    disruptionCriticity = null,
    disruptionRecap = disruptionRecap
)
