package com.garlato.navitia.sdk.data.partners.business.account.source.moncompte.rest

import com.google.gson.annotations.SerializedName

/**
 * The account holder, as the userinfo endpoint gives it.
 */
data class MonCompteUser(
    @SerializedName("given_name")
    var firstname: String? = null,
    @SerializedName("family_name")
    var lastname: String? = null,
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("civility")
    var civility: String? = null,
    @SerializedName("country")
    var country: String? = null,
    @SerializedName("portalTechnicalId")
    var portalTechnicalId: String? = null,
    @SerializedName("portalPersonTechnicalId")
    var portalPersonTechnicalId: String? = null,
    @SerializedName("accountStatus")
    var accountStatus: String? = null
)
