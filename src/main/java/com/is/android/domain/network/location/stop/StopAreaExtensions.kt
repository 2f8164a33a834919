/*
 * Extension functions that turn a StopArea's raw fields into display values: a wheelchair drawable
 * id, a line list for a map info window, the resolved Line objects and the set of transport modes.
 * When a stop area carries no embedded lines, these functions resolve its lineIds through the
 * shared line manager in Contents and skip ids it cannot resolve. ParkAndRide.getNearLines builds
 * on getLinesObject, looking each stop area up in the stop area manager, so it only finds stop
 * areas that manager has already loaded.
 */
package com.`is`.android.domain.network.location.stop

import android.text.TextUtils

import com.calberio.core.R.string
import com.calberio.instantbase.model.line.Line
import com.calberio.instantbase.model.locations.parks.ParkAndRide
import com.calberio.instantbase.model.stop.StopArea
import com.calberio.log.Timber
import com.calberio.model.core.data.transport.Modes
import com.`is`.android.Contents
import com.`is`.android.ISApp
import com.`is`.android.R
import com.`is`.android.tools.Tools

/**
 * Returns -1 when wheelchairboarding is empty or holds any value other than the four handled ones;
 * for example "NO" gives -1.
 */
fun StopArea.getAccessibilityInfoResourceId(): Int {
    var i = -1
    if (!TextUtils.isEmpty(wheelchairboarding)) {
        i = when (wheelchairboarding) {
            "YES" -> R.drawable.ic_route_wheelchair
            "WITH_ASSISTANCE" -> R.drawable.ic_route_wheelchair_assist
            "WITH_RESERVATION" -> R.drawable.ic_route_wheelchair_assist_resa
            "PARTIAL" -> R.drawable.ic_route_wheelchair_partial
            else -> i
        }
    }
    return i
}

fun StopArea.getInfoWindowText(): String {
    val context = ISApp.getAppContext()
    val sb = StringBuilder()
    sb.append(context.resources.getString(string.lines_available))
    sb.append(" : ")
    val scholarOption: Boolean = Tools.scholarOption(context)
    for (lineid in lineIds) {
        val line = Contents.get().lineManager.getLineById(lineid) ?: continue
        // Scholar lines (scholar == 1) are listed only when the scholar option is on, and
        // train-mode lines are never listed.
        if ((line.scholar == 1 && !scholarOption) || line.mode == Modes.TRAIN.mode) continue
        sb.append(line.sname)
        sb.append(" ")
    }
    // The trim drops the trailing space; with no listed lines the result is just the caption
    // followed by " :".
    return sb.toString().trim { it <= ' ' };
}

fun StopArea.getLinesObject(): List<Line> {
    val lineObjects = ArrayList<Line>()
    // Embedded lines are returned as they are; otherwise ids the line manager cannot resolve are
    // dropped from the result.
    if (hasLines()) return lines
    else {
        val lineIds = lineIds
        val lineManager = Contents.get().lineManager
        for (lineId in lineIds) {
            val line = lineManager.getLineById(lineId) ?: continue
            lineObjects.add(line)
        }
    }
    return lineObjects
}


fun StopArea.getModes(): List<Modes?> {
    // The LinkedHashSet keeps modes in first-seen order and removes duplicates between the lines'
    // modes and the stop area's own mode list.
    val modes: MutableSet<Modes?> = LinkedHashSet()
    if (hasLines()) {
        for (line in lines) {
            modes.add(Modes.fromEnum(line.mode))
        }
    } else {
        for (lineId in lineIds) {
            val line = Contents.get().lineManager.getLineById(lineId)
            if (line != null) {
                modes.add(Modes.fromEnum(line.mode))
            } else {
                // Unresolved ids are logged and contribute no mode.
                Timber.d("line unknown %s", lineId)
            }
        }
    }
    for (mode in this.modes) {
        modes.add(Modes.fromEnum(mode))
    }
    return ArrayList(modes)
}

fun ParkAndRide.getNearLines(): List<Line> {
    val lines: MutableList<Line> = ArrayList()
    for (place in stopareas) {
        val stop: StopArea = Contents.get().stopAreaManager.getStopArea(place.id) ?: continue
        for (line in stop.getLinesObject()) {
            // contains keeps each line once, in order of first appearance across the stop areas;
            // place ids unknown to the stop area manager are skipped above.
            if (!lines.contains(line)) {
                lines.add(line)
            }
        }
    }
    return lines
}
