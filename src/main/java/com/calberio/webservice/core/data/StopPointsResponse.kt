/*
 * Holds the stop points list decoded from the "stopPoints" key.
 */
package com.calberio.webservice.core.data

import com.google.gson.annotations.SerializedName

data class StopPointsResponse( @SerializedName("stopPoints")
                                        val stopPoints: List<StopPointResponse> = emptyList(),)
