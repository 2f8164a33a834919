package com.garlato.navitia.sdk.data.partners.core.base.ccm

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these fields from JSON by their serialized names; any key missing from the payload
 * leaves its property null, since every field defaults to null.
 */
data class CcmCardInformation(
        /** The CCM version */
        @SerializedName("ccmVersion")
        val ccmVersion: String? = null,
        /** The CCM date release */
        @SerializedName("ccmDate")
        val ccmDateRelease: String? = null,
        /** The SE library version */
        @SerializedName("se_libVersion")
        val seLibVersion: String? = null,
        /** The NFC agent version */
        @SerializedName("se_nfcAgentVersion")
        val seNfcAgentVersion: String? = null,
        /** The SE services */
        @SerializedName("se_servicesInfos")
        val seServicesInfos: String? = null
)
