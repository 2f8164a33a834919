/*
 * Holds the booking settings Gson reads from JSON keys such as "auth_token" and "card_target";
 * only env and network are declared non-null, and debugTimeout is a nullable Boolean.
 */
package com.garlato.navitia.sdk.data.partners.core.configuration

import com.google.gson.annotations.SerializedName

data class BookConfiguration(
        @SerializedName("env")
        val env: String,
        @SerializedName("network")
        val network: String,
        @SerializedName("auth_token")
        val authToken: String?,
        @SerializedName("card_target")
        val cardTarget: String?,
        @SerializedName("debug_timeout")
        val debugTimeout : Boolean?
)
