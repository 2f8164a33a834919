package com.garlato.navitia.sdk.data.partners.core.base.ccm

import com.google.gson.annotations.SerializedName

/**
 * Product id and the quantity to purchase.
 */
data class CcmQuantities(
    @SerializedName("Id")
    var id: Int? = null,

    @SerializedName("Quantite")
    var quantity: Int? = null
)
