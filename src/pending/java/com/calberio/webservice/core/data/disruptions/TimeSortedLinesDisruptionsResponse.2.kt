package com.calberio.webservice.core.data.disruptions

import com.calberio.log.Timber
import com.calberio.model.core.data.disruptions.TimeSortedLineDisruption
import com.calberio.model.core.data.disruptions.TimeSortedLinesDisruptions
import com.calberio.webservice.core.data.DisruptionResponse
import com.calberio.webservice.core.data.toDisruption
import com.calberio.webservice.core.data.toLine
import com.`is`.android.sharedextensions.toDateFromIso8601Expanded

// Items that fail to map are logged and skipped.
fun TimeSortedLinesDisruptionsResponse.toModel() = TimeSortedLinesDisruptions(
    timestampDate = timestamp?.toDateFromIso8601Expanded()!!,
    lineDisruptions = lines.mapNotNull {
        // A failing line is dropped on its own, so one bad entry never empties the whole list.
        try {
            it.toModel()
        } catch (e: Exception) {
            // The simple name can be null for anonymous classes, hence the fallback label.
            Timber.e(e, "Unable to map ${TimeSortedLineResponse::class.simpleName ?: "Unknown"}: $it")
            null
        }
    },
    globalDisruptions = disruptions.mapNotNull {
        // Global disruptions are mapped the same way: failures are logged, then skipped.
        try {
            it.toDisruption()
        } catch (e: Exception) {
            Timber.e(e, "Unable to map ${DisruptionResponse::class.simpleName ?: "Unknown"}: $it")
            null
        }
    },
)

/**
 * A missing line stays null rather than failing; only disruptions that throw while mapping are
 * left out.
 */
fun TimeSortedLineResponse.toModel() = TimeSortedLineDisruption(
    line = line?.toLine(),
    disruptions = currentDisruptions.mapNotNull {
        try {
            it.toDisruption()
        } catch (e: Exception) {
            Timber.e(e, "Unable to map ${DisruptionResponse::class.simpleName ?: "Unknown"}: $it")
            null
        }
    },
)
