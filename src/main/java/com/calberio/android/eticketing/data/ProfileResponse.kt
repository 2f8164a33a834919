/*
 * Gson-mapped profile payload where every field is nullable with a null default, so absent JSON
 * keys leave nulls for the conversion code to fill in.
 */
package com.calberio.android.eticketing.data

import com.google.gson.annotations.SerializedName

data class ProfileResponse(
    @SerializedName("profileId") val id: Long? = null,
    @SerializedName("supportId") val supportId: String? = null,
    @SerializedName("firstName") val firstName: String? = null,
    @SerializedName("lastName") val lastName: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("defaultProfile") val defaultProfile: Boolean? = null,
)
