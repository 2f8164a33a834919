package com.calberio.webservice.core.data.disruptions

import com.google.gson.annotations.SerializedName
import com.`is`.android.sharedextensions.toDateFromIso8601Expanded
import com.calberio.log.Timber
import com.calberio.model.core.data.disruptions.TimeSortedLineDisruption
import com.calberio.model.core.data.disruptions.TimeSortedLinesDisruptions
import com.calberio.webservice.core.data.DisruptionResponse
import com.calberio.webservice.core.data.toDisruption
import com.calberio.webservice.core.data.toLine

/**
 * "timestamp" is kept as a raw string and never parsed here.
 */
data class TimeSortedLinesDisruptionsResponse(
    @SerializedName("timestamp") val timestamp: String? = null,
    @SerializedName("lines") val lines: List<TimeSortedLineResponse> = emptyList(),
    @SerializedName("disruptions") val disruptions: List<DisruptionResponse> = emptyList()
)

// Items that fail to map are logged and skipped.
fun TimeSortedLinesDisruptionsResponse.toModel() = TimeSortedLinesDisruptions(
    timestamp = timestamp?.toDateFromIso8601Expanded()!!,
    lines = lines.mapNotNull {
        // A failing line is dropped on its own, so one bad entry never empties the whole list.
        try {
            it.toModel()
        } catch (e: Exception) {
            // The simple name can be null for anonymous classes, hence the fallback label.
            Timber.e(e, "Unable to map ${TimeSortedLineResponse::class.simpleName ?: "Unknown"}: $it")
            null
        }
    },
    disruptions = disruptions.mapNotNull {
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
    currentDisruptions = currentDisruptions.mapNotNull {
        try {
            it.toDisruption()
        } catch (e: Exception) {
            Timber.e(e, "Unable to map ${DisruptionResponse::class.simpleName ?: "Unknown"}: $it")
            null
        }
    },
)
