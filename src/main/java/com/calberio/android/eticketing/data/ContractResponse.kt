/*
 * Gson-mapped form of one contract as received, where each field is nullable or has a default.
 * ContractResponse.parse later fills in fallbacks and requires id and product to be non-null.
 */
package com.calberio.android.eticketing.data

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * activeTickets defaults to 0 but stays nullable, so an explicit null still reaches parse, which
 * maps it to 0. A non-null delayBeforeChange combined with onThisSupport false makes isLocked
 * true.
 */
data class ContractResponse(
    @SerializedName("creationDate")
    val creationDate: Date? = null,
    @SerializedName("freeTransferRemaining")
    val freeTransferRemaining: Boolean = false,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("onThisSupport")
    val onThisSupport: Boolean = false,
    @SerializedName("product")
    val product: ProductResponse? = null,
    @SerializedName("remainingTickets")
    val remainingTickets: Int? = null,
    @SerializedName("remainingValidations")
    val remainingValidations: Int? = null,
    @SerializedName("showNotification")
    val showNotification: Boolean = false,
    @SerializedName("startDate")
    val startDate: Date? = null,
    @SerializedName("status")
    val status: StatusType? = null,
    @SerializedName("validationMethod")
    val validationMethod: ValidationTypeResponse? = null,
    @SerializedName("validationProof")
    val validationProof: String? = null,
    @SerializedName("activeTickets")
    val activeTickets: Int? = 0,
    @SerializedName("delayBeforeChange")
    val delayBeforeChange: Int? = null
)
