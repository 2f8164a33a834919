/*
 * Splits disruption ids into current and future lists, tagged with level, category and criticity
 * strings.
 */
package com.`is`.android.domain.disruptions

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every field has an empty default, so the no-argument constructor is valid.
 */
@Parcelize
data class SubNetworkInnerTimeSortedDisruptionsState(
    val level: String = "",
    val category: String = "",
    val criticity: String = "",
    val currents: List<SubNetworkInnerDisruptionId> = emptyList(),
    val futures: List<SubNetworkInnerDisruptionId> = emptyList(),
) : Parcelable
