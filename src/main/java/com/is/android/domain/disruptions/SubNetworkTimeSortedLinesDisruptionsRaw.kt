/*
 * Bundles a sub-network's id and name with its time-sorted disruption state and its lines, as one
 * Parcelable value.
 */
package com.`is`.android.domain.disruptions

import android.os.Parcelable
import com.calberio.instantbase.model.line.Line
import kotlinx.parcelize.Parcelize

/**
 * With no arguments, disruptions holds empty strings and empty current and future lists.
 */
@Parcelize
data class SubNetworkTimeSortedLinesDisruptionsRaw(
    val id: String = "",
    val name: String = "",
    val disruptions: SubNetworkInnerTimeSortedDisruptionsState = SubNetworkInnerTimeSortedDisruptionsState(),
    val lines: List<Line> = emptyList(),
) : Parcelable
