package com.garlato.navitia.sdk.data.partners.core.base.ccm

import com.google.gson.annotations.SerializedName

/**
 * Contents of the card, as the card manager reads them.
 */
data class CcmCardContent(
        @SerializedName("isAuthenticated")
        var isCalypsoAuthenticated: Boolean? = null,
        @SerializedName("online")
        var isOnline: Boolean? = null,
        @SerializedName("cardInfo")
        var cardInfo: CcmContentCardInformation? = null,
        @SerializedName("contracts")
        var contracts: List<CcmContract>? = null
)
