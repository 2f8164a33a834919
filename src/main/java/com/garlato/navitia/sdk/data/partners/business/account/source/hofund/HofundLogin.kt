/*
 * Gson body carrying the username and password sent for a Hofund login.
 */
package com.garlato.navitia.sdk.data.partners.business.account.source.hofund

import com.google.gson.annotations.SerializedName

data class HofundLogin(
    @SerializedName("username")
    var username: String? = null,
    @SerializedName("password")
    var password: String? = null
)
