/*
 * Holds a bookable accessory with per-customer and per-passenger counts. The passenger count is
 * observable for data binding.
 */
package com.`is`.android.domain.trip

import androidx.databinding.ObservableInt

data class TodAccessory(
        val id: String,
        val name: String,
        var nbForCustomer: Int = 0,
        var nbForPassengers: ObservableInt = ObservableInt(0),
        val maxNumberForCustomer: Int? = 0,
        val maxNumberForPassenger: Int? = 0
)
