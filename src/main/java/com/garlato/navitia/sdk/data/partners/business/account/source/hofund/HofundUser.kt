/*
 * Gson model of a Hofund user record, holding identity, credentials, an optional nested
 * HofundToken and a free-form attributes map.
 */
package com.garlato.navitia.sdk.data.partners.business.account.source.hofund

import com.google.gson.annotations.SerializedName

/**
 * The firstName and lastName properties differ from their JSON keys, so their SerializedName
 * annotations are what let Gson fill them.
 */
data class HofundUser(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("username")
    var username: String? = null,
    @SerializedName("firstname")
    var firstName: String? = null,
    @SerializedName("lastname")
    var lastName: String? = null,
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("password")
    var password: String? = null,
    @SerializedName("new_password")
    var newPassword: String? = null,
    @SerializedName("token")
    var token: HofundToken? = null,
    @SerializedName("attributes")
    var attributes: MutableMap<String, Any>? = null
)
