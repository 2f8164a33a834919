/*
 * Gson model holding contract offers and upgrade offers as two lists.
 */
package com.garlato.navitia.sdk.data.partners.core.base.ccm

import com.google.gson.annotations.SerializedName

/**
 * A list stays null when its JSON key is missing.
 */
data class CcmCartOperations(
        @SerializedName("contracts")
        /** The contract offers */
        var productContract: List<CcmContract>? = null,
        @SerializedName("updatedFareOffer")
        /** The contract upgrades offers */
        var updatedFareOffer: List<CcmContract>? = null
)
