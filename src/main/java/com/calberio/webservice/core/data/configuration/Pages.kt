/*
 * Gson-mapped pair of optional password and account strings under the pages key.
 */
package com.calberio.webservice.core.data.configuration

import com.google.gson.annotations.SerializedName

data class Pages(
    @SerializedName("password")
    val password: String? = null,
    @SerializedName("account")
    val account: String? = null

)
