package com.calberio.route.data.taxi.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The taxis available for a journey: the journey's times and the drivers that can be called.
 */
@Parcelize
data class TaxiItem(
    val duration: DurationItem,
    val drivers: List<TaxiDriver>,
) : Parcelable
