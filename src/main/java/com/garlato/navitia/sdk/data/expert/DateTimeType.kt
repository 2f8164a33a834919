package com.garlato.navitia.sdk.data.expert

import com.google.gson.annotations.SerializedName

/**
 * A time of passage, planned and base.
 */
data class DateTimeType(
    @SerializedName("date_time")
    val dateTime: String? = null,
    @SerializedName("base_date_time")
    val baseDateTime: String? = null,
    @SerializedName("additional_informations")
    val additionalInformations: List<String>? = null,
    @SerializedName("links")
    val links: List<LinkSchema>? = null,
    @SerializedName("data_freshness")
    val dataFreshness: String? = null
)
