@file:JvmName("LineExtensionsKt")

package com.`is`.android.domain.network.location.line

import android.content.Context
import android.graphics.Color

import com.calberio.core.data.transport.getModeName
import com.calberio.instantbase.model.line.Line
import com.calberio.model.core.data.transport.Modes
import com.`is`.android.Contents
import com.`is`.android.R
import com.`is`.android.sharedextensions.capitalized
import com.`is`.android.sharedextensions.isNotEmpty
import com.`is`.android.sharedextensions.parseColor

/**
 * Network name, "Ligne_" and the short name are joined with no separator, e.g. "Net" and "12" give
 * "NetLigne_12".
 */
fun Line.getFileNameTimeSheet() = Contents.get().network.name + "Ligne_" + getSname()

fun Line.hasDisruption(): Boolean {
    return Contents.get().linesDisruptionManager.containsLineId(id)
}

fun Line.getLineName(): String? {
    // With a long name "Line 1" and subnetwork "North" this gives "Line 1 - North"; an empty long
    // name gives null.
    return if (lname.isNotEmpty()) {
        listOf(lname, subnetworkname).joinToString(" - ")
    } else null
}

/**
 * The given colour is the fallback passed to parseColor.
 */
fun Line.getLineColor() = coloururl.parseColor(Color.parseColor("#E0E0E0"))

fun Line.getTextLineColor() = textcoloururl.parseColor(Color.BLACK)

/**
 * Build a name line from the mode
 * @param mode the mode
 * @param sName the short name
 * @param context the context
 *
 * @return a name or null if the lineModes list doesn't contains mode or the mode has no name
 */
fun buildLineNameFromMode(mode: String, sName: String, context: Context): String? {
    // Only modes listed in the line_mode_build_name resource get a built name; resources may be
    // null, which also gives null.
    val lineModes = context.resources?.getStringArray(R.array.line_mode_build_name)
    if (lineModes?.contains(mode) == true) {
        val modeEnum = Modes.fromEnumNullable(mode)
        val modeName = modeEnum?.getModeName()
        if (modeName != null) {
            // The capitalized mode name, a space, then the short name, e.g. "Bus 12".
            val lineName = StringBuilder()
            lineName.append(context.getString(modeName).capitalized())
            lineName.append(" ").append(sName)
            return lineName.toString()
        }
        return null
    } else return null
}
