package com.calberio.route.data.taxi.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A taxi driver that can take the journey: shown by name and called on the phone number.
 */
@Parcelize
data class TaxiDriver(
    val name: String,
    val phone: String,
) : Parcelable
