/*
 * Gson maps a JSON file entry into this; its records come from the key named exactly "records[]".
 */
package com.garlato.navitia.sdk.data.partners.core.base.ccm

import com.google.gson.annotations.SerializedName

data class CcmFile(
    @SerializedName("sfi") var sfi: Int? = null,
    @SerializedName("name") var filename: String? = null,
    @SerializedName("records[]") var ccmRecordArray: List<CcmRecord>? = null
)
