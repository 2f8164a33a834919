/*
 * Holds the account settings Gson reads from snake_case JSON keys; env and network are declared
 * non-null, while both encoded secrets, applicationId and bookmarkKey may be absent.
 */
package com.garlato.navitia.sdk.data.partners.core.configuration

import com.google.gson.annotations.SerializedName

data class AccountConfiguration(
        @SerializedName("env")
        val env: String,
        @SerializedName("network")
        val network: String,
        @SerializedName("encoded_secret_client64_oauth")
        val encodedSecretClient64OAuth: String?,
        @SerializedName("encoded_secret_client64_ws")
        val encodedSecretClient64WS: String?,
        @SerializedName("application_id")
        val applicationId: String?,
        @SerializedName("bookmark_key")
        val bookmarkKey: String?
)
