/*
 * Converts transport disruptions into LinesDisruption objects and wraps them as list rows, either
 * as a flat list or grouped under headers. Each conversion runs inside a try/catch, so an item
 * that fails is logged through Timber and skipped, and the rest of the list is still built.
 */
package com.`is`.android.views.disruptions.linedisruptionsv2.domain

import com.calberio.instantbase.model.disruptions.DisruptionMessage
import com.calberio.log.Timber
import com.calberio.model.core.data.transport.Disruption
import com.calberio.model.core.data.transport.Line
import com.`is`.android.domain.disruptions.LinesDisruption
import com.`is`.android.domain.network.location.line.LineExtensions
import com.`is`.android.views.disruptions.linedisruptionsv2.ResolvedDisruptionGroup
import com.`is`.android.views.disruptions.linedisruptionsv2.adapterdelegates.LineDisruptionItem

class MapDisruptionsToListItem {
    private fun mapToInstantBase(disruption: Disruption): LinesDisruption {
        return LinesDisruption().also {
            it.updateDate = disruption.updateDate
            it.startValidity = disruption.startValidity
            // A line that createUnknownLine throws on is logged and left out, so mainLine is the
            // first line that converted, or null if none did.
            it.lines = disruption.lines.mapNotNull {
                try {
                    LineExtensions.createUnknownLine(it)
                } catch (exception: Exception) {
                    Timber.logError<Line>(exception, it)
                    null
                }
            }
            it.mainLine = it.lines.firstOrNull()
            it.issued = disruption.issueDate
            it.id = disruption.id
            it.category = disruption.category
            it.criticity = disruption.criticity
            // Each message string becomes a DisruptionMessage that holds only its text.
            it.messages = disruption.messages.map {
                DisruptionMessage().also { msg ->
                    msg.text = it
                }
            }
            it.operatorid = disruption.operatorId
            it.title = disruption.title
            it.url = disruption.url
        }
    }

    /**
     * For each group this emits a Header, with an empty title when the label is null. The Header
     * is followed by the group's disruption rows, or by one Empty row when none of them converted.
     * For example, group A with 2 disruptions and group B with 0 give Header A, Disruption,
     * Disruption, Header B, Empty. If building a group throws, its header is dropped with it.
     */
    fun grouped(items: List<ResolvedDisruptionGroup>): List<LineDisruptionItem> {
        return items.mapNotNull {
            try {
                listOf(LineDisruptionItem.Header(it.label ?: "")) +
                        simple(it.disruptions).ifEmpty { listOf(LineDisruptionItem.Empty) }
            } catch (exception: Exception) {
                Timber.logError<ResolvedDisruptionGroup>(exception, it)
                null
            }
        }.flatten()
    }

    fun simple(items: List<Disruption>): List<LineDisruptionItem> {
        return items.mapNotNull {
            try {
                LineDisruptionItem.Disruption(mapToInstantBase(it))
            } catch (exception: Exception) {
                Timber.logError<Disruption>(exception, it)
                null
            }
        }
    }
}
