/*
 * Gson model binding the JSON keys env and service_id to two strings.
 */
package com.garlato.navitia.sdk.data.partners.core.configuration

import com.google.gson.annotations.SerializedName

data class NfcConfiguration(
  @SerializedName("env") val env: String,
  @SerializedName("service_id") val serviceId: String
)
