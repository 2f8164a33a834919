package com.calberio.route.data.taxi.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The times of a taxi journey as shown in the toolbar: departure, arrival and duration texts.
 */
@Parcelize
data class DurationItem(
    val start: String,
    val end: String,
    val duration: String,
) : Parcelable
