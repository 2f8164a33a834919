/*
 * Gson status payload whose nullable parts toStatus replaces with false flags or an empty filter
 * list.
 */
package com.calberio.android.eticketing.data

import com.google.gson.annotations.SerializedName

data class ServiceStatusResponse(
    @SerializedName("parameters") val parameters: Parameters? = null,
    @SerializedName("product") val product: FilterDescriptorsResponse? = null
)
