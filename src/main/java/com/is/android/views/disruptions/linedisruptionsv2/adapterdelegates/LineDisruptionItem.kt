/*
 * Sealed set of rows for the line disruption list: a disruption, a titled header, or a placeholder
 * for a group with no rows.
 */
package com.`is`.android.views.disruptions.linedisruptionsv2.adapterdelegates

import com.`is`.android.domain.disruptions.LinesDisruption

sealed class LineDisruptionItem {
    data class Disruption(val inner: LinesDisruption) : LineDisruptionItem()
    data class Header(val title: String) : LineDisruptionItem()
    object Empty : LineDisruptionItem()
}
