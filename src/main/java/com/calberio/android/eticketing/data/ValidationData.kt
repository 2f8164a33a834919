/*
 * Inputs for one validation. Location, gate and the handwritten flag are optional.
 */
package com.calberio.android.eticketing.data

data class ValidationData(
        val contractId: Int,
        val numberOfUnitsToBeValidated: Int,
        val qrCodeTagId: String,
        val lat: Double? = null,
        val lng: Double? = null,
        val gateId: String? = null,
        val isHandwritten: Boolean = false,
)
