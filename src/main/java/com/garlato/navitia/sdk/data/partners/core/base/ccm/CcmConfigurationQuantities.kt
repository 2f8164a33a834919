/*
 * Gson wrapper for the "ListeQuantite" array, left null when that key is absent.
 */
package com.garlato.navitia.sdk.data.partners.core.base.ccm

import com.google.gson.annotations.SerializedName

data class CcmConfigurationQuantities(
        @SerializedName("ListeQuantite")
        /** The list of quantities */
        var quantitiesArray: List<CcmQuantities>? = null
)
