/*
 * Gson-mapped settings holding the Pages entries and a Mixpanel token, all optional.
 */
package com.calberio.webservice.core.data.configuration

import com.google.gson.annotations.SerializedName

data class ConfigurationSettingsResponse(
    @SerializedName("pages")
    val pages: Pages? = null,
    @SerializedName("mixpanel_token")
    val mixpanelToken: String? = null
)
