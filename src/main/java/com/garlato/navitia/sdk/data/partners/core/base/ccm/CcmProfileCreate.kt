/*
 * Maps a profile-creation response: a success flag, a step number and the profile name, each null
 * when absent.
 */
package com.garlato.navitia.sdk.data.partners.core.base.ccm

import com.google.gson.annotations.SerializedName

data class CcmProfileCreate(
    @SerializedName("success")
    var isSuccessful: Boolean? = null,
    @SerializedName("step")
    var step: Int? = null,
    @SerializedName("profileName")
    var profileName: String? = null
)
