/*
 * Immutable record of a transport line: identifiers, names, colors, mode, search and favorite
 * modes and codes. It also holds an optional disruption recap, commercial mode, directions and
 * per-direction stop points, and derives an image name from the commercial mode.
 */
package com.calberio.model.core.data.transport

import com.calberio.ktulu.schedules.model.CommercialMode
import com.`is`.android.sharedextensions.stripAccents
import java.util.Locale

data class Line(
    val operatorId: String,
    val id: String,
    val sName: String,
    val lName: String?,
    val imageTimestamp: String?,
    val imageName: String?,
    val mode: Modes,
    val color: String,
    val textColor: String?,
    val scheduleSearchModes: List<String>,
    val favoriteModes: List<String>,
    val codes: List<Code>,
    val hasTwitter: Boolean,

    val disruptions: DisruptionRecap? = null,

    val commercialMode: CommercialMode? = null,

    val directions: List<Direction> = emptyList(),

    val stopPointsMinimal: List<StopPointMinimal> = emptyList(),
) {

    /**
     * Small stop reference: the stop point id and its destination for one direction type.
     */
    data class StopPointMinimal(
        val direction: Direction.DirectionType,
        val stopPointId: String,
        val destination: String,
    )

    /**
     * Null when commercialMode or its id is null. Otherwise the id goes through stripAccents, then
     * is lowercased with Locale.ROOT so the device locale cannot change letters, then each ':'
     * becomes '_'; 'Mode:Bus' ends as 'mode_bus'.
     */
    fun getModeImageName(): String? {
        return commercialMode?.id?.stripAccents()?.lowercase(Locale.ROOT)?.replace(":", "_")
    }
}
