/*
 * Models the kinds of rows a disruption board can show as one sealed hierarchy, so code handling
 * an item can use an exhaustive when over its subtypes. Every subtype supplies isCurrent through
 * its constructor and gets a fresh uuid from the base class.
 */
package com.`is`.android.data.disruptions.boards

import android.graphics.drawable.LayerDrawable
import androidx.annotation.StringRes
import com.calberio.instantbase.model.disruptions.Disruption
import com.`is`.android.domain.disruptions.LinesDisruption
import com.`is`.android.domain.disruptions.TimeSortedLinesDisruptions
import com.`is`.android.views.disruptions.states.model.DisruptionsStatesLineDisruption
import java.util.UUID

sealed class BoardDisruptionItem {

    /**
     * Set once per instance at construction and kept out of each data class's equals, hashCode and
     * copy, so two equal items have different uuids and copy() yields a new one.
     */
    val uuid: UUID = UUID.randomUUID()

    abstract val isCurrent: Boolean

    data class Line(
        val disruption: DisruptionsStatesLineDisruption,
        override val isCurrent: Boolean
    ) : BoardDisruptionItem()

    data class FavoriteLine(
        val line: com.calberio.instantbase.model.line.Line,
        val disruptions: List<LinesDisruption>,
        override val isCurrent: Boolean

    ): BoardDisruptionItem()

    data class SubnetworkDisruptions(
        val subnetworkId: String,
        val name: String,
        val category: String,
        val criticity: String,
        val timeSorted: TimeSortedLinesDisruptions,
        override val isCurrent: Boolean
    ) : BoardDisruptionItem()

    data class AreaDisruptions(
        val areaId: String,
        val name: String,
        val category: String,
        val criticity: String,
        override val isCurrent: Boolean
    ) : BoardDisruptionItem()

    /**
     * Both disruption and placeholderRes are nullable, and nothing here requires either one to be
     * set.
     */
    data class Bus(
        val disruption: Disruption?,
        @StringRes val placeholderRes: Int?,
        override val isCurrent: Boolean
    ) : BoardDisruptionItem()

    data class NoFavorite(
        override val isCurrent: Boolean
    ): BoardDisruptionItem()

    data class NoDisruption(
        override val isCurrent: Boolean
    ): BoardDisruptionItem()

    /**
     * additionalText and drawable default to null, so a Section can be built from just nameRes and
     * isCurrent.
     */
    data class Section(
        @StringRes val nameRes: Int,
        override val isCurrent: Boolean,
        val additionalText: String? = null,
        val drawable: LayerDrawable? = null
    ): BoardDisruptionItem()
}
