package com.garlato.navitia.sdk.data.partners.core.base.ccm

import com.google.gson.annotations.SerializedName

/**
 * Maps the French JSON keys onto English property names; renaming a property is safe, changing a
 * serialized name breaks parsing.
 */
data class CcmCity(
        @SerializedName("CodePostal")
        /** The postal code */
        var postalCode: String? = null,
        @SerializedName("Commune")
        /** The name of the town */
        var name: String? = null
)
