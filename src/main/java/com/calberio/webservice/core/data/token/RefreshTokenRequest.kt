/*
 * Request body that sends a refresh token under the refreshToken key.
 */
package com.calberio.webservice.core.data.token

import com.google.gson.annotations.SerializedName

data class RefreshTokenRequest(@SerializedName("refreshToken") val refreshToken: String)
