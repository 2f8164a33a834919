/*
 * Gson reads a load result into this: a success flag, the "step" value as tryCount, and a receipt.
 */
package com.garlato.navitia.sdk.data.partners.core.base.ccm

import com.google.gson.annotations.SerializedName

data class CcmLoadProduct(
    @SerializedName("success") var isSuccessful: Boolean? = null,
    @SerializedName("step") var tryCount: Int? = null,
    @SerializedName("receipt") var receipt: CcmReceipt? = null
)
