/*
 * Home list item for a favorite Line with its disruptions, time filter and refresh flag. Identity
 * follows the line id.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import com.calberio.core.feature.home.HomeItem
import com.calberio.instantbase.model.line.Line
import com.`is`.android.domain.disruptions.LinesDisruption

/**
 * Favorite Line item for Home List
 * @property timeFilterCurrent State of the disruption time filter (current/upcoming)
 */
data class FavoriteLine(val line: Line,
                        var disruptions: List<LinesDisruption>? = null,
                        var timeFilterCurrent: Boolean = false,
                        var refreshingDisruptions: Boolean = false,
                        override val cardOptions: CardOptions? = null): HomeItem() {
    override fun isTheSameAs(newItem: HomeItem): Boolean {
        return newItem is FavoriteLine && line.id == newItem.line.id
    }

    override fun hasTheSameContentAs(newItem: HomeItem): Boolean {
        // Data class equality covers every constructor field, including the mutable disruptions,
        // timeFilterCurrent and refreshingDisruptions, so toggling either flag counts as a content
        // change.
        return newItem is FavoriteLine && this == newItem
    }
}
