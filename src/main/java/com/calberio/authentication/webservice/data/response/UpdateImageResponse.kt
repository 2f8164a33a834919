/*
 * Gson fills imageUrl from the reply; an absent key leaves null.
 */
package com.calberio.authentication.webservice.data.response

import com.google.gson.annotations.SerializedName

data class UpdateImageResponse(
    @SerializedName("imageUrl")
    val imageUrl: String? = null,
)
