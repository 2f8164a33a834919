/*
 * Maps a profile-preparation response: the requireId, requireResidence and account flags plus a
 * CcmCity list, each null when missing.
 */
package com.garlato.navitia.sdk.data.partners.core.base.ccm

import com.google.gson.annotations.SerializedName

data class CcmProfilePrepare(
    @SerializedName("requireId")
    var requireId: Boolean? = null,
    @SerializedName("requireResidence")
    var requireResidence: Boolean? = null,
    @SerializedName("account")
    var account: Boolean? = null,
    @SerializedName("cities")
    var cities: List<CcmCity>? = null)
