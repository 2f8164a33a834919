/*
 * Gson wrapper for the contract list; parseContracts treats a null list as empty.
 */
package com.calberio.android.eticketing.data

import com.google.gson.annotations.SerializedName

data class ContractsResponse(
    @SerializedName("contracts")
    val contracts: List<ContractResponse>? = null
)
