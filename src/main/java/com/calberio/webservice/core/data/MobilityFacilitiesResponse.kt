/*
 * Gson-mapped holder for audio, visual and wheelchair facility values, each null when absent.
 */
package com.calberio.webservice.core.data

import com.google.gson.annotations.SerializedName

data class MobilityFacilitiesResponse(
    @SerializedName("audio") private val audio: String? = null,
    @SerializedName("visual") private val visual: String? = null,
    @SerializedName("wheelchairs") private val wheelchairs: String? = null
)
