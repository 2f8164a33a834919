/*
 * Gson wrapper for a profiles list, which is null when the key is absent.
 */
package com.calberio.android.eticketing.data

import com.google.gson.annotations.SerializedName

data class ProfilesResponse(
    @SerializedName("profiles") val profiles: List<ProfileResponse>? = null,
)
