/*
 * Wraps a list of free-floating vehicles with warnings, each warning read as a BetaEndpoints
 * object.
 */
package com.garlato.navitia.sdk.data.expert

import com.google.gson.annotations.SerializedName

data class FreeFloatings(
    @SerializedName("free_floatings")
    val freeFloatings: List<FreeFloatingsFreeFloatings>,

    @SerializedName("warnings")
    val warnings: List<BetaEndpoints>

)
