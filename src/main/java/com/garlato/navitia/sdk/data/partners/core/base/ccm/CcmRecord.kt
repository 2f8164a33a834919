package com.garlato.navitia.sdk.data.partners.core.base.ccm

import com.google.gson.annotations.SerializedName

/**
 * Hex string carried in the "raw" element.
 */
data class CcmRecord(
    @SerializedName("raw")
    var rawHexString: String? = null
)
