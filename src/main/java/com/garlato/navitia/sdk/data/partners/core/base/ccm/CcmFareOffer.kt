/*
 * Gson model of a fare offer, holding a nullable card flag and a nullable list of CcmContract
 * entries.
 */
package com.garlato.navitia.sdk.data.partners.core.base.ccm

import com.google.gson.annotations.SerializedName

data class CcmFareOffer(

    @SerializedName("inAdaptedToCard")
    var isAdaptedToCard: Boolean? = null,

    @SerializedName("contracts")
    var productContract: List<CcmContract>? = null
)
