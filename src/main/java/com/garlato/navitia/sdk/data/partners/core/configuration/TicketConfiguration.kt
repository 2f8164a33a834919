/*
 * Holds ticketing settings that Gson fills from the JSON keys named in each @SerializedName. Every
 * field is nullable, so a key missing from the JSON leaves that property null.
 */
package com.garlato.navitia.sdk.data.partners.core.configuration

import com.google.gson.annotations.SerializedName

data class TicketConfiguration(
        @SerializedName("env") val env: String?,
        @SerializedName("config_file") val configFile: String?,
        @SerializedName("main_color") val mainColor: String?,
        @SerializedName("img_base64") val imgBase64: String?,
        @SerializedName("card_target") val cardTarget: String?,
        @SerializedName("debug_timeout") val debugTimeout: Boolean?
)
