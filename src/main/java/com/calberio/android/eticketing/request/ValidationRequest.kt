package com.calberio.android.eticketing.request

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Model of validation usable agent to send a validation
 *
 * @property contractId { Contract identifier }
 * @property numberOfUnitsToBeValidated { Number of unit to validate }
 * @property qrCodeTagId { Token }
 * @property lat { Latitude }
 * @property lng { Longitude }
 * @property gateId { Gate identifier }
 * @property validationTimestamp { Timestamp to set }
 */
data class ValidationRequest(
    @SerializedName("contractId")
    val contractId: Int,

    @SerializedName("numberOfUnitsToBeValidated")
    val numberOfUnitsToBeValidated: Int,

    @SerializedName("qrCodeTagId")
    val qrCodeTagId: String,

    @SerializedName("latitude")
    val lat: Double? = null,

    @SerializedName("longitude")
    val lng: Double? = null,

    @SerializedName("gateId")
    val gateId: String? = null,

    @SerializedName("validationTimestamp")
    val validationTimestamp: Date = Date()
)
