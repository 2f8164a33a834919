/*
 * Gson body for creating an anonymous Hofund account from application and installation ids plus a
 * password.
 */
package com.garlato.navitia.sdk.data.partners.business.account.source.hofund

import com.google.gson.annotations.SerializedName

data class HofundCreateAnonymous(
    @SerializedName("application_id")
    var applicationId: String? = null,
    @SerializedName("installation_id")
    var installationId: String? = null,
    @SerializedName("password")
    var password: String? = null
)
