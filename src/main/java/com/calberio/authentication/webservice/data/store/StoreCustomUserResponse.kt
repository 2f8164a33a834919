package com.calberio.authentication.webservice.data.store

import com.google.gson.annotations.SerializedName

/**
 * Account information of the store service; its values take precedence over the KAS attributes.
 */
data class StoreCustomUserResponse(
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("firstName")
    val firstName: String? = null,
    @SerializedName("lastName")
    val lastName: String? = null,
)
