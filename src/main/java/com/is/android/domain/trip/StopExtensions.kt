/*
 * Collects the distinct transport modes served at a stop area, combining its lines' modes with its
 * own declared modes.
 */
package com.`is`.android.domain.trip

import com.calberio.instantbase.model.stop.StopArea
import com.calberio.log.Timber
import com.calberio.model.core.data.transport.Modes
import com.`is`.android.Contents

fun StopArea.getParsedModes(): List<Modes> {
    // The set drops duplicate modes and keeps the order in which they were first seen.
    val parsedModes = mutableSetOf<Modes>()
    if (hasLines()) {
        lines.forEach {
            parsedModes.add(Modes.fromEnum(it.mode))
        }
    } else {
        // Without embedded lines, ids are resolved through the line manager, and unknown ids are
        // logged and skipped.
        lineIds.forEach {
            val line = Contents.get().lineManager.getLineById(it)
            if (line != null) {
                parsedModes.add(Modes.fromEnum(line.mode))
            } else {
                Timber.d("line unknown %s", it)
            }
        }
    }

    modes.forEach {
        parsedModes.add(Modes.fromEnum(it))
    }

    return parsedModes.toList()
}
