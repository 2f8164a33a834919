/*
 * Holds one recently viewed transport line as a flat Room row and converts it to and from the
 * shared Line model. The secondary constructor copies a Line, fills missing text with defaults and
 * reduces disruption objects to their id strings. toLine rebuilds a Line with new disruption
 * objects that carry only those ids, so other disruption details and any extra favourite modes are
 * lost in the round trip.
 */
package com.`is`.android.data.local.db.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.calberio.instantbase.model.disruptions.DisruptionInfo
import com.calberio.instantbase.model.disruptions.DisruptionInfoId
import com.calberio.instantbase.model.line.Line
import com.calberio.log.Timber
import kotlin.collections.emptyList

@Entity
data class RecentScheduleLine(
    override val id: String,
    @PrimaryKey @ColumnInfo(name = "addedAt")
    override val addedAt: Long,
    override val name: String,
    val longName: String,
    val colorUrl: String,
    val textColorUrl: String?,
    val mode: String?,
    val subNetworkName: String,
    val scheduleSearchModes: List<String> = emptyList(),
    val scheduleSearchMode: String?,
    val favoriteMode: String?,
    val disruptionCategory: String?,
    val disruptionCriticity: String?,
    val currentDisruption: List<String> = emptyList(),
    val futureDisruption: List<String> = emptyList()
) : RecentScheduleItem {

    constructor(line: Line) : this(
        id = line.id,
        addedAt = System.currentTimeMillis(),
        name = line.sname,
        longName = line.lname ?: "",
        subNetworkName = line.subnetworkname,
        colorUrl = line.coloururl ?: "FFFFFF",
        textColorUrl = line.textcoloururl ?: "FFFFFF",
        mode = line.mode,
        scheduleSearchMode = line.schedulesearchmode,
        scheduleSearchModes = line.scheduleSearchModes ?: listOf(),
        favoriteMode = line.favoriteModes?.getOrNull(0),
        disruptionCategory = line.disruptions?.category,
        disruptionCriticity = line.disruptions?.criticity,
        currentDisruption = line.disruptions?.currents?.mapNotNull {
            try {
                (it as DisruptionInfoId).id
            } catch (e: Exception) {
                Timber.e(e, "Unable to cast %s to %s", it, DisruptionInfoId::class.simpleName ?: "Unknown")
                null
            }
        } ?: emptyList(),
        futureDisruption = line.disruptions?.futures?.mapNotNull {
            try {
                (it as DisruptionInfoId).id
            } catch (e: Exception) {
                Timber.e(e, "Unable to cast %s to %s", it, DisruptionInfoId::class.simpleName ?: "Unknown")
                null
            }
        } ?: emptyList()
    )

    fun toLine(): Line {
        val line2 = Line()
        line2.id = id
        line2.sname = name
        line2.lname = longName
        line2.coloururl = colorUrl
        line2.textcoloururl = textColorUrl
        line2.mode = mode
        line2.subnetworkname = subNetworkName
        line2.schedulesearchmode = scheduleSearchMode
        line2.scheduleSearchModes = scheduleSearchModes
        // This is always a one-element list, holding null when no favourite mode was saved.
        line2.favoriteModes = listOf(favoriteMode)
        // A new DisruptionInfo is attached even when the saved category, criticity and both lists
        // are empty.
        val disruptionInfo = DisruptionInfo()
        disruptionInfo.category = disruptionCategory
        disruptionInfo.criticity = disruptionCriticity
        disruptionInfo.currents = currentDisruption.mapNotNull {
            try {
                (it as String).let { str ->
                    DisruptionInfoId().apply { id = str }
                }
            } catch (e: Exception) {
                Timber.e(e, "Unable to cast %s to %s", it, String::class.simpleName ?: "Unknown")
                null
            }
        }
        disruptionInfo.futures = futureDisruption.mapNotNull {
            try {
                (it as String).let { str ->
                    DisruptionInfoId().apply { id = str }
                }
            } catch (e: Exception) {
                Timber.e(e, "Unable to cast %s to %s", it, String::class.simpleName ?: "Unknown")
                null
            }
        }
        line2.disruptions = disruptionInfo
        return line2
    }
}
