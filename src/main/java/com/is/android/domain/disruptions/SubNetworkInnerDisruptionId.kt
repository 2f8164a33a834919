/*
 * Parcelable wrapper around one disruption id, empty when not given.
 */
package com.`is`.android.domain.disruptions

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SubNetworkInnerDisruptionId(
    val id: String = "",
) : Parcelable
