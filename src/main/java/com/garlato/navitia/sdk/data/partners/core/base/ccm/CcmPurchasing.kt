/*
 * Gson-mapped purchase reply with a loading session id, payment URL and warnings; all fields are
 * nullable and default to null.
 */
package com.garlato.navitia.sdk.data.partners.core.base.ccm

import com.google.gson.annotations.SerializedName

data class CcmPurchasing(

    @SerializedName("loadingSessionId")
    var loadingSessionId: String? = null,

    @SerializedName("paymentURL")
    var paymentUrl: String? = null,

    @SerializedName("warnings")
    var warnings: List<String>? = null
)
