/*
 * Defines the kinds of entries in a journey path row: free text, a transit line with an optional
 * disruption badge, an operator logo, a mode icon, a "..." overflow marker and a dot divider.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import androidx.annotation.DrawableRes
import com.calberio.instantbase.model.line.Line
import com.calberio.model.core.data.transport.Modes

sealed class JourneyPathItem {
    /**
     * Each subtype defaults id to a fixed string, so two items of the same kind share an id unless
     * one is passed.
     */
    abstract val id: String

    data class Text(override val id: String = "text", val text: String) : JourneyPathItem()

    data class LineItem(
        override val id: String = "line",
        val line: Line,
        val showDisruption: Boolean,
        @DrawableRes val disruptionImageRes: Int
    ) : JourneyPathItem()

    data class Operator(override val id: String = "operator", val operatorIconUrl: String) :
        JourneyPathItem()

    data class ModeIcon(override val id: String = "mode", val mode: Modes) : JourneyPathItem()

    data class ShowMore(override val id: String = "showMore") : JourneyPathItem()

    data class Divider(override val id: String = "divider") : JourneyPathItem()
}
